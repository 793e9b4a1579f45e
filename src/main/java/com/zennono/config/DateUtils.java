/*
 * Parses a day/month/year string such as "25/12/2020" into epoch milliseconds in the default time
 * zone. Text that fails to parse prints a stack trace and returns 0.
 */
package com.zennono.config;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class DateUtils {
    /** *获取时间戳 */
    public static long getTimeStamp(String time) {
        long timeStamp = 0;
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        try {
            timeStamp = format.parse(time).getTime();//当转换格式与时间格式不一致时，需要对应编写转换格式
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeStamp;
    }
}
