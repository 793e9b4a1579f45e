// A stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which isn't served: no ad service is
// rebuilt, every request answers "no fill".
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
