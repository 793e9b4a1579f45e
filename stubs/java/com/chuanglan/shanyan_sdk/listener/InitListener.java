// Stand-in for the one-key sign-in SDK's callback InitListener (com.chuanglan.shanyan_sdk), which isn't served.
package com.chuanglan.shanyan_sdk.listener;

public interface InitListener {
    void getInitStatus(int code, String result);
}
