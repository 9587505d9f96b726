/*
 * Holds one detailed alarm record: position and speed, fence, alarm time and text, a nested alarm
 * type, a nested device, an AlarmVideoInfo extra value, a read flag and a nested result code. The
 * class and its three nested types implement Serializable. Writing an instance with Java
 * serialization therefore also writes every non-null nested value, and it fails if the
 * AlarmVideoInfo held is not itself serializable. Accessors only store and return values. The read
 * flag is reachable through two getter names and two setter names that all touch the one field.
 */
package com.ww.appcore.bean;

import java.io.Serializable;

/**
 * <p>Description : 详细报警信息 </p>
 */
public class AlarmDetailBean implements Serializable {

    /**
     * Serializable, so renaming, removing or retyping fields changes the serialized form; the
     * nested bean types implement Serializable too, so they are written along with it.
     */
    private int speed;
    /**
     * A long like alarmTime, with no unit fixed by this class, and set independently of it.
     */
    private long gpsTime;
    private boolean gpsStatus;
    private String address;
    /**
     * Latitude and longitude are kept as strings, so no numeric parsing or range check happens
     * here; a malformed value is stored unchanged.
     */
    private String lat;
    private String lng;
    private int locationType;
    private long deviceAlarmId;
    /**
     * fenceId and fenceName are set separately, so nothing keeps the name consistent with the id.
     */
    private long fenceId;
    private String fenceName;
    private long alarmTime;
    private String info;
    private AlarmTypeBean alarmTypeBean;
    private DeviceBean deviceBean;
    private String accountName;
    /**
     * Declared as AlarmVideoInfo, so Java serialization of this bean needs that value to be
     * serializable whenever it is non-null.
     */
    private AlarmVideoInfo extData;
    /**
     * Read by both isIsRead and isRead and written by both setIsRead and setRead, so either naming
     * style sees the same value.
     */
    private boolean isRead;
    /**
     * Stored as text, with no numeric conversion, so any formatting from the source is kept as is.
     */
    private String oilVariance;
    /**
     * A string rather than a boolean, so any text including null is accepted and returned
     * unchanged.
     */
    private String isNeedPay;
    private ResultBean resultBean;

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

    public DeviceBean getDeviceBean() {
        return deviceBean;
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

    public long getGpsTime() {
        return gpsTime;
    }

    public String getInfo() {
        return info;
    }

    public String getIsNeedPay() {
        return isNeedPay;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public int getLocationType() {
        return locationType;
    }

    public String getOilVariance() {
        return oilVariance;
    }

    public ResultBean getResultBean() {
        return resultBean;
    }

    public int getSpeed() {
        return speed;
    }

    public boolean isGpsStatus() {
        return gpsStatus;
    }

    /**
     * Returns the same field as isRead below; the two names exist so both accessor naming styles
     * resolve to one value.
     */
    public boolean isIsRead() {
        return isRead;
    }

    public boolean isRead() {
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

    public void setDeviceBean(DeviceBean deviceBean) {
        this.deviceBean = deviceBean;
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

    public void setGpsTime(long gpsTime) {
        this.gpsTime = gpsTime;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setIsNeedPay(String isNeedPay) {
        this.isNeedPay = isNeedPay;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    public void setOilVariance(String oilVariance) {
        this.oilVariance = oilVariance;
    }

    /**
     * Writes the same field as setIsRead; calling either one overwrites what the other stored.
     */
    public void setRead(boolean read) {
        isRead = read;
    }

    public void setResultBean(ResultBean resultBean) {
        this.resultBean = resultBean;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    /**
     * A separate type from AlarmInfo.AlarmTypeBean even though the fields match, so values must be
     * copied across by hand.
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

    /**
     * Every field is set on its own; imei and name are not checked against each other, and the two
     * time fields are strings with no parsing.
     */
    public static class DeviceBean implements Serializable {

        private int iconId;
        private String imei;
        private String name;
        private String parkingUnlightedTime;
        private String lockTime;

        public int getIconId() {
            return iconId;
        }

        public String getImei() {
            return imei;
        }

        public String getName() {
            return name;
        }

        public String getParkingUnlightedTime() {
            return parkingUnlightedTime;
        }

        public String getLockTime() {
            return lockTime;
        }

        public void setIconId(int iconId) {
            this.iconId = iconId;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public void setLockTime(String lockTime) {
            this.lockTime = lockTime;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParkingUnlightedTime(String parkingUnlightedTime) {
            this.parkingUnlightedTime = parkingUnlightedTime;
        }
    }

    /**
     * Serializable, unlike the like-named ResultBean classes in the account beans, so it can be
     * written along with the alarm record.
     */
    public static class ResultBean implements Serializable {

        private int code;
        private String result;

        public int getCode() {
            return code;
        }

        public String getResult() {
            return result;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setResult(String result) {
            this.result = result;
        }
    }
}
