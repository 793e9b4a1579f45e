/*
 * Decodes Base64 text to bytes with Android's DEFAULT flags.
 */
package com.net;

import android.util.Base64;

public class Base64Utils {

    /**
     * Base64 字符串解码为字节数组；换行和空白被忽略
     */
    public static byte[] decode(String base64) {
        return Base64.decode(base64, Base64.DEFAULT);
    }
}
