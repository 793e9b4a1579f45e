// A stand-in for the DCloud SDK's Logger (not served): writes to android.util.Log.
package io.dcloud.common.adapter.util;

import android.util.Log;

public class Logger {

    public static void e(String msg) {
        Log.e("Logger", msg);
    }
}
