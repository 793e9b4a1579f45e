/*
 * Hosts a splash-ad container. Loading goes straight to goMain, which empties the container and
 * finishes, so the activity closes as soon as init runs. Back is consumed while it is open.
 */
package com.ixnovan.accuraterate.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.frame.base.activity.BaseActivity;
import com.lejiefu.creditcard.R;

public class SplashAdCsjActivity extends BaseActivity{

    /**
     * Unlike SplashAdActivity.openActivity, this sets no NEW_TASK flag.
     */
    public static void openActivity(Context context) {
        Intent intent = new Intent(context, SplashAdCsjActivity.class);
        context.startActivity(intent);
    }


    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_splash_ad_csj;
    }

    @Override
    protected void initImmersionBar(int color) {
        super.initImmersionBar(R.color.c_FFFFFF);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        loadSplashAd();
    }

    private void goMain() {
        // Removes any views from the container before finishing, so the activity does not keep
        // them.
        mSplashContainer.removeAllViews();
        finish();
    }

    /**
     * 加载开屏广告
     */
    private void loadSplashAd() {
        goMain();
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
