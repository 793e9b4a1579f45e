// Stand-in for the one-key sign-in SDK's callback OpenLoginAuthListener (com.chuanglan.shanyan_sdk), which isn't served.
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
