/*
 * Sends one POST built from a Builder and turns the reply into exactly one outcome call on the
 * view, always followed by requestFinish. A parsed code of 200 gives requestSuccess and any other
 * code gives requestFail. A failed call or parse gives requestError. Network and parsing run on an
 * io thread and the callbacks on the main thread. An optional loading dialog brackets the call.
 */
package com.frame.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.frame.bean.BaseBean;
import com.frame.request.APIService;
import com.frame.request.RetrofitWrapper;
import com.frame.util.GsonUtil;
import com.lejiefu.creditcard.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * One request: its params go as a JSON object in a POST body, the reply is read into the given
 * class and reported to the view on the main thread. The call is dropped when the view is
 * destroyed.
 */
public class BaseModel {

    public enum LoadStyle {
        /** A loading dialog shows while the call runs. */
        DIALOG,
        /** Nothing shows. */
        NONE
    }

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Used for the connect, read and write timeouts each; with retry off it selects the shared
     * RetrofitWrapper keyed "15:false".
     */
    private static final int TIMEOUT_SECONDS = 15;

    private final BaseView view;
    private final LoadStyle loadStyle;
    private final Object tag;
    /**
     * This is the Builder's own map, not a copy, so putParam after create still changes what post
     * sends.
     */
    private final Map<String, Object> params;

    private BaseModel(Builder builder) {
        view = builder.view;
        loadStyle = builder.loadStyle;
        tag = builder.tag;
        params = builder.params;
    }

    public void post(String url) {
        post(url, BaseBean.class);
    }

    @SuppressWarnings("unchecked")
    public <T extends BaseBean> void post(String url, Class<T> cls) {
        // The dialog is shown on the calling thread before subscribing, so choose DIALOG only when
        // post is called on the main thread. It is null when no live activity is found.
        Dialog loading = loadStyle == LoadStyle.DIALOG ? showLoading() : null;
        RetrofitWrapper.getInstance(TIMEOUT_SECONDS, false)
                .createApi(APIService.class)
                .post(url, RequestBody.create(JSON, GsonUtil.getString(params)))
                .map(body -> GsonUtil.getBean(body.string(), cls))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs on success, error and disposal alike, so the dialog is closed
                    // however the call ends.
                    if (loading != null && loading.isShowing()) loading.dismiss();
                })
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(bean -> {
                    // The reply's code decides here, not the HTTP status: a 200 response whose
                    // code is 500 goes to requestFail.
                    if (bean.code == 200) {
                        view.requestSuccess(bean, tag, 0, 0);
                    } else {
                        view.requestFail(bean, tag);
                    }
                    view.requestFinish(tag);
                }, e -> {
                    view.requestError(e, tag);
                    view.requestFinish(tag);
                });
    }

    /**
     * A fragment's requests live as long as its views, which its callbacks use.
     */
    private LifecycleOwner lifecycleOwner() {
        // getViewLifecycleOwner throws when the fragment has no view, so a fragment may only post
        // between onCreateView and onDestroyView.
        if (view instanceof Fragment) {
            return ((Fragment) view).getViewLifecycleOwner();
        }
        // Any other view must itself be a LifecycleOwner, such as an activity, or this cast fails.
        return (LifecycleOwner) view;
    }

    private Dialog showLoading() {
        Context context = view instanceof Fragment ? ((Fragment) view).getActivity()
                : view instanceof Context ? (Context) view : null;
        // With no live activity there is no dialog, but the request still runs.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return null;
        }
        Dialog dialog = new Dialog(context, R.style.FrameLoadingDialog);
        dialog.setContentView(R.layout.frame_dialog_loading);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    public static class Builder {
        private final BaseView view;
        private LoadStyle loadStyle = LoadStyle.NONE;
        private Object tag = "";
        private final Map<String, Object> params = new LinkedHashMap<>();

        public Builder(BaseView view) {
            this.view = view;
        }

        public Builder setLoadStyle(LoadStyle loadStyle) {
            this.loadStyle = loadStyle;
            return this;
        }

        /**
         * Handed back with the reply so one view can tell its requests apart; "" when unset.
         */
        public Builder setRequestTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public Builder putParam(String key, Object value) {
            // LinkedHashMap keeps insertion order in the JSON. A repeated key replaces the value
            // but keeps its first position.
            params.put(key, value);
            return this;
        }

        public BaseModel create() {
            return new BaseModel(this);
        }
    }
}
