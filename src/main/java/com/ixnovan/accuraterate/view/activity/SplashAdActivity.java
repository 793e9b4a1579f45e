/*
 * Shows a full-screen image ad described by a JSON ModuleItemBean passed in the intent. A
 * one-second countdown on the skip label closes the screen automatically. Tapping skip closes it
 * early, and tapping the image hands the ad's AType and AUrl to InstructionsUtils before closing.
 * If the extra is missing, unparsable or has no image URL, the activity finishes.
 */
package com.ixnovan.accuraterate.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ClickUtils;
import com.frame.base.activity.BaseActivity;
import com.frame.util.GsonUtil;
import com.lejiefu.creditcard.R;
import com.ixnovan.accuraterate.bean.ModuleItemBean;
import com.ixnovan.accuraterate.util.GlideImageUtil;
import com.ixnovan.accuraterate.util.InstructionsUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class SplashAdActivity extends BaseActivity {

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be started from a non-Activity context. adInfo is expected
     * to be the JSON of a ModuleItemBean.
     */
    public static void openActivity(Context context, String adInfo) {
        Intent intent = new Intent(context, SplashAdActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("adInfo", adInfo);
        context.startActivity(intent);
    }

    @BindView(R.id.skip)
    TextView skip;
    @BindView(R.id.advertisement_img)
    ImageView advertisementImg;

    private ModuleItemBean infoBean;
    /**
     * Countdown length in seconds. It defaults to 3 and is replaced by the ad's Times only when
     * that value is greater than 2.
     */
    private int times = 3;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_splash_ad;
    }

    @Override
    protected void initImmersionBar(int color) {
        super.initImmersionBar(R.color.c_FFFFFF);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        String adInfo = getIntent().getStringExtra("adInfo");
        // Each failure path finishes the activity: an empty extra, an exception while parsing, a
        // null bean or an empty ImgUrl.
        if (!TextUtils.isEmpty(adInfo)) {
            try {
                infoBean = GsonUtil.getBean(adInfo, ModuleItemBean.class);
                if (infoBean != null && !TextUtils.isEmpty(infoBean.ImgUrl)) {
                    initAd();
                } else {
                    finish();
                }
            } catch (Exception e) {
                finish();
            }
        } else {
            finish();
        }

        if (times < 2) {
            times = 3;
        }
        skip.setText(times + "s 进入");
        // 倒计时结束后关闭广告页
        Observable.intervalRange(1, times, 1, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(tick -> {
                    if (tick == times) {
                        finish();
                    } else {
                        skip.setText((times - tick) + "s 进入");
                    }
                }, throwable -> finish());
    }


    private void initAd() {
        // A Times value of 2 or less keeps the default of 3 seconds.
        if (infoBean.Times > 2) {
            times = infoBean.Times;
        }
        GlideImageUtil.showImage(mContext, infoBean.ImgUrl, advertisementImg);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //屏蔽返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.skip, R.id.advertisement_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.skip:
                finish();
                break;
            case R.id.advertisement_img:
                // infoBean is null when the intent data failed to parse, so image taps are
                // ignored.
                if (infoBean == null)
                    return;
                // Debouncing keeps rapid taps from launching the ad target more than once.
                ClickUtils.applySingleDebouncing(view, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InstructionsUtils.JumpIntention(mContext, infoBean.AType, infoBean.AUrl);
                        finish();
                    }
                });
                // applySingleDebouncing only sets the listener, so this tap goes through it too.
                view.performClick();
                break;
        }
    }
}
