/*
 * Static helpers for reading the installed package's version name and manifest meta-data, choosing
 * a language code from the default locale, masking digits in card and phone numbers, checking
 * profile links, and formatting money, times, durations and MD5 digests. No method keeps state;
 * the two masking methods share one private regex replace, and MD5 passes its digest to a private
 * hex encoder.
 */
package com.ixnovan.accuraterate.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import io.dcloud.common.adapter.util.Logger;

import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

/**
 * AndroidUtils
 */
public class AndroidUtils {
    /**
     * 获取软件版本
     *
     * @return 软件版本
     */
    public static String getVersionShow(Context context) {
        // Flag 0 asks for basic package info only; any failure prints the trace and falls through
        // to return null.
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * Metadata中的数据
     *
     * @param activity
     * @param channelKey
     */
    public static String getAppMetaData(Context activity, String channelKey) {
        // Null comes back for a null context, a null or empty key, a missing package manager or an
        // application without a meta-data bundle; only a missing package is caught, other
        // exceptions propagate.
        if (activity == null || TextUtils.isEmpty(channelKey)) {
            return null;
        }
        String retValue = null;
        try {
            PackageManager pm = activity.getPackageManager();
            if (pm == null) {
                return null;
            }
            ApplicationInfo appInfo = pm.getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo == null || appInfo.metaData == null) {
                return null;
            }
            // getString gives null when the key is absent or its value is not a string, so a
            // manifest value the platform stores as a number also comes back as null.
            retValue = appInfo.metaData.getString(channelKey);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return retValue;
    }


    /**
     * Whether EditText or String is empty
     *
     * @param str String or EditText or other CharSequence
     * @return If {{@param str} is empty ,return true. Else return false
     */
    public static boolean isEmpty(CharSequence str) {
        // Trimming makes whitespace-only text count as empty: "  " gives true, " a " gives false.
        return str == null || str.toString().trim().length() <= 0;
    }


    /**
     * Whether EditText or String is not empty
     *
     * @param str String or EditText or other CharSequence .
     * @return If {{@param str} is not empty ,return true. Else return false.
     */
    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }


    /**
     * 语言。
     */
    public static String getLanguage() {
        Locale locale = Locale.getDefault();
        String lan = locale.getLanguage();
        // Only a Chinese default locale maps to "zh"; every other language falls back to "vi".
        if (lan.equalsIgnoreCase("ZH")) {
            return "zh";
        }
        return "vi";
    }


    /**
     * 格式化money
     *
     * @param string 金钱
     * @return
     */
    public static String addComma(String string) {
        // Non-numeric text throws NumberFormatException. The pattern groups by three and keeps no
        // fraction digits, so "1234567.6" becomes "1,234,568", using the default locale's grouping
        // separator.
        double doub = Double.parseDouble(string);
        DecimalFormat df = new DecimalFormat(",###");
        return df.format(doub);
    }


    /**
     * BankCardReplaceWithStar 通用
     * 1、该方法是使用正则表达式将银行卡账号进行替换成星号
     * 2、保留前2位和后2位数字，其余数字替换成星号
     * 3、cardNumber 必须是纯银行卡号且不能含有空格
     */
    public static String bankCardReplaceWithStar(String bankCardNumber) {
        String cardNumberWithStar = null;
        // Null or empty input gives null here, while phoneIdReplaceWithStar gives an empty string.
        if (bankCardNumber == null || bankCardNumber.isEmpty()) {
            return cardNumberWithStar;
        }
        //替换中间的数字
        cardNumberWithStar = replaceAction(bankCardNumber, "(?<=\\d{2})\\d(?=\\d{2})");//使用正则表达式匹配所以要满足的结果
        return cardNumberWithStar;
    }

    /**
     * PhoneId ReplaceWithStar 通用
     * 1、该方法是使用正则表达式将手机号进行替换成星号
     * 2、保留前3位和后3位数字，其余数字替换成星号
     * 3、phone
     *
     * @return
     */
    public static String phoneIdReplaceWithStar(String phoneId) {
        String phoneReplaceWithStar = "";
        if (phoneId == null || phoneId.isEmpty()) {
            return phoneReplaceWithStar;
        }
        //替换中间的数字
        phoneReplaceWithStar = replaceAction(phoneId, "(?<=\\d{3})\\d(?=\\d{3})");//使用正则表达式匹配所以要满足的结果

        return phoneReplaceWithStar;
    }

    /**
     * 校验是否为facebook主页链接
     */
    public static boolean isFacebookProfileUrl(String user_url) {
        if (isEmpty(user_url)) {
            return false;
        }
        Pattern pattern = Pattern.compile("^https://(www|m)\\.facebook\\.com/(profile\\.php\\?id=|)\\S+");
        return pattern.matcher(user_url).matches();
    }

    /**
     * 使用星号替换文本中符合正则表达式的字符
     *
     * @return
     */
    private static String replaceAction(String content, String rgex) {
        //           使用newStr代替指定字符串中符合正则表达式的rgex所对应字符
        return content.replaceAll(rgex, "*");
    }

