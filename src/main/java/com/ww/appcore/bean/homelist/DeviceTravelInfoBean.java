/*
 * Mutable holder carrying only a device imei string, which stays null until setImei is called.
 */
package com.ww.appcore.bean.homelist;

public final class DeviceTravelInfoBean {
    private String imei;

    public final String getImei() {
        return this.imei;
    }

    public final void setImei(String imei) {
        this.imei = imei;
    }
}
