/*
 * Holds mutable static network settings: the base URLs, two package names, values copied from
 * HttpUrl, and a page path pattern.
 */
package com.ww.track.constans;

import com.ww.track.HttpUrl;

/**
 * 保存网络请求接口
 */
public class NetConfig {

    /**
     * *******************************************
     * 配置请求主链接，可以根据实际状况进行更改
     * *******************************************
     */
    public static String LOG_URL = "https://www.tracker.example/";
    public static String BASE_URL = "https://www.tracker.example/";


    public static String bwsPackageAbout = "com.ww.bwswwt";
    public static String qingshanPackageAbout = "com.ww.qingshanvehicle";

    public static String User_agree = HttpUrl.User_agree;
    /**
     * Copied once, when the class is initialised; later changes to the HttpUrl field are not seen
     * here.
     */
    public static boolean isAllSupportTodayMileage = HttpUrl.ExtraSetting.isAllSupportTodayMileage;


    /**
     * String.format pattern with one %s slot.
     */
    public static String HTML_COMMON_AD = "/rest/app/push/%s.html";



}
