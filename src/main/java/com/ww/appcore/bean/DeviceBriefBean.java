/*
 * Holds a short summary of one device: identity, SIM number, device type, warning settings, speed
 * limit, last GPS address and a result code. It travels as a Java-serialized object, so the nested
 * DeviceTypeBean and ResultBeanBean objects are written and read together with it. Two helper
 * methods derive capabilities from the stored data: hasInstructionPermission reads the nested
 * type's instructions string, and hasSIM reads the device mobile number. Everything else is a
 * plain getter or setter.
 */
package com.ww.appcore.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * This type and its nested types are Serializable.
 */
public class DeviceBriefBean implements Serializable {

    private int activateTime;
    private String deviceMobile;
    private DeviceTypeBean deviceTypeBean;
    /**
     * The door and overspeed warning values pass through unchanged; no method in this class reads
     * them.
     */
    private int doorCloseWarn;
    private int doorOpenWarn;
    private String gpsAddress;
    private String imei;
    private String licenseNumber;
    private String name;
    private int overspeedWarn;
    private ResultBeanBean resultBean;
    private int speedLimit;

    public int getActivateTime() {
        return activateTime;
    }

    public String getDeviceMobile() {
        return deviceMobile;
    }

    public DeviceTypeBean getDeviceTypeBean() {
        return deviceTypeBean;
    }

    public int getDoorCloseWarn() {
        return doorCloseWarn;
    }

    public int getDoorOpenWarn() {
        return doorOpenWarn;
    }

    public String getGpsAddress() {
        return gpsAddress;
    }

    public String getImei() {
        return imei;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public String getName() {
        return name;
    }

    public int getOverspeedWarn() {
        return overspeedWarn;
    }

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public int getSpeedLimit() {
        return speedLimit;
    }

    /**
     * 有无指令权限
     */
    public boolean hasInstructionPermission() {
        // Returns false when the type bean is null, or when its instructions string is null or "",
        // because TextUtils.isEmpty treats both as empty. Any other string, even a single space "
        // ", returns true.
        return getDeviceTypeBean() != null && !TextUtils.isEmpty(getDeviceTypeBean().getInstructions());
    }

    /**
     * 是否有 sim 卡
     */
    public boolean hasSIM() {
        // Uses the same emptiness rule as above: null or "" means no SIM, while a mobile number
        // such as " " still counts as present.
        return !TextUtils.isEmpty(getDeviceMobile());
    }

    public void setActivateTime(int activateTime) {
        this.activateTime = activateTime;
    }

    public void setDeviceMobile(String deviceMobile) {
        this.deviceMobile = deviceMobile;
    }

    public void setDeviceTypeBean(DeviceTypeBean deviceTypeBean) {
        this.deviceTypeBean = deviceTypeBean;
    }

    public void setDoorCloseWarn(int doorCloseWarn) {
        this.doorCloseWarn = doorCloseWarn;
    }

    public void setDoorOpenWarn(int doorOpenWarn) {
        this.doorOpenWarn = doorOpenWarn;
    }

    public void setGpsAddress(String gpsAddress) {
        this.gpsAddress = gpsAddress;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOverspeedWarn(int overspeedWarn) {
        this.overspeedWarn = overspeedWarn;
    }

    public void setResultBean(ResultBeanBean resultBean) {
        this.resultBean = resultBean;
    }

    public void setSpeedLimit(int speedLimit) {
        this.speedLimit = speedLimit;
    }


    /**
     * Carries device type data. Its instructions string is what hasInstructionPermission checks on
     * the enclosing object.
     */
    public static class DeviceTypeBean implements Serializable {

        private int deviceTypeId;
        private String instructions;
        private int parameter;
        private String typeName;
        private boolean wireless;

        public int getDeviceTypeId() {
            return deviceTypeId;
        }

        public String getInstructions() {
            return instructions;
        }

        public int getParameter() {
            return parameter;
        }

        public String getTypeName() {
            return typeName;
        }

        public boolean isWireless() {
            return wireless;
        }

        public void setDeviceTypeId(int deviceTypeId) {
            this.deviceTypeId = deviceTypeId;
        }

        public void setInstructions(String instructions) {
            this.instructions = instructions;
        }

        public void setParameter(int parameter) {
            this.parameter = parameter;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public void setWireless(boolean wireless) {
            this.wireless = wireless;
        }
    }

    /**
     * Wraps a single int result code, which reads 0 when never set.
     */
    public static class ResultBeanBean implements Serializable {

        private int code;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }
}
