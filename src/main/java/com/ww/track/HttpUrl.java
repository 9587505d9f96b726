/*
 * Collects fixed endpoints and templates: domestic and overseas API and web base URLs, a local
 * asset path, privacy, agreement, help and push page templates, default passwords, and one mutable
 * feature flag. The templates hold %s placeholders that must be filled in order before use.
 */
package com.ww.track;

public class HttpUrl {
    public static final String BASE_MAP = "";//地图请求url
    public static final String BASE_URL_IN = "https://www.domestic-tracker.example/";//国内所有接口域名
    public static final String BASE_URL_OUT = "https://www.global-tracker.example/";//海外所有接口域名
    public static final String BASE_URL_IN_WEB = "https://wx.domestic-tracker.example/";//国内网页域名
    public static final String BASE_URL_OUT_WEB = "https://www.global-tracker.example/";//海外网页域名
    public static final String BASE_WEB_PATH= "file:///android_asset/";//本地网页资源路径



    /**
     * Both privacy templates take two values: isBlack first, then appName.
     */
    public static final String Privacy_cn = "https://www.domestic-tracker.example/privacy/ysq/html/" +
            "syqch_zh.html?name=DEMOTRACK&isBlack=%s&appName=%s";
    public static final String Privacy_en = "https://www.domestic-tracker.example/privacy/ysq/html/" +
            "syqch_en.html?name=DEMOTRACK&isBlack=%s&appName=%s";
    public static final String simpleName = "DEMOTRACK";//简称

    public static final String companyUrl = "https://www.global-tracker.example/";//url

    /**
     * Unlike most entries this is non-final and has no scheme or host; its seven %s slots are, in
     * order, token, imei, rolePermissions, appPlat, appType, lang and apiUrl.
     */
    public static String DEVICE_SETTING_WEB_URL= "deviceInfoh5/index.html?" +
            "token=%s&imei=%s&rolePermissions=%s&appPlat=%s&appType=%s&lang=%s&apiUrl=%s";//设备设置设置

    /**
     * Non-final template with three slots, filled in the order appName, companyUrl, simpleName.
     */
    public static String User_agree = "https://www.domestic-tracker.example/privacy/yhxy.html?" +
            "name=DEMOTRACK&appName=%s&companyUrl=%s&simpleName=%s";//用户协议


    public static final String DEFAULT_PWD_CUSTOMER="<DEFAULT_DEALER_PASSWORD>";//默认经销商账号密码
    public static final String DEFAULT_PWD="<DEFAULT_PERSONAL_PASSWORD>";//默认个人版密码


    /**
     * Holds a mutable static flag, so any code can change it at run time for the whole process.
     */
    public static class ExtraSetting{
        public static boolean isAllSupportTodayMileage=true;//是否默认支持当天里程
    }

    //帮助
    public static final String HTML_HELP = "https://www.global-tracker.example/help/?lang=%s&isPrivacy=1&helpPlatform=14#/";
    /**
     * Relative path template whose single %s names the page file.
     */
    public static final String HTML_COMMON_AD = "/rest/app/push/%s.html";




}
