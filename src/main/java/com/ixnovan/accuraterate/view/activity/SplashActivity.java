/*
 * Starts the app: it requests phone-state and storage permissions, then probes each configured
 * domain in turn and uses the first one that answers as the API base URL. It then fetches version
 * info through SplashPt. Depending on whether the privacy agreement was already accepted, it
 * either loads a splash ad or shows the agreement dialog first. The presenter reports back through
 * requestSuccess, requestFail and requestError, which dispatch on the flag string "getVersion" or
 * "getAdvertisement". Every path ends by opening MainActivity, H5Activity or an exit dialog.
 */
package com.ixnovan.accuraterate.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.frame.base.activity.BaseRequestActivity;
import com.frame.bean.BaseBean;
import com.frame.config.AppConfig;
import com.frame.request.APIService;
import com.frame.request.RetrofitWrapper;
import com.frame.util.GsonUtil;
import com.frame.util.UserUtil;
import com.frame.view.TipDialog;
import com.lejiefu.creditcard.R;
import com.ixnovan.accuraterate.bean.ModuleInfoBean;
import com.ixnovan.accuraterate.bean.ModuleItemBean;
import com.ixnovan.accuraterate.bean.VersionBean;
import com.ixnovan.accuraterate.bean.VersionInfo;
import com.ixnovan.accuraterate.presenter.SplashPt;
import com.ixnovan.accuraterate.util.AndroidUtils;
import com.ixnovan.accuraterate.util.OtherUtils;
import com.ixnovan.accuraterate.util.SpannableStringUtils;
import com.ixnovan.accuraterate.view.dialog.AgreementDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.ResourceObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Random;

import okhttp3.ResponseBody;

/**
 * SplashPt performs the version and advertisement calls. The base class routes their outcomes back
 * into the three request callbacks below, tagged with the flag that names the call.
 */
