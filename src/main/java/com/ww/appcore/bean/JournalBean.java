/*
 * Builds one log record for a backend request. Construction captures the environment: the default
 * time zone ID, the language, login cookie and account name from PreferenceHelper, the account ID
 * from CacheHelper, the network type and the app version, while the field initializers stamp the
 * creation time. The caller then fills in the request details through setters: URL, method,
 * parameters, response JSON, HTTP code, IP and the start, end and elapsed times. Nothing is
 * recomputed afterwards, so a record reflects the state at the moment it was created.
 */
package com.ww.appcore.bean;

import util.PreferenceHelper;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

import settings2.CacheHelper;

public class JournalBean {
    //账号id
    private String accountId;
    //账号名称
    private String accountName;
    //后台接口url
    private String urlStr;
    //本地cookie
    private String cookie;
    //请求参数字符串
    private String paramStr;
    //后台结果字符串
    private String jsonStr;
    //网络状态
    private String netWorkingStatus;
    //接口请求开始时间
    private long startTime;
    //接口请求结束时间
    private long endTime;
    //请求耗时时间
    private long responseTime;
    //语言
    private String lang;
    //时区id
    private String zoneId;
    //版本号
    private String version;
    //时间戳
    private long timeStamp = System.currentTimeMillis();
    //时间
    private String time = new SimpleDateFormat("yyyyMMdd HH:mm:ss").format(timeStamp);
    //get，post请求
    private String method;
    //http状态码
    private int httpCode;
    //请求ip
    private String ipAddress;

    /**
     * Each value is read once here, so later changes to preferences, cache, network or time zone
     * never reach an existing record. Field initializers run before this body, so timeStamp and
     * time are already set when it starts.
     */
    public JournalBean() {
        zoneId = TimeZone.getDefault().getID();
        lang = PreferenceHelper.getInstance().getString("language");
        cookie = PreferenceHelper.getInstance().getString("loginCookie");
        accountId = CacheHelper.getAccountId();
        accountName = PreferenceHelper.getInstance().getString("accountName");
        // Stores the name() of the enum returned by NetworkUtils.getNetworkType(), so the value is
        // that constant's name.
        netWorkingStatus = NetworkUtils.getNetworkType().name();//网络状态
        version = AppUtils.getAppVersionName();

    }


    public String getAccountId() {
        return accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getCookie() {
        return cookie;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getJsonStr() {
        return jsonStr;
    }

    public String getLang() {
        return lang;
    }

    public String getMethod() {
        return method;
    }

    public String getNetWorkingStatus() {
        return netWorkingStatus;
    }

    public String getParamStr() {
        return paramStr;
    }

    /**
     * Returns only what setResponseTime stored and is not derived from startTime and endTime, so
     * it stays 0 unless the caller sets it; for a start of 1200 and an end of 1500 the caller must
     * pass 300 itself.
     */
    public long getResponseTime() {
        return responseTime;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * Formatted once at construction from timeStamp with the pattern yyyyMMdd HH:mm:ss in the
     * default time zone; changing timeStamp later leaves this string unchanged.
     */
    public String getTime() {
        return time;
    }

    /**
     * Boxes the primitive timeStamp field, so the result is never null.
     */
    public Long getTimeStamp() {
        return timeStamp;
    }

    public String getUrlStr() {
        return urlStr;
    }

    public String getVersion() {
        return version;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setHttpCode(int httpCode) {
        this.httpCode = httpCode;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setJsonStr(String jsonStr) {
        this.jsonStr = jsonStr;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setNetWorkingStatus(String netWorkingStatus) {
        this.netWorkingStatus = netWorkingStatus;
    }

    public void setParamStr(String paramStr) {
        this.paramStr = paramStr;
    }

    public void setResponseTime(long responseTime) {
        this.responseTime = responseTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Unboxes into the primitive field, so a null argument throws NullPointerException; a plain
     * long argument resolves to the long overload instead.
     */
    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setUrlStr(String urlStr) {
        this.urlStr = urlStr;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }
    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

}
