/*
 * Carries only the alarm id, as a long.
 */
package com.ww.appcore.bean;

/**
 * The "custom" JSON of an alarm push: the id of the alarm it announces.
 */
public class PushInfoBean {

	private long deviceAlarmId;

	public long getDeviceAlarmId() {
		return deviceAlarmId;
	}
}
