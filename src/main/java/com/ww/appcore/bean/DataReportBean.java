/*
 * Holds one row of a device data report. One group of fields covers general tracking data (device
 * identity, ACC status, several timestamps, preformatted duration texts, mileage, overspeed and
 * stay counts, and address, date and time strings). A second group covers one oil event (device,
 * imei, type, variance, address, and start and end times). The only constructor fills just the oil
 * group, so every other field stays null, zero or false until its setter is called. Nothing here
 * computes one field from another; each value is stored exactly as set.
 */
package com.ww.appcore.bean;

public class DataReportBean {

    private String imei;
    private String deviceName, licenseNumber;
    private boolean accStatus;
    /**
     * Plain longs with no stated unit, each 0 until set. No ordering is enforced, so startTime can
     * be set later than endTime.
     */
    private long sysTime, gpsTime, heartTime, startTime, endTime, oilStartTime, oilEndTime;
    /**
     * Ready-made text fields. For example, timeDesc is never derived from startTime and endTime
     * here, so the caller must keep the text and the numbers consistent.
     */
    private String runTime, timeDesc, durationDesc, accTimeDesc, stayTimeDesc;
    /**
     * Two separate floats with no conversion or check between them, so they can hold different
     * values.
     */
    private float mileage, miles;
    private int overspeedNo, stayNo;
    /**
     * address and oilAddress are separate fields, and the constructor sets only oilAddress. The
     * date and time strings are likewise not derived from the long timestamps.
     */
    private String address, oilAddress, date, time;

    /**
     * Filled by the constructor and otherwise independent of the general report fields above.
     */
    private String oilDeviceName, oilImei, oilType, oilVariance;

    /**
     * Sets only the seven oil-event fields, storing them as given; there is no null check and no
     * check that oilEndTime is not before oilStartTime.
     */
    public DataReportBean(String oilDeviceName, String oilImei, String oilType, String oilVariance, String oilAddress,
                          long oilStartTime, long oilEndTime) {
        this.oilDeviceName = oilDeviceName;
        this.oilImei = oilImei;
        this.oilType = oilType;
        this.oilVariance = oilVariance;
        this.oilAddress = oilAddress;
        this.oilStartTime = oilStartTime;
        this.oilEndTime = oilEndTime;
    }

    public String getAccTimeDesc() {
        return accTimeDesc;
    }

    public String getAddress() {
        return address;
    }

    public String getDate() {
        return date;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDurationDesc() {
        return durationDesc;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getGpsTime() {
        return gpsTime;
    }

    public long getHeartTime() {
        return heartTime;
    }

    public String getImei() {
        return imei;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public float getMileage() {
        return mileage;
    }

    public float getMiles() {
        return miles;
    }

    public String getOilAddress() {
        return oilAddress;
    }

    public String getOilDeviceName() {
        return oilDeviceName;
    }

    public long getOilEndTime() {
        return oilEndTime;
    }

    public String getOilImei() {
        return oilImei;
    }

    public long getOilStartTime() {
        return oilStartTime;
    }

    public String getOilType() {
        return oilType;
    }

    public String getOilVariance() {
        return oilVariance;
    }

    public int getOverspeedNo() {
        return overspeedNo;
    }

    public String getRunTime() {
        return runTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getStayNo() {
        return stayNo;
    }

    public String getStayTimeDesc() {
        return stayTimeDesc;
    }

    public long getSysTime() {
        return sysTime;
    }

    public String getTime() {
        return time;
    }

    public String getTimeDesc() {
        return timeDesc;
    }

    public boolean isAccStatus() {
        return accStatus;
    }

    public void setAccStatus(boolean accStatus) {
        this.accStatus = accStatus;
    }

    public void setAccTimeDesc(String accTimeDesc) {
        this.accTimeDesc = accTimeDesc;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDurationDesc(String durationDesc) {
        this.durationDesc = durationDesc;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setGpsTime(long gpsTime) {
        this.gpsTime = gpsTime;
    }

    public void setHeartTime(long heartTime) {
        this.heartTime = heartTime;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    public void setMileage(float mileage) {
        this.mileage = mileage;
    }

    public void setMiles(float miles) {
        this.miles = miles;
    }

    public void setOilAddress(String oilAddress) {
        this.oilAddress = oilAddress;
    }

    public void setOilDeviceName(String oilDeviceName) {
        this.oilDeviceName = oilDeviceName;
    }

    public void setOilEndTime(long oilEndTime) {
        this.oilEndTime = oilEndTime;
    }

    public void setOilImei(String oilImei) {
        this.oilImei = oilImei;
    }

    public void setOilStartTime(long oilStartTime) {
        this.oilStartTime = oilStartTime;
    }

    public void setOilType(String oilType) {
        this.oilType = oilType;
    }

    public void setOilVariance(String oilVariance) {
        this.oilVariance = oilVariance;
    }

    public void setOverspeedNo(int overspeedNo) {
        this.overspeedNo = overspeedNo;
    }

    public void setRunTime(String runTime) {
        this.runTime = runTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStayNo(int stayNo) {
        this.stayNo = stayNo;
    }

    public void setStayTimeDesc(String stayTimeDesc) {
        this.stayTimeDesc = stayTimeDesc;
    }

    public void setSysTime(long sysTime) {
        this.sysTime = sysTime;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimeDesc(String timeDesc) {
        this.timeDesc = timeDesc;
    }
}
