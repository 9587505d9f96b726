/*
 * Describes one entry in a card recharge journal: who performed which operation and when, on which
 * card type, how much changed, and the balance before and after. It has no logic beyond getters
 * and setters. Balances, counts and the change amount are kept as strings exactly as supplied, so
 * callers must parse them before doing any arithmetic.
 */
package com.ww.appcore.bean;

public class CardRechargeJournal {

    private String balanceAfterOperation; // 操作后余额
    private String balanceBeforeOperation; // 操作前余额

    private String cardType;  // 卡类型
    private String changeNum; // 变化数目
    /**
     * This is the only String field with a starting value, so getDeviceNum returns "0" rather than
     * null when nothing has set it.
     */
    private String deviceNum = "0"; // 设备数量
    private String operationId; // 操作id
    /**
     * A primitive long that stays 0 when never set, so an unset time cannot be told apart from a
     * real zero.
     */
    private long operationTime;
    private String operationType; // 操作类型
    private String operationTypeCode; // 操作类型编码
    /**
     * Nothing here checks the balances against changeNum: for example, a before balance of "10"
     * and an after balance of "15" are stored as given, whatever changeNum holds.
     */
    private String operationUserName; // 操作人

    public String getBalanceAfterOperation() {
        return balanceAfterOperation;
    }

    public String getBalanceBeforeOperation() {
        return balanceBeforeOperation;
    }

    public String getCardType() {
        return cardType;
    }

    public String getChangeNum() {
        return changeNum;
    }

    public String getDeviceNum() {
        return deviceNum;
    }

    public String getOperationId() {
        return operationId;
    }

    public long getOperationTime() {
        return operationTime;
    }

    public String getOperationType() {
        return operationType;
    }

    public String getOperationTypeCode() {
        return operationTypeCode;
    }

    public String getOperationUserName() {
        return operationUserName;
    }

    public void setBalanceAfterOperation(String balanceAfterOperation) {
        this.balanceAfterOperation = balanceAfterOperation;
    }

    public void setBalanceBeforeOperation(String balanceBeforeOperation) {
        this.balanceBeforeOperation = balanceBeforeOperation;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setChangeNum(String changeNum) {
        this.changeNum = changeNum;
    }

    public void setDeviceNum(String deviceNum) {
        this.deviceNum = deviceNum;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public void setOperationTime(long operationTime) {
        this.operationTime = operationTime;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public void setOperationTypeCode(String operationTypeCode) {
        this.operationTypeCode = operationTypeCode;
    }

    public void setOperationUserName(String operationUserName) {
        this.operationUserName = operationUserName;
    }
}
