/*
 * Carries the device and organization counts for a home statistics view as independent int fields
 * with getters and setters. No field is derived from another: the status counts, the offline age
 * buckets and the wired and wireless split are each stored as given, and nothing checks that they
 * add up to deviceCount.
 */
package com.ww.appcore.bean;

public class OrgUserHomeStatistics {
    /**
     * Starts at -1 while every other count starts at 0, so a fresh instance can be told apart from
     * one whose total was set to 0.
     */
    private int deviceCount = -1;
    private int moveDeviceCount;
    private int offlineDeviceCount;
    private int offlineLessThanOneDay;
    private int offlineLessThanSevenDays;
    private int offlineMoreThanSevenDays;
    private int orgCount;
    private int sleepDeviceCount;
    private int staticDeviceCount;
    private int unusedDeviceCount;
    private int wiredDeviceCount;
    private int wirelessDeviceCount;

    public int getDeviceCount() {
        return this.deviceCount;
    }

    public int getMoveDeviceCount() {
        return this.moveDeviceCount;
    }

    /**
     * No setter in this class writes offlineDeviceCount, so through these methods it keeps its 0
     * default.
     */
    public int getOfflineDeviceCount() {
        return this.offlineDeviceCount;
    }

    /**
     * The three offline age buckets are set separately and never summed here; values of 2, 3 and 5
     * are kept as given, and no total of 10 is computed.
     */
    public int getOfflineLessThanOneDay() {
        return this.offlineLessThanOneDay;
    }

    public int getOfflineLessThanSevenDays() {
        return this.offlineLessThanSevenDays;
    }

    public int getOfflineMoreThanSevenDays() {
        return this.offlineMoreThanSevenDays;
    }

    public int getOrgCount() {
        return this.orgCount;
    }

    public int getSleepDeviceCount() {
        return this.sleepDeviceCount;
    }

    public int getStaticDeviceCount() {
        return this.staticDeviceCount;
    }

    public int getUnusedDeviceCount() {
        return this.unusedDeviceCount;
    }

    public int getWiredDeviceCount() {
        return this.wiredDeviceCount;
    }

    public int getWirelessDeviceCount() {
        return this.wirelessDeviceCount;
    }

    public void setDeviceCount(int deviceCount) {
        this.deviceCount = deviceCount;
    }

    public void setMoveDeviceCount(int moveDeviceCount) {
        this.moveDeviceCount = moveDeviceCount;
    }

    public void setOfflineLessThanOneDay(int offlineLessThanOneDay) {
        this.offlineLessThanOneDay = offlineLessThanOneDay;
    }

    public void setOfflineLessThanSevenDays(int offlineLessThanSevenDays) {
        this.offlineLessThanSevenDays = offlineLessThanSevenDays;
    }

    public void setOfflineMoreThanSevenDays(int offlineMoreThanSevenDays) {
        this.offlineMoreThanSevenDays = offlineMoreThanSevenDays;
    }

    public void setOrgCount(int orgCount) {
        this.orgCount = orgCount;
    }

    public void setSleepDeviceCount(int sleepDeviceCount) {
        this.sleepDeviceCount = sleepDeviceCount;
    }

    public void setStaticDeviceCount(int staticDeviceCount) {
        this.staticDeviceCount = staticDeviceCount;
    }

    public void setUnusedDeviceCount(int unusedDeviceCount) {
        this.unusedDeviceCount = unusedDeviceCount;
    }

    public void setWiredDeviceCount(int wiredDeviceCount) {
        this.wiredDeviceCount = wiredDeviceCount;
    }

    public void setWirelessDeviceCount(int wirelessDeviceCount) {
        this.wirelessDeviceCount = wirelessDeviceCount;
    }
}
