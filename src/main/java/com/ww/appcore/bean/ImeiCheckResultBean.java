package com.ww.appcore.bean;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Both lists start from CollectionsKt.emptyList() rather than null, so a fresh instance can be read without a null
 * check until a setter replaces them.
 */
public final class ImeiCheckResultBean {
    private List<ErrorImeiBaseBean> errorDevices = CollectionsKt.emptyList();
    private List<DeviceSearchSimpleBean> successDevices = CollectionsKt.emptyList();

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
