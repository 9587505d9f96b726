/*
 * Holds the detail of one card transaction: card count, type, unit price and total amount, the
 * customers on each side of the operation, the affected devices and the transaction time. It is a
 * plain holder with final getters and setters and no logic, and it keeps amounts and counts as
 * strings as received. The time field starts at -1, so a missing time can be told apart from a set
 * one, while the device list starts as null until setDeviceBeans is called.
 */
package com.ww.appcore.bean;

import java.util.ArrayList;

/**
 * 获取交易流水详情
 */
public final class CardRechargeJournalDetail {

    private String cardNum; //卡数量
    private String cardType; //卡类型
    private String collectionCustomer; //卡扣款客户
    /**
     * Null until setDeviceBeans runs. The setter keeps the caller's list and the getter returns
     * that same list, so changes through either one show in both.
     */
    private ArrayList<DeviceSearchSimpleBean> deviceBeans; //设备集合
    /**
     * Stored separately from deviceBeans and never derived from its size, so the two can disagree.
     */
    private String deviceNum; //设备数量
    private String operationType; //操作类型
    private String targetCustomer; //受赠客户
    /**
     * -1 marks a time that was never set. A caller that formats the time should check for -1
     * first; otherwise a detail without a time is shown as the value -1.
     */
    private long time = -1; //交易时间
    /**
     * Nothing here works out or checks totalAmount from unitPrice and cardNum; all three are kept
     * exactly as set.
     */
    private String totalAmount; //总金额
    private String transInCustomer; //调入客户
    private String transOutCustomer; //调出客户
    private String unitPrice; //单价
    private String withholdingCustomer; //代扣款客户

    public final String getCardNum() {
        return this.cardNum;
    }

    public final String getCardType() {
        return this.cardType;
    }

    public final String getCollectionCustomer() {
        return this.collectionCustomer;
    }

    public final ArrayList<DeviceSearchSimpleBean> getDeviceBeans() {
        return this.deviceBeans;
    }

    public final String getDeviceNum() {
        return this.deviceNum;
    }

    public final String getOperationType() {
        return this.operationType;
    }

    public final String getTargetCustomer() {
        return this.targetCustomer;
    }

    public final long getTime() {
        return this.time;
    }

    public final String getTotalAmount() {
        return this.totalAmount;
    }

    public final String getTransInCustomer() {
        return this.transInCustomer;
    }

    public final String getTransOutCustomer() {
        return this.transOutCustomer;
    }

    public final String getUnitPrice() {
        return this.unitPrice;
    }

    public final String getWithholdingCustomer() {
        return this.withholdingCustomer;
    }

    public final void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public final void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public final void setCollectionCustomer(String collectionCustomer) {
        this.collectionCustomer = collectionCustomer;
    }

    public final void setDeviceBeans(ArrayList<DeviceSearchSimpleBean> deviceBeans) {
        this.deviceBeans = deviceBeans;
    }

    public final void setDeviceNum(String deviceNum) {
        this.deviceNum = deviceNum;
    }

    public final void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public final void setTargetCustomer(String targetCustomer) {
        this.targetCustomer = targetCustomer;
    }

    public final void setTime(long time) {
        this.time = time;
    }

    public final void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public final void setTransInCustomer(String transInCustomer) {
        this.transInCustomer = transInCustomer;
    }

    public final void setTransOutCustomer(String transOutCustomer) {
        this.transOutCustomer = transOutCustomer;
    }

    public final void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public final void setWithholdingCustomer(String withholdingCustomer) {
        this.withholdingCustomer = withholdingCustomer;
    }
}