    public static String phoneSpaceText(String phoneText) {
        String phoneReplace = "";
        if (phoneText == null || phoneText.isEmpty()) {
            return phoneReplace;
        }
        // Expects at least seven characters; "0912345678" is split at indexes 4 and 7 into "0912
        // 345 678", and shorter input makes substring throw.
        phoneReplace =
                phoneText.substring(0, 4) + " " + phoneText.substring(4, 7) + " " + phoneText.substring(7, phoneText.length());

        return phoneReplace;
    }

    /**
     * 输入一个时间戳 转化为 yyyy-MM-dd'T'HH:mm:ss.SSS 格式（GMT+7 时区）
     */

    public static String getTimeWithTimestamp(long timestamp) {
        // GMT+7 is a fixed offset with no daylight rules; format reads the long as epoch
        // milliseconds, so the hour shown is the UTC hour plus seven.
        TimeZone timeZone = TimeZone.getTimeZone("GMT+7");

        SimpleDateFormat simpleDateFormat =
                new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");//if millisecond

        simpleDateFormat.setTimeZone(timeZone);

        return simpleDateFormat.format(timestamp);

    }

    /**
     * 当前时间
     *
     * @return
     */
    public static String getCurrentTime() {
        TimeZone timeZone = TimeZone.getTimeZone("GMT+7");
        Logger.e(timeZone.getDisplayName());
        SimpleDateFormat simpleDateFormat =
                new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");//if millisecond
        simpleDateFormat.setTimeZone(timeZone);
        return simpleDateFormat.format(new Date());
    }

    /**
     * oss 的时间
     *
     * @return
     */
    public static String getCurrentTimeForOss() {
        TimeZone timeZone = TimeZone.getTimeZone("GMT+7");
        // Only year and month, six digits, taken in GMT+7, so the month turns over at midnight
        // GMT+7 rather than at device-local midnight.
        SimpleDateFormat simpleDateFormat =
                new SimpleDateFormat("yyyyMM");
        simpleDateFormat.setTimeZone(timeZone);
        return simpleDateFormat.format(new Date());
    }


    /**
     * 日期格式转换
     *
     * @param serverTime    传进来的时间
     * @param outFormatFrom 你们传进来的时间格式
     * @param inFormatTo    输出的时间格式
     */

    public static String serverTimeToVNTime(String serverTime, String outFormatFrom, String inFormatTo) {

        // Both formatters use the device's default zone and locale, so only the text layout
        // changes; outFormatFrom is the input pattern and inFormatTo the output pattern.
        SimpleDateFormat df = new SimpleDateFormat(outFormatFrom);

        Date date = null;
        try {

            date = df.parse(serverTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        SimpleDateFormat sdf = new SimpleDateFormat(inFormatTo);

        return sdf.format(date);
    }

    public static String getBirthdayTime(Date date) {
        // Uses the device's default zone, unlike the GMT+7 helpers above.
        SimpleDateFormat simpleDateFormat =
                new SimpleDateFormat("yyyy-MM-dd");

        return simpleDateFormat.format(date);
    }

    /**
     * MD5编码
     *
     * @param origin 原始字符串
     * @return 经过MD5加密之后的结果
     */
    public static String MD5(String origin) {
        String resultString = null;
        try {
            // The digest covers the UTF-8 bytes and comes back as 32 uppercase hex characters; any
            // exception, including one from a null origin, yields an empty string.
            MessageDigest md = MessageDigest.getInstance("MD5");
            resultString = bytesToHexString(md.digest(origin.getBytes("utf-8")));
        } catch (Exception e) {
            e.printStackTrace();
            resultString = "";
        }
        return resultString;
    }

    private static String bytesToHexString(byte[] bytes) {
        StringBuilder ret = new StringBuilder(2 * bytes.length);
        char[] hexDigits = "0123456789ABCDEF".toCharArray();
        for (int i = 0; i < bytes.length; i++) {
            // Shifting a negative byte sign-extends, so the mask keeps just the high nibble: byte
            // 0xA5 (-91) gives indexes 10 then 5, appending "A5".
            ret.append(hexDigits[bytes[i] >> 4 & 0x0f]);
            ret.append(hexDigits[bytes[i] & 0x0f]);
        }
        return ret.toString();
    }

    public static String fromMMss(long millis) {
        // Negative input gives "00:00"; minutes are taken mod 60 so hours drop out, e.g. 3,725,000
        // ms is 3725 s, 62 min 5 s, shown as "02:05".
        if (millis < 0) {
            return "00:00";
        } else {
            int sec = (int) (millis / 1000);
            int min = sec / 60;
            int second = sec % 60;//60为一分钟
            int mis = (min) % 60;
            String minS = String.valueOf(mis);
            String secondS = String.valueOf(second);
            return (mis < 10 ? "0" + minS : minS) + ":" + (second < 10 ? "0" + secondS : secondS);
        }
    }
}
