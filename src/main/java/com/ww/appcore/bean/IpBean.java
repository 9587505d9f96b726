/*
 * Holds one IP string, which starts empty rather than null.
 */
package com.ww.appcore.bean;

public final class IpBean {
    private String ip = "";

    public final String getIp() {
        return this.ip;
    }

    public final void setIp(String ip) {
        this.ip = ip;
    }
}
