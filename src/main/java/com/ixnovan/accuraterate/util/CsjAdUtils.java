/*
 * Requests three kinds of ads from the ad SDK, a feed ad placed into a caller's container, an
 * interstitial and a full-screen video, and reports back through the caller's AdBackClick. Each
 * show method builds an AdSlot, asks a fresh TTAdNative to load, and calls onBack when loading
 * fails, returns nothing or rendering fails; the interstitial and video also call it when closed,
 * so callers can treat onBack as the point to continue. The feed and interstitial share the static
 * mTTAd, and videoAd carries the video from its load callback to its cache callback.
 */
package com.ixnovan.accuraterate.util;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.ixnovan.accuraterate.listener.AdBackClick;

import java.util.List;

/**
 * 头条（穿山甲）广告工具
 */

public class CsjAdUtils {

    /**
     * Holds the express ad loaded last by showXxl or showChaPing, so clear() can destroy it.
     */
    private static TTNativeExpressAd mTTAd;
    /**
     * Read in onFullScreenVideoCached, which receives no ad object of its own.
     */
    private static TTFullScreenVideoAd videoAd;

    public static void showXxl(Activity mActivity, final FrameLayout frameLayout, final AdBackClick backClick) {
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(mActivity);
        //创建信息流广告请求参数AdSlot,宽为屏幕宽,高0为自适应
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("") // the feed ad's slot id is not in the sources
                .setExpressViewAcceptedSize(SizeUtils.px2dp(ScreenUtils.getScreenWidth()), 0)
                .setSupportDeepLink(true)
                .build();
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // No ad: the caller hides its slot.
                if (backClick != null) {
                    backClick.onBack();
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    if (backClick != null) {
                        backClick.onBack();
                    }
                    return;
                }
                // Only the first ad in the list is rendered.
                mTTAd = ads.get(0);
                mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {

                    }

                    @Override
                    public void onAdShow(View view, int type) {

                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        if (backClick != null) {
                            backClick.onBack();
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        //渲染成功后把广告放进容器
                        frameLayout.removeAllViews();
                        // The container is emptied just above so it holds only this rendered view,
                        // even when showXxl runs again for the same container.
                        frameLayout.addView(view);
                    }
                });
                // render() only starts rendering; the view reaches the container from
                // onRenderSuccess, and a failure there reports through onBack instead.
                mTTAd.render();
            }
        });
    }

    /**
     * 清除广告资源
     */
    public static void clear() {
        // Destroys the express ad and drops both references; a second call does nothing, since
        // each field is checked for null first.
        if (mTTAd != null) {
            mTTAd.destroy();
            mTTAd = null;
        }

        if (videoAd != null) {
            videoAd = null;
        }
    }

    public static void showChaPing(Activity mActivity, final AdBackClick backClick) {
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(mActivity);
        //创建插屏广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("") // the interstitial's slot id is not in the sources
                .setExpressViewAcceptedSize(300, 450)
                .setSupportDeepLink(true)
                .build();
        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                if (backClick != null) {
                    backClick.onBack();
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    if (backClick != null) {
                        backClick.onBack();
                    }
                    return;
                }
                mTTAd = ads.get(0);
                // A final local copy is captured for the listener, so a later load overwriting the
                // static mTTAd cannot change which ad this callback shows.
                final TTNativeExpressAd ad = mTTAd;
                ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdDismiss() {
                        // The caller's continuation runs after the user closes the ad.
                        if (backClick != null) {
                            backClick.onBack();
                        }
                    }

                    @Override
                    public void onAdClicked(View view, int type) {

                    }

                    @Override
                    public void onAdShow(View view, int type) {

                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        if (backClick != null) {
                            backClick.onBack();
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Like showQuanPing, a finished activity shows nothing.
                        if (mActivity == null || mActivity.isFinishing()) {
                            return;
                        }
                        // The interstitial appears only after rendering succeeds; onBack then
                        // waits for onAdDismiss.
                        ad.showInteractionExpressAd(mActivity);
                    }
                });
                ad.render();
            }
        });
    }

    /**
     * 显示全屏视频广告
     *
     * @param mActivity
     */
    public static void showQuanPing(final Activity mActivity, final AdBackClick backClick) {
        //创建TTAdNative对象,用于调用广告请求接口
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(mActivity);
        //创建全屏广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("945519299") //模板广告需要设置期望个性化模板广告的大小,单位dp
                .setExpressViewAcceptedSize(SizeUtils.px2dp(ScreenUtils.getScreenWidth()), SizeUtils.px2dp(ScreenUtils.getScreenHeight()))
                .setSupportDeepLink(true)
                .setOrientation(1) //期望视频的播放方向：竖屏
                .build();
        //请求广告
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                if (backClick != null) {
                    backClick.onBack();
                }
            }

            @Override
            //视频广告素材加载到，如title,视频url等，不包括视频文件。
            //在onFullScreenVideoCached回调后再展示广告。
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // A null ad is handled like an error so the caller's continuation still runs.
                if (ad == null) {
                    if (backClick != null) {
                        backClick.onBack();
                    }
                    return;
                }

                // Replaces any earlier video reference; the listener is attached here, before
                // showing, so the close event reaches backClick.
                videoAd = ad;
                videoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {
                        // onAdClose is the only interaction callback here that calls onBack;
                        // completion and skipping do nothing.
                        if (backClick != null) {
                            backClick.onBack();
                        }
                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });

            }

            //视频广告的素材加载完毕，在此回调后展示广告。
            @Override
            public void onFullScreenVideoCached() {
                // If the activity has finished by the time the video is cached, nothing is shown
                // and onBack is not called.
                if (mActivity == null || mActivity.isFinishing()) {
                    return;
                }
                //展示广告
                videoAd.showFullScreenVideoAd(mActivity);
            }
        });
    }

}
