// Stand-in for the one-key sign-in SDK (com.chuanglan.shanyan_sdk), which isn't served: it answers as a phone
// without a carrier would, so init, number pre-fetch and the auth page each fail with code 1023 through the callback.
package com.chuanglan.shanyan_sdk;

import android.content.Context;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class OneKeyLoginManager {

    private static final int UNAVAILABLE = 1023;
    private static final String NO_CARRIER = "{\"message\":\"no carrier network\"}";
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void setDebug(boolean debug) {
    }

    public void init(Context context, String appId, InitListener listener) {
        listener.getInitStatus(UNAVAILABLE, NO_CARRIER);
    }

    public void getPhoneInfo(GetPhoneInfoListener listener) {
        listener.getPhoneInfoStatus(UNAVAILABLE, NO_CARRIER);
    }

    public void setAuthThemeConfig(ShanYanUIConfig config) {
    }

    public void openLoginAuth(boolean isFinish, OpenLoginAuthListener openLoginAuthListener,
                              OneKeyLoginListener oneKeyLoginListener) {
        // oneKeyLoginListener is never called here, whereas the SDK reports the sign-in result
        // through it once the auth page is used.
        openLoginAuthListener.getOpenLoginAuthStatus(UNAVAILABLE, NO_CARRIER);
    }

    public void finishAuthActivity() {
    }

    public void removeAllListener() {
    }
}
