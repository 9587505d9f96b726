/*
 * Holds an account ID with two device counts, deviceNo and deviceTotalNo. The ID starts empty
 * rather than null and both counts start at 0, and nothing checks that deviceNo stays within
 * deviceTotalNo.
 */
package com.ww.appcore.bean;

public final class TreeNumBean {
    private String accountId = "";
    private int deviceNo;
    private int deviceTotalNo;

    public final String getAccountId() {
        return this.accountId;
    }

    public final int getDeviceNo() {
        return this.deviceNo;
    }

    public final int getDeviceTotalNo() {
        return this.deviceTotalNo;
    }

    public final void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public final void setDeviceNo(int deviceNo) {
        this.deviceNo = deviceNo;
    }

    public final void setDeviceTotalNo(int deviceTotalNo) {
        this.deviceTotalNo = deviceTotalNo;
    }
}
