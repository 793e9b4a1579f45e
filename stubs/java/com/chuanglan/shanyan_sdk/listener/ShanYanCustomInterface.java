// Stand-in for the one-key sign-in SDK's custom-view click callback (com.chuanglan.shanyan_sdk), which isn't served.
package com.chuanglan.shanyan_sdk.listener;

import android.content.Context;
import android.view.View;

public interface ShanYanCustomInterface {
    void onClick(Context context, View view);
}
