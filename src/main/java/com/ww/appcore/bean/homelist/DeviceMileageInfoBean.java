/*
 * Mutable holder pairing a device imei with its total and today mileage. Both mileages are kept as
 * strings, so any parsing or unit handling happens in the code that reads them.
 */
package com.ww.appcore.bean.homelist;

public final class DeviceMileageInfoBean {
    private String imei;
    private String totalMile;
    private String todayMile;

    public final String getImei() {
        return this.imei;
    }

    public final String getTodayMile() {
        return this.todayMile;
    }

    public final String getTotalMile() {
        return this.totalMile;
    }

    public final void setImei(String imei) {
        this.imei = imei;
    }

    public final void setTodayMile(String todayMile) {
        this.todayMile = todayMile;
    }

    public final void setTotalMile(String totalMile) {
        this.totalMile = totalMile;
    }
}
