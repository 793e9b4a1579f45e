// Stand-in for the one-key sign-in SDK's callback GetPhoneInfoListener (com.chuanglan.shanyan_sdk), which isn't served.
package com.chuanglan.shanyan_sdk.listener;

public interface GetPhoneInfoListener {
    void getPhoneInfoStatus(int code, String result);
}
