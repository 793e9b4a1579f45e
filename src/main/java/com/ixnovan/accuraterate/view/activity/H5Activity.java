/*
 * Hosts a single H5WebView that loads the url passed in the intent, and may first launch a splash
 * ad screen on top of it. The static launchers set FLAG_ACTIVITY_NEW_TASK so they can be called
 * from a non-activity context, and the ad variants take the url from the stored version data. Back
 * presses step through the web history before a two-press exit, and the web view follows the
 * activity's pause, resume and destroy calls.
 */
package com.ixnovan.accuraterate.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;
import com.frame.base.activity.BaseActivity;
import com.frame.util.ToastUtil;
import com.lejiefu.creditcard.R;
import com.ixnovan.accuraterate.util.OtherUtils;
import com.ixnovan.accuraterate.webview.H5WebView;

public class H5Activity extends BaseActivity {

    @BindView(R.id.bwebView)
    H5WebView bwebView;
    private long firstTime = 0;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_h5;
    }

    public static void openActivity(Context mContext, String url) {
        Intent i = new Intent(mContext, H5Activity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("url", url);
        mContext.startActivity(i);
    }

    /**
     * Both ad overloads load the stored version's H5Url, as the splash's H5Switch 1 means.
     */
    public static void openAdActivity(Context context, int adType) {
        Intent i = new Intent(context, H5Activity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("adType", adType);
        i.putExtra("url", OtherUtils.getVersion().H5Url);
        context.startActivity(i);
    }

    public static void openAdActivity(Context context, String info) {
        Intent i = new Intent(context, H5Activity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("adInfo", info);
        i.putExtra("url", OtherUtils.getVersion().H5Url);
        context.startActivity(i);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // adType defaults to 1, so openActivity with only a url and the int launcher with 1 take
        // the first branch, where a splash appears only when adInfo is non-empty. Any other adType
        // opens SplashAdCsjActivity.
        int type = getIntent().getIntExtra("adType", 1);
        if (type == 1) {
            String adInfo = getIntent().getStringExtra("adInfo");
            if (!TextUtils.isEmpty(adInfo)) {
                SplashAdActivity.openActivity(mContext, adInfo);
            }
        } else {
            SplashAdCsjActivity.openActivity(mContext);
        }
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        bwebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (bwebView.canGoBack()) {
            bwebView.goBack();
        } else {
            long secondTime = System.currentTimeMillis();
            // With firstTime 0, a press at 5000 ms shows the hint and stores 5000. A second press
            // at 6500 ms is 1500 ms later, within 2000, so the app exits.
            if (secondTime - firstTime > 2000) {
                ToastUtil.showShortToast("再按一次退出");
                firstTime = secondTime;
            } else {
                AppUtils.exitApp();
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (bwebView != null) {
            bwebView.destroy();
            // Nulling the field makes the guarded onResume and onPause calls skip a destroyed
            // view.
            bwebView = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try{
            if (bwebView != null) {
                bwebView.onResume();
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try{
            if (bwebView != null) {
                bwebView.onPause();
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }
}
