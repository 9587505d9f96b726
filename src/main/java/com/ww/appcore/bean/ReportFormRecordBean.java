/*
 * Holds one report task record: names, type and status codes with their display names, an export
 * type, a URL, run times and a query range. Every field is stored exactly as set, and no getter
 * derives one value from another. All fields are String or long, so with Serializable an instance
 * can go through Java serialization as it is.
 */
package com.ww.appcore.bean;

import java.io.Serializable;

public final class ReportFormRecordBean implements Serializable {
    /**
     * Defaults to the string "0" rather than null, so a fresh record reads as zero devices, while
     * employeeNum and the other strings start null.
     */
    private String deviceNum = "0";
    private String employeeNum;
    private String exportType;
    /**
     * lastRunTime and lastRunTimeStr are separate strings, and setting one never updates the
     * other.
     */
    private String lastRunTime;
    private String lastRunTimeStr;
    /**
     * Both query bounds start at -1 instead of 0, so an unset bound can be told apart from one
     * explicitly set to 0.
     */
    private long queryEndTime = -1;
    private long queryStartTime = -1;
    private String reportName;
    private String reportTaskId;
    private String taskName;
    /**
     * taskStatus and taskStatusName, like taskType and taskTypeName, are independent fields, so a
     * caller that changes a code must also set its name to keep the pair consistent.
     */
    private String taskStatus;
    private String taskStatusName;
    private String taskType;
    private String taskTypeName;
    private String url;

    public final String getDeviceNum() {
        return this.deviceNum;
    }

    public final String getEmployeeNum() {
        return this.employeeNum;
    }

    public final String getExportType() {
        return this.exportType;
    }

    public final String getLastRunTime() {
        return this.lastRunTime;
    }

    public final String getLastRunTimeStr() {
        return this.lastRunTimeStr;
    }

    public final long getQueryEndTime() {
        return this.queryEndTime;
    }

    public final long getQueryStartTime() {
        return this.queryStartTime;
    }

    public final String getReportName() {
        return this.reportName;
    }

    public final String getReportTaskId() {
        return this.reportTaskId;
    }

    public final String getTaskName() {
        return this.taskName;
    }

    public final String getTaskStatus() {
        return this.taskStatus;
    }

    public final String getTaskStatusName() {
        return this.taskStatusName;
    }

    public final String getTaskType() {
        return this.taskType;
    }

    public final String getTaskTypeName() {
        return this.taskTypeName;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setDeviceNum(String deviceNum) {
        this.deviceNum = deviceNum;
    }

    public final void setEmployeeNum(String employeeNum) {
        this.employeeNum = employeeNum;
    }

    public final void setExportType(String exportType) {
        this.exportType = exportType;
    }

    public final void setLastRunTime(String lastRunTime) {
        this.lastRunTime = lastRunTime;
    }

    public final void setLastRunTimeStr(String lastRunTimeStr) {
        this.lastRunTimeStr = lastRunTimeStr;
    }

    public final void setQueryEndTime(long queryEndTime) {
        this.queryEndTime = queryEndTime;
    }

    public final void setQueryStartTime(long queryStartTime) {
        this.queryStartTime = queryStartTime;
    }

    public final void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public final void setReportTaskId(String reportTaskId) {
        this.reportTaskId = reportTaskId;
    }

    public final void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public final void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public final void setTaskStatusName(String taskStatusName) {
        this.taskStatusName = taskStatusName;
    }

    public final void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public final void setTaskTypeName(String taskTypeName) {
        this.taskTypeName = taskTypeName;
    }

    public final void setUrl(String url) {
        this.url = url;
    }
}
