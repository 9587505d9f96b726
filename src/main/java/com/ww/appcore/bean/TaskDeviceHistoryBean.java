/*
 * One row per device of a task run, with its status and response. sendTime and responseTime are in
 * seconds, so multiply them by 1000 to use them as millisecond times.
 */
package com.ww.appcore.bean;

/**
 * One device of a command task run; times in seconds, 0 when not sent or not answered.
 */
public class TaskDeviceHistoryBean {

	private String imei;
	private String deviceName;
	private int status;
	private long sendTime;
	private String response;
	private long responseTime;

	public String getImei() {
		return imei;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public int getStatus() {
		return status;
	}

	public long getSendTime() {
		return sendTime;
	}

	public String getResponse() {
		return response;
	}

	public long getResponseTime() {
		return responseTime;
	}
}
