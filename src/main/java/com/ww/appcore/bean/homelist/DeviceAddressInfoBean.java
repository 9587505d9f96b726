/*
 * Mutable holder pairing a device's imei with an address string and a gpsNum string. All three
 * start null and are set only through the plain setters.
 */
package com.ww.appcore.bean.homelist;

public final class DeviceAddressInfoBean {
    private String address;
    private String gpsNum;
    private String imei;

    public final String getAddress() {
        return this.address;
    }

    public final String getGpsNum() {
        return this.gpsNum;
    }

    public final String getImei() {
        return this.imei;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setGpsNum(String gpsNum) {
        this.gpsNum = gpsNum;
    }

    public final void setImei(String imei) {
        this.imei = imei;
    }
}
