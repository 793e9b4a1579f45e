// Stand-in for the one-key sign-in SDK's callback OneKeyLoginListener (com.chuanglan.shanyan_sdk), which isn't served.
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
