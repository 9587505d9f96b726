/*
 * Holds one history record of an instruction sent to a device identified by imei: the request and
 * response text, a status code, send and response times, and who sent it on which platform. Gson
 * fills it by matching the private fields to JSON keys of the same names, and it reads the sender
 * name under either of two keys. It has no logic beyond getters, setters and toString.
 */
package com.ww.instructlibrary.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 指令实体
 */
public final class InstructionRecordBean {
    /**
     * With only the implicit constructor, every number starts at 0 and every string at null until
     * Gson or a setter fills it.
     */
    private long historyId;

    private int instructionId;

    private String instructionName;

    private String imei;

    private String request;

    private int status;

    private long sendTime;

    private long responseTime;

    private int sender;

    private int platformType;

    /**
     * Public and annotated, unlike the other fields: output uses the JSON key "senderRiskAccount",
     * and input also accepts "senderName".
     */
    public @SerializedName(value = "senderRiskAccount", alternate = "senderName") String senderRiskAccount;

    private String response;

    public final long getHistoryId() {
        return this.historyId;
    }

    public final void setHistoryId(long historyId) {
        this.historyId = historyId;
    }

    public final int getInstructionId() {
        return this.instructionId;
    }

    public final void setInstructionId(int instructionId) {
        this.instructionId = instructionId;
    }

    public final String getInstructionName() {
        return this.instructionName;
    }

    public final void setInstructionName(String instructionName) {
        this.instructionName = instructionName;
    }

    public final String getImei() {
        return this.imei;
    }

    public final void setImei(String imei) {
        this.imei = imei;
    }

    public final String getRequest() {
        return this.request;
    }

    public final void setRequest(String request) {
        this.request = request;
    }

    public final int getStatus() {
        return this.status;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final long getSendTime() {
        return this.sendTime;
    }

    public final void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public final long getResponseTime() {
        return this.responseTime;
    }

    public final void setResponseTime(long responseTime) {
        this.responseTime = responseTime;
    }

    public final int getSender() {
        return this.sender;
    }

    public final void setSender(int sender) {
        this.sender = sender;
    }

    public final int getPlatformType() {
        return this.platformType;
    }

    public final void setPlatformType(int platformType) {
        this.platformType = platformType;
    }

    public final String getResponse() {
        return this.response;
    }

    public final void setResponse(String response) {
        this.response = response;
    }

    /**
     * Prints every field, including the request and response text, so the string can be long.
     */
    @Override
    public String toString() {
        return "InstructionRecordBean(historyId=" + this.historyId + ", instructionId=" + this.instructionId + ", instructionName=" + this.instructionName + ", imei=" + this.imei + ", request=" + this.request + ", status=" + this.status + ", sendTime=" + this.sendTime + ", responseTime=" + this.responseTime + ", sender=" + this.sender + ", platformType=" + this.platformType + ", senderRiskAccount=" + this.senderRiskAccount + ", response=" + this.response + ")";
    }
}
