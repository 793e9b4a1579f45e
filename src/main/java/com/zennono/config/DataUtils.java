/*
 * Saves and reads string values under fixed keys in a private SharedPreferences file named "data".
 * Each setter writes through setData and each getter reads through getData, which returns "" for a
 * missing key. Some getters turn an empty value into "0.00" or "", as checked by Tools.isEmpty.
 * getBalance decides by the REWARD entry, so the balance shows "0.00" until a reward value is
 * stored.
 */
package com.zennono.config;

import android.content.Context;
import android.content.SharedPreferences;

public class DataUtils {

    public static void setData(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences("data", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        // commit() writes to disk before it returns, so a getData call straight after it sees the
        // new value.
        editor.commit();
    }

    public static String getData(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences("data", context.MODE_PRIVATE);
        // A key that was never set reads as "".
        return sp.getString(key, "");
    }

    /**
     * These key strings are the names stored on disk. Renaming one leaves values saved under the
     * old name unread.
     */
    public static final String USERID = "USERID";//用户id

    public static void setUserid(Context context, String value) {
        setData(context, USERID, value);
    }

    public static String getUserid(Context context) {
        return getData(context, USERID);
    }

    /**
     * 余额
     */
    public static final String BALANCE = "BALANCE";

    public static void setBalance(Context context, String value) {
        setData(context, BALANCE, value);
    }

    public static String getBalance(Context context) {
        // If REWARD is empty and BALANCE is "12.50", this returns "0.00".
        if (Tools.isEmpty(getData(context, REWARD))) {
            return "0.00";//彩池为空时余额显示0.00
        } else {
            return getData(context, BALANCE);
        }
    }

    /**
     * 获取彩池
     */
    public static final String REWARD = "REWARD";

    public static void setReward(Context context, String value) {
        setData(context, REWARD, value);
    }

    public static String getReward(Context context) {
        // A stored value is returned as it is, with no reformatting to two decimals.
        if (Tools.isEmpty(getData(context, REWARD))) {
            return "0.00";
        } else {
            return getData(context, REWARD);
        }
    }

    /**
     * 获取体验彩池假彩池
     */
    public static final String TEXTREWARD = "TEXTREWARD";

    public static void setTestReward(Context context, String value) {
        setData(context, TEXTREWARD, value);
    }

    public static String getTestReward(Context context) {
        // Only an empty stored value is replaced with "0.00".
        if (Tools.isEmpty(getData(context, TEXTREWARD))) {
            return "0.00";
        } else {
            return getData(context, TEXTREWARD);
        }
    }

    public static final String MOBILE = "MOBILE";

    public static void setMobile(Context context, String value) {
        setData(context, MOBILE, value);
    }

    public static String getMobile(Context context) {
        // Calls getData twice, once for the check and once for the returned value.
        if (Tools.isEmpty(getData(context, MOBILE))) {
            return "";
        } else {
            return getData(context, MOBILE);
        }
    }

    public static final String LOGO = "LOGO";

    public static void setLogo(Context context, String value) {
        setData(context, LOGO, value);
    }

    public static String getLogo(Context context) {
        if (Tools.isEmpty(getData(context, LOGO))) {
            return "";
        } else {
            return getData(context, LOGO);
        }
    }

    /**
     * Any string can be stored here, and getIspass returns it as it is.
     */
    public static final String ISPASS = "ISPASS";

    public static void setIsPass(Context context, String value) {
        setData(context, ISPASS, value);
    }

    public static String getIspass(Context context) {
        if (Tools.isEmpty(getData(context, ISPASS))) {
            return "";
        } else {
            return getData(context, ISPASS);
        }
    }

    public static final String RECHARGETIME = "RECHARGETIME";

    public static void setRechargeTime(Context context, String value) {
        setData(context, RECHARGETIME, value);
    }

    public static String getRechargeTime(Context context) {
        if (Tools.isEmpty(getData(context, RECHARGETIME))) {
            return "";
        } else {
            return getData(context, RECHARGETIME);
        }
    }

    public static final String ERROR = "ERROR";

    public static void setError(Context context, String value) {
        setData(context, ERROR, value);
    }

    /**
     * An empty stored value comes back as "".
     */
    public static String getError(Context context) {
        if (Tools.isEmpty(getData(context, ERROR))) {
            return "";
        } else {
            return getData(context, ERROR);
        }
    }
}
