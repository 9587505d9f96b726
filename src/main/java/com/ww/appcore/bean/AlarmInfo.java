/*
 * Holds a summary alarm record for list display: device name, alarm id, nested alarm type, account
 * and fence names, address, location and read flags, alarm time, an AlarmVideoInfo extra value and
 * a message type id. It and its nested AlarmTypeBean implement Serializable, so writing it also
 * writes the nested values and needs the AlarmVideoInfo held to be serializable. Unlike
 * AlarmDetailBean, the read flag here has only the isIsRead and setIsRead accessors.
 */
package com.ww.appcore.bean;

import java.io.Serializable;

/**
 * <p>Description : 报警信息 </p>
 */
public class AlarmInfo implements Serializable {

    /**
     * Serializable, so field changes alter the serialized form; AlarmTypeBean is also marked
     * Serializable here.
     */
    private String deviceName;
    /**
     * A long, so ids beyond the int range are kept whole.
     */
    private long deviceAlarmId;
    private AlarmTypeBean alarmTypeBean;
    private String accountName;
    private long fenceId;
    private String fenceName;
    private String address;
    /**
     * An int, so any value passes; only the meaning in the inline note is attached to 1 and 0, and
     * nothing enforces it.
     */
    private int hasLocation;//1有位置，0无位置。
    private boolean isRead;//是否已读，true已读，false未读
    private boolean gpsStatus;//GPS状态
    private long alarmTime;
    /**
     * Null until set; when non-null, Java serialization of this bean also needs this value to be
     * serializable.
     */
    private AlarmVideoInfo extData;
    /**
     * A plain int with no fixed set of values in this class; it is unrelated to
     * alarmTypeBean.alarmTypeId unless the caller makes them so.
     */
    private int messageTypeId;

    public String getAccountName() {
        return accountName;
    }

    public String getAddress() {
        return address;
    }

    public long getAlarmTime() {
        return alarmTime;
    }

    public AlarmTypeBean getAlarmTypeBean() {
        return alarmTypeBean;
    }

    public long getDeviceAlarmId() {
        return deviceAlarmId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public AlarmVideoInfo getExtData() {
        return extData;
    }

    public long getFenceId() {
        return fenceId;
    }

    public String getFenceName() {
        return fenceName;
    }

    public int getHasLocation() {
        return hasLocation;
    }

    public int getMessageTypeId() {
        return messageTypeId;
    }

    public boolean isGpsStatus() {
        return gpsStatus;
    }

    public boolean isIsRead() {
        return isRead;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAlarmTime(long alarmTime) {
        this.alarmTime = alarmTime;
    }

    public void setAlarmTypeBean(AlarmTypeBean alarmTypeBean) {
        this.alarmTypeBean = alarmTypeBean;
    }

    public void setDeviceAlarmId(long deviceAlarmId) {
        this.deviceAlarmId = deviceAlarmId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setExtData(AlarmVideoInfo extData) {
        this.extData = extData;
    }

    public void setFenceId(long fenceId) {
        this.fenceId = fenceId;
    }

    public void setFenceName(String fenceName) {
        this.fenceName = fenceName;
    }

    public void setGpsStatus(boolean gpsStatus) {
        this.gpsStatus = gpsStatus;
    }

    public void setHasLocation(int hasLocation) {
        this.hasLocation = hasLocation;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public void setMessageTypeId(int messageTypeId) {
        this.messageTypeId = messageTypeId;
    }

    /**
     * Matches AlarmDetailBean.AlarmTypeBean field for field but is a different class, so one
     * cannot be assigned to the other.
     */
    public static class AlarmTypeBean implements Serializable {

        private int alarmTypeId;
        private String name;

        public int getAlarmTypeId() {
            return alarmTypeId;
        }

        public String getName() {
            return name;
        }

        public void setAlarmTypeId(int alarmTypeId) {
            this.alarmTypeId = alarmTypeId;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
