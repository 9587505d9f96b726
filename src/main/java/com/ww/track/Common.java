/*
 * Holds app-wide constants as static string fields: an app type code, a channel value, and several
 * third-party key and share identifiers.
 */
package com.ww.track;

public class Common {

    public static final String appType = "73";
    public static final String CHANNEL = "";
    public static final String UMKey = "";
    public static final String UMSecret = "";
    public static final String UMMiId = "";
    public static final String UMMiKey = "";
    public static final String UMShareWeixinAppId = "";
    public static final String UMShareWeixinAppKey = "";
    public static final String UMShareQQAppId = "";
    public static final String UMShareQQAppKey = "";


}
