/*
 * Decodes raw response bytes as UTF-8 text and passes the string to the abstract onSuccess(String)
 * that subclasses implement, such as the JSON handler.
 */
package com.talrivel.face.network;

import java.io.UnsupportedEncodingException;

/**
 * 请求返回类型是String，会自动转换成String
 */
public abstract class TextResponseHandler extends ResponseHandler {
    public static final String UTF8_BOM = "\uFEFF";

    @Override
    public void onSuccess(byte[] responseBody) {
        // 返回成功，将转换成字符串的数据提供给onSuccess()
        onSuccess(getString(responseBody));
    }

    public static String getString(byte[] data) {
        try {
            // 数据可能带有UTF-8 BOM头（\uFEFF），转换后需去掉首字符
            String result = data == null ? null : new String(data, "UTF-8");
            // A UTF-8 BOM decodes to the single char U+FEFF, so dropping one char removes it.
            if (result != null && result.startsWith(UTF8_BOM)) {
                return result.substring(1);
            }
            return result;
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    public abstract void onSuccess(String content);

}
