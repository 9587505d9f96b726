/*
 * Pairs an IMEI with a message.
 */
package com.ww.appcore.bean;

public final class SuccessErrorImeiBean {
    private String imei;
    private String msg;

    /**
     * The empty-string default is replaced by the argument right away, so a null imei is stored as
     * null.
     */
    public SuccessErrorImeiBean(String imei, String msg) {
        this.imei = "";
        this.imei = imei;
        this.msg = msg;
    }

    public final String getImei() {
        return this.imei;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final void setImei(String imei) {
        this.imei = imei;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }
}
