/*
 * Holds the endpoint URLs the presenters post to. Each one is the configured base URL, then the
 * shared api/Core/ segment, then the method name.
 */
package com.ixnovan.accuraterate.api;

import com.frame.config.AppConfig;

public class API {

    /**
     * The endpoint strings below do not use this fixed address; they are built from BASEURL.
     */
    public static final String getBaseUrl = "http://203.0.113.10:20001/";
    /**
     * Read once when the class loads, so every endpoint string keeps this base even if the config
     * changes later.
     */
    private static final String BASEURL = AppConfig.getUrl();

    private static final String COMMON = "api/Core/";

    /**
     * With base URL B this becomes B + api/Core/CheckNewVervsion, and the path is sent exactly as
     * spelled.
     */
    public static final String CHECK_NEW_VERSION = BASEURL + COMMON + "CheckNewVervsion";
    public static final String GET_MODULE_MANAGE_LIST = BASEURL+COMMON+"GetModuleManageList";
    public static final String UPDATE_CLICK_COUNT = BASEURL+COMMON+"UpdateClickCount";
    public static final String ADD_FEED_BACK = BASEURL+COMMON+"AddFeedBack";
    public static final String GET_CURRENCY_RATE_LIST = BASEURL+COMMON+"GetCurrencyRateList";



}
