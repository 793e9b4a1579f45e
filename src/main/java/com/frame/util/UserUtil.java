/*
 * Reads and stores the domain list in shared preferences under one key, falling back to the
 * built-in setting.
 */
package com.frame.util;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.Utils;
import com.lejiefu.creditcard.R;

public class UserUtil {

    private static final String URL_ADDRESS = "UrlAddress";

    /**
     * The comma-separated domain list: the stored one, else the domain_urls setting.
     */
    public static String getUrlAddress() {
        String address = SPStaticUtils.getString(URL_ADDRESS);
        // A missing value and an empty stored value both fall back, so storing "" restores the
        // default.
        if (TextUtils.isEmpty(address)) {
            address = Utils.getApp().getString(R.string.domain_urls);
        }
        return address;
    }

    public static void setUrlAddress(String address) {
        SPStaticUtils.put(URL_ADDRESS, address);
    }
}
