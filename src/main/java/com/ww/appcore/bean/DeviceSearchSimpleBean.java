/*
 * Identifies a device by IMEI and name, with its owning account. It keeps the service end time
 * before and after renewal as long values.
 */
package com.ww.appcore.bean;

/**
 * A device in a batch reply; the renewal times are in seconds, -1 when not renewed.
 */
public class DeviceSearchSimpleBean {

	private String imei;

	private String name;

	private String accountName;

	private long renewBeforeEndTime;

	private long renewAfterEndTime;

	public String getImei() {
		return imei;
	}

	public String getName() {
		return name;
	}

	public String getAccountName() {
		return accountName;
	}

	public long getRenewBeforeEndTime() {
		return renewBeforeEndTime;
	}

	public long getRenewAfterEndTime() {
		return renewAfterEndTime;
	}
}
