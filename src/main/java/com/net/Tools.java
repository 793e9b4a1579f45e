/*
 * Formats a Date as text with a SimpleDateFormat pattern built anew on every call.
 */
package com.net;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Tools {

    /**
     * 日期按给定格式转字符串（设备默认时区）
     */
    public static String date2Str(Date date, String format) {
        return new SimpleDateFormat(format).format(date);
    }
}
