/*
 * Nests the range totals and the per-day rows under data. totalMileage is a double while totalTime
 * is a string, and each day row is a DataReportBean.
 */
package com.ww.appcore.bean;

import java.util.List;

/**
 * Daily run statistics of a device over a date range.
 */
public class DailyBean {

	private Data data;

	public Data getData() {
		return data;
	}

	/** Totals of the range and one row per day. */
	public static class Data {
		private double totalMileage;
		private String totalTime;
		private List<DataReportBean> tripDayBeans;

		public double getTotalMileage() {
			return totalMileage;
		}

		public String getTotalTime() {
			return totalTime;
		}

		public List<DataReportBean> getTripDayBeans() {
			return tripDayBeans;
		}
	}
}
