/*
 * Holds total and today's mileage as strings; the constructor sets both to "0", so the getters
 * return "0", not null, until a setter replaces them.
 */
package com.ww.appcore.bean;

public final class DeviceMileageBean {

    private String totalMile;
    private String todayMile;

    public final String getTodayMile() {
        return todayMile;
    }

    public final String getTotalMile() {
        return totalMile;
    }

    public final void setTodayMile(String str) {
        DeviceMileageBean.this.todayMile = str;
    }

    public final void setTotalMile(String str) {
        DeviceMileageBean.this.totalMile = str;
    }

    public DeviceMileageBean() {
        this.totalMile = "0";
        this.todayMile = "0";
    }

}
