/*
 * Static shortcuts to ToastUtils for short and long toasts.
 */
package com.frame.util;

import com.zennono.config.ToastUtils;

public class ToastUtil {

    public static void showShortToast(String msg) {
        ToastUtils.toastShort(msg);
    }

    public static void showLongToast(String msg) {
        ToastUtils.toastLong(msg);
    }
}
