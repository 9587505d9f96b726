/*
 * Carries the account's alarm types alongside MessageResult's code and result. needAlarm is the
 * only field with a setter, so it is the one value callers can change in place.
 */
package com.ww.appcore.bean;

import java.util.List;

/**
 * Alarm types of the account, each with whether it rings as a long alarm.
 */
public class AlarmTypeBean extends MessageResult {

	private List<AlarmType> beanList;

	public List<AlarmType> getBeanList() {
		return beanList;
	}

	/** One alarm type. */
	public static class AlarmType {
		private int alarmTypeId;
		private String name;
		private boolean needAlarm;

		public int getAlarmTypeId() {
			return alarmTypeId;
		}

		public String getName() {
			return name;
		}

		public boolean isNeedAlarm() {
			return needAlarm;
		}

		public void setNeedAlarm(boolean needAlarm) {
			this.needAlarm = needAlarm;
		}
	}
}
