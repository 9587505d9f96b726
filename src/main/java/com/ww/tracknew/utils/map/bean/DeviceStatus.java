/*
 * Gson data object for one device status record whose JSON keys are numeric strings ("1", "4", "7"
 * and so on) mapped to fields through @SerializedName. Latitude, longitude and the address stay as
 * strings and are not parsed here. The getters and setters only read and write fields, with no
 * checks or conversion. stopNum has no annotation, so Gson uses its own field name for it.
 */
package com.ww.tracknew.utils.map.bean;

import com.google.gson.annotations.SerializedName;

public final class DeviceStatus {

    /**
     * Keys are matched as exact strings: a Java field can be renamed freely, but changing an
     * annotation value breaks parsing of existing payloads.
     */
    @SerializedName("1")
    private int accStatus;

    @SerializedName("4")
    private int course;

    /**
     * A key missing from the JSON leaves numeric fields at 0 and string fields at null, since Gson
     * fills fields directly and does not call the setters.
     */
    @SerializedName("7")
    private long gpsTime;

    @SerializedName("8")
    private long heartTime;

    /**
     * Coordinates are text; parse them with a null check, because a missing key leaves them null.
     */
    @SerializedName("9")
    private String lat;

    @SerializedName("10")
    private String lng;

    @SerializedName("11")
    private int locationType;

    /**
     * Key "15" sits between "11" and "12"; field order has no effect on Gson's key mapping.
     */
    @SerializedName("15")
    private String mAddress;

    @SerializedName("12")
    private int speed;

    @SerializedName("13")
    private int status;

    @SerializedName("17")
    private long stayDuration;

    @SerializedName("19")
    private long stayEndTime;

    @SerializedName("16")
    private int stayFlag;

    @SerializedName("18")
    private long stayStartTime;
    private int stopNum;

    public final int getAccStatus() {
        return this.accStatus;
    }

    public final int getCourse() {
        return this.course;
    }

    public final long getGpsTime() {
        return this.gpsTime;
    }

    public final long getHeartTime() {
        return this.heartTime;
    }

    public final String getLat() {
        return this.lat;
    }

    public final String getLng() {
        return this.lng;
    }

    public final int getLocationType() {
        return this.locationType;
    }

    public final String getMAddress() {
        return this.mAddress;
    }

    public final int getSpeed() {
        return this.speed;
    }

    public final int getStatus() {
        return this.status;
    }

    public final long getStayDuration() {
        return this.stayDuration;
    }

    public final long getStayEndTime() {
        return this.stayEndTime;
    }

    public final int getStayFlag() {
        return this.stayFlag;
    }

    public final long getStayStartTime() {
        return this.stayStartTime;
    }

    public final int getStopNum() {
        return this.stopNum;
    }

    public final void setAccStatus(int accStatus) {
        this.accStatus = accStatus;
    }

    public final void setCourse(int course) {
        this.course = course;
    }

    public final void setGpsTime(long gpsTime) {
        this.gpsTime = gpsTime;
    }

    public final void setHeartTime(long heartTime) {
        this.heartTime = heartTime;
    }

    public final void setLat(String lat) {
        this.lat = lat;
    }

    public final void setLng(String lng) {
        this.lng = lng;
    }

    public final void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    public final void setMAddress(String address) {
        this.mAddress = address;
    }

    public final void setSpeed(int speed) {
        this.speed = speed;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setStayDuration(long stayDuration) {
        this.stayDuration = stayDuration;
    }

    public final void setStayEndTime(long stayEndTime) {
        this.stayEndTime = stayEndTime;
    }

    public final void setStayFlag(int stayFlag) {
        this.stayFlag = stayFlag;
    }

    public final void setStayStartTime(long stayStartTime) {
        this.stayStartTime = stayStartTime;
    }

    public final void setStopNum(int stopNum) {
        this.stopNum = stopNum;
    }
}
