/*
 * Holds one oil record: a device name, an IMEI, an address, start and end times, an oil type and
 * an oil variance. The class and its accessors are final, so nothing can subclass or override
 * them.
 */
package com.ww.appcore.bean;

public final class OilBean {

	/**
	 * The string fields start as "", so their getters return an empty string rather than null
	 * until a setter passes null.
	 */
	private String deviceName = "";
	private String imei = "";
	private String address = "";
	/**
	 * Both times start at 0 and are stored exactly as set, with no unit conversion.
	 */
	private long startTime;
	private long endTime;
	private String oilType = "";
	private String oilVariance = "";

	public final String getAddress() {
		return address;
	}

	public final String getDeviceName() {
		return deviceName;
	}

	public final long getEndTime() {
		return endTime;
	}

	public final String getImei() {
		return imei;
	}

	public final String getOilType() {
		return oilType;
	}

	public final String getOilVariance() {
		return oilVariance;
	}

	public final long getStartTime() {
		return startTime;
	}

	public final void setAddress(String address) {
		this.address = address;
	}

	public final void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public final void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public final void setImei(String imei) {
		this.imei = imei;
	}

	public final void setOilType(String oilType) {
		this.oilType = oilType;
	}

	public final void setOilVariance(String oilVariance) {
		this.oilVariance = oilVariance;
	}

	public final void setStartTime(long startTime) {
		this.startTime = startTime;
	}
}
