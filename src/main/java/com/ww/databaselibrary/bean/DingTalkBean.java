/*
 * Collects the details sent with an uploaded log, one setter per field. There are no getters, so
 * the code shown here can fill an instance but read nothing back from it.
 */
package com.ww.databaselibrary.bean;

/**
 * The device details sent with an uploaded log: where the log file went (actionURL), who sent it
 * and from which network.
 */
public class DingTalkBean {
    private String uploadTimeLocal;
    /**
     * uploadTimeLocal and uploadTimeShangHai are separate strings, each set by its own setter;
     * neither is derived from the other here.
     */
    private String uploadTimeShangHai;
    private String appType;
    private String deviceToken;
    private String ipAddress;
    private String url;
    private String actionURL;
    private String notificationEnabled;
    private String loginName;
    /**
     * The boolean field isProxy pairs with setProxy, following the JavaBeans naming for booleans.
     * proxyInfo is set separately and is not cleared when isProxy is set to false.
     */
    private boolean isProxy;
    private String proxyInfo;

    public void setUploadTimeLocal(String uploadTimeLocal) {
        this.uploadTimeLocal = uploadTimeLocal;
    }

    public void setUploadTimeShangHai(String uploadTimeShangHai) {
        this.uploadTimeShangHai = uploadTimeShangHai;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setActionURL(String actionURL) {
        this.actionURL = actionURL;
    }

    public void setNotificationEnabled(String notificationEnabled) {
        this.notificationEnabled = notificationEnabled;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setProxy(boolean proxy) {
        isProxy = proxy;
    }

    public void setProxyInfo(String proxyInfo) {
        this.proxyInfo = proxyInfo;
    }
}