public class SplashActivity extends BaseRequestActivity<SplashPt, BaseBean> {
    @Override
    protected int getLayoutID() {
        return R.layout.activity_splash;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    protected SplashPt setPresenter() {
        return new SplashPt(this);
    }

    /**
     * Set only when getVersion succeeds. The advertisement branch and setSplashAd read it, and
     * they run only after that point.
     */
    private VersionInfo versionInfo;

    /**
     * Filled by setHeadUrl from the stored comma-separated address list. The retry logic in
     * request walks through it by index.
     */
    private String[] urls;
    private int connectCount = 1;
    /**
     * Index of the next URL to try after a failure. It starts at 1 because setHeadUrl always tries
     * urls[0] first.
     */
    private int currentRetryCount = 1;

    @Override
    protected void init(Bundle savedInstanceState) {
        //启动android中程序后，从HOME键回到应用,点击桌面，会再次启动APP
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                finish();
                return;
            }
        }
        //进入App先获取权限
        PermissionUtils.permission("android.permission.READ_PHONE_STATE", "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE")
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        setHeadUrl();
                    }

                    @Override
                    public void onDenied() {
                        setHeadUrl();
                    }
                })
                .request();
    }

    @Override
    protected void reRequest() {

    }

    @Override
    public void requestError(Throwable e, Object flag) {
        // Any transport error from the version or advertisement call skips the rest of the flow
        // and opens the main screen.
        goMain();
    }

    @Override
    public void requestFail(BaseBean result, Object flag) {
        // Only a failed version check blocks the app. Its dialog cannot be cancelled, and its
        // single button exits the app; other failures fall through to the main screen.
        if ("getVersion".equals(flag.toString())) {
            //错误弹窗
            TipDialog dialog = new TipDialog(this);
            dialog.setContent(result.msg);
            dialog.setCancel(false);
            dialog.setSureText("退出");
            dialog.setOnSureClick(new TipDialog.SureCalk() {
                @Override
                public void OnClick(View view) {
                    AppUtils.exitApp();
                }
            });
            dialog.show();
        } else {
            goMain();
        }
    }

    @Override
    public void requestSuccess(BaseBean result, Object flag, int state, int page) {
        switch (flag.toString()) {
            case "getAdvertisement":
                ModuleInfoBean infoBean = (ModuleInfoBean) result;
                if (infoBean != null && infoBean.data != null && !infoBean.data.isEmpty()) {
                    //设置广告
                    int random = new Random().nextInt(infoBean.data.size());
                    setSplashAd(infoBean.data.get(random));
                } else {
                    //直接进入主页
                    if (versionInfo.H5Switch == 1) {
                        H5Activity.openActivity(mContext, versionInfo.H5Url);
                    } else {
                        MainActivity.openActivity(mContext);
                    }
                }
                // Reached in both branches, so the splash screen never stays behind whichever
                // screen was just opened.
                finish();
                break;
            case "getVersion":
                VersionBean bean = (VersionBean) result;
                if (bean != null && bean.data != null) {
                    versionInfo = bean.data;
                    // Saves the version info as JSON and stores DomainUrls through
                    // UserUtil.setUrlAddress, the same utility setHeadUrl reads its address list
                    // from. A later launch can therefore probe the updated domains.
                    OtherUtils.setAppConfig(GsonUtil.getString(versionInfo));
                    UserUtil.setUrlAddress(versionInfo.DomainUrls);
                    // The flag is written only when the agreement dialog is confirmed. Until then,
                    // every launch shows the dialog before any ad is requested.
                    if (SPStaticUtils.getBoolean("IsShowAgreement")) {
                        mPresenter.getAdvertisement();
                    } else {
                        showAgreementDialog(versionInfo);
                    }
                } else {
                    goMain();
                }
                break;
        }
    }

    private void goMain() {
        MainActivity.openActivity(mContext);
        finish();
    }


    /**
     * 跳转开屏广告
     */
    private void setSplashAd(ModuleItemBean infoBean) {

        // H5Switch == 1 routes through H5Activity, otherwise through MainActivity. An ad of AType
        // 11 passes the fixed value 2; any other ad is passed as its serialized JSON.
        if (versionInfo.H5Switch == 1) {
            if (infoBean.AType == 11) {
                H5Activity.openAdActivity(mContext, 2);
            } else {
                H5Activity.openAdActivity(mContext, GsonUtil.getString(infoBean));

            }
        } else {
            if (infoBean.AType == 11) {
                MainActivity.openAdActivity(mContext, 2);
            } else {
                MainActivity.openAdActivity(mContext, GsonUtil.getString(infoBean));
            }
        }
    }

    //隐私协议弹窗
    private void showAgreementDialog(VersionInfo versionInfo) {
        // The privacyName manifest meta-data is appended as the action parameter. Both links open
        // the same page and differ only in the title shown.
        String privacyName = AndroidUtils.getAppMetaData(mContext, "privacyName");
        AgreementDialog dialog = new AgreementDialog(mContext);
        dialog.setContent(SpannableStringUtils.getBuilder("请你务必审慎阅读、充分理解“服务协议”和“隐私政策”各条款,包括但不限于:为了向你提供即时通讯、内容分享等服务,我们需要收集你的设备信息、操作日志等个人信息。你可以在“设置”中查看、变更、删除个人信息并管理你的授权。你可以阅读")
                .append("《用户协议》").setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        String url = "http://privacy.example/yinsi.html?action=" + privacyName;
                        WebViewActivity.openActivity(mContext, "用户协议", url);
                    }
                }).append("和").append("《隐私政策》").setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        String url = "http://privacy.example/yinsi.html?action=" + privacyName;
                        WebViewActivity.openActivity(mContext, "隐私政策", url);
                    }
                }).append("了解详细信息。如你同意，请点击“同意”开始接受我们的服务").create());
        dialog.setOnSureClick(new AgreementDialog.SureClick() {
            @Override
            public void onSure() {
                // Persisted before the ad request, so the dialog is not shown again on later
                // launches.
                SPStaticUtils.put("IsShowAgreement", true);
                mPresenter.getAdvertisement();
            }
        });
        dialog.show();
    }

    private void setHeadUrl() {
        String address = UserUtil.getUrlAddress();
        // Splits on commas: a stored value of "a,b,c" gives three candidate hosts, and
        // connectCount becomes 3.
        urls = address.split("\\,");
        connectCount = urls.length;
        request(urls[0]);
    }

    // 依次尝试各域名，第一个可访问的作为接口地址
    private void request(final String requestUrl) {
        // Sends a GET to the full candidate URL. AutoDispose ties the subscription to this
        // activity's lifecycle, so the callbacks do not run after the screen is destroyed.
        RetrofitWrapper.getInstance(3, true)
                .createApi(APIService.class)
                .get(requestUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(SplashActivity.this)))
                .subscribe(new ResourceObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody bytes) {
                        // The first host that returns a response becomes the base URL before
                        // getVersion runs, so the version request goes to that host.
                        AppConfig.setUrl(requestUrl);
                        mPresenter.getVersion();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Example with three hosts: the first fails at count 1, so urls[1] is
                        // tried and count becomes 2. The second fails, so urls[2] is tried and
                        // count becomes 3. The third fails, and 3 == 3 opens the main screen.
                        if (currentRetryCount < connectCount) {
                            request(urls[currentRetryCount]);
                            currentRetryCount++;
                        } else if (currentRetryCount == connectCount) {
                            goMain();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //屏蔽返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
