/*
 * Carries a snapshot of counts for one statistics view: customers, all devices and the current
 * account's devices, inactive and overdue items, and month, year and long-life cards. It is a
 * plain holder with no logic. Every count is an int that reads 0 until set, so a missing value
 * looks the same as a real zero.
 */
package com.ww.appcore.bean;

/**
 * <p>
 * 卡统计信息
 */

public final class CardStatisticsBean {

    /**
     * Nothing ties the counts together. For example, monthCard plus yearCard plus longLifeCard is
     * never compared with deviceTotal, and currAccountDevice is never checked against deviceTotal.
     */
    private int currAccountDevice;
    private int customer;
    private int deviceTotal;
    private int inActive;
    private int longLifeCard;
    private int monthCard;
    private int overdue;
    private int yearCard;

    public final int getCurrAccountDevice() {
        return this.currAccountDevice;
    }

    public final int getCustomer() {
        return this.customer;
    }

    public final int getDeviceTotal() {
        return this.deviceTotal;
    }

    public final int getInActive() {
        return this.inActive;
    }

    public final int getLongLifeCard() {
        return this.longLifeCard;
    }

    public final int getMonthCard() {
        return this.monthCard;
    }

    public final int getOverdue() {
        return this.overdue;
    }

    public final int getYearCard() {
        return this.yearCard;
    }

    public final void setCurrAccountDevice(int currAccountDevice) {
        this.currAccountDevice = currAccountDevice;
    }

    public final void setCustomer(int customer) {
        this.customer = customer;
    }

    public final void setDeviceTotal(int deviceTotal) {
        this.deviceTotal = deviceTotal;
    }

    public final void setInActive(int inActive) {
        this.inActive = inActive;
    }

    public final void setLongLifeCard(int longLifeCard) {
        this.longLifeCard = longLifeCard;
    }

    public final void setMonthCard(int monthCard) {
        this.monthCard = monthCard;
    }

    public final void setOverdue(int overdue) {
        this.overdue = overdue;
    }

    public final void setYearCard(int yearCard) {
        this.yearCard = yearCard;
    }
}
