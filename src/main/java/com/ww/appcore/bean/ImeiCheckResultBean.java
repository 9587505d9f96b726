package com.ww.appcore.bean;

import java.util.List;

import ud.j_2;

/**
 * Both lists start from j_2.g() rather than null, so a fresh instance can be read without a null
 * check until a setter replaces them.
 */
public final class ImeiCheckResultBean {
    private List<ErrorImeiBaseBean> errorDevices = j_2.g();
    private List<DeviceSearchSimpleBean> successDevices = j_2.g();

    public final List<ErrorImeiBaseBean> getErrorDevices() {
        return this.errorDevices;
    }

    public final List<DeviceSearchSimpleBean> getSuccessDevices() {
        return this.successDevices;
    }

    /**
     * Accepts null as given; after that the getter no longer returns the initial list.
     */
    public final void setErrorDevices(List<ErrorImeiBaseBean> errorDevices) {
        this.errorDevices = errorDevices;
    }

    public final void setSuccessDevices(List<DeviceSearchSimpleBean> successDevices) {
        this.successDevices = successDevices;
    }
}
