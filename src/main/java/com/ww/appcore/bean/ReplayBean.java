/*
 * Holds a replay track: a device IMEI and name, a status code and a list of history points. Each
 * Histories entry is mapped by Gson from numeric string keys, such as "7" for gpsTime. The four
 * time getters scale their stored values by 1000, while the matching setters store their arguments
 * unchanged.
 */
package com.ww.appcore.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReplayBean {

	/**
	 * imei :
	 * name :
	 * histories : [...]
	 * resultBean : {"code":0}
	 */

	private String imei;
	private String name;
	private ResultBean resultBean;
	private List<Histories> histories;

	public List<Histories> getHistories() {
		return histories;
	}

	public String getImei() {
		return imei;
	}

	public String getName() {
		return name;
	}

	public ResultBean getResultBean() {
		return resultBean;
	}

	public void setHistories(List<Histories> histories) {
		this.histories = histories;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setResultBean(ResultBean resultBean) {
		this.resultBean = resultBean;
	}

	public static class ResultBean {
		/**
		 * code : 0
		 */

		private int code;

		public int getCode() {
			return code;
		}

		public void setCode(int code) {
			this.code = code;
		}
	}

	public static class Histories {
		/**
		 * 1 : 0
		 * 4 : 104
		 * 7 : 1538543884
		 * 8 : 1538557783
		 * 9 :
		 * 10 :
		 * 11 : 1
		 * 12 : 414
		 * 13 : 1
		 * 15 :
		 */

		@SerializedName("1")
		private int accStatus;
		@SerializedName("15")
		private String address;
		@SerializedName("4")
		private int course;
		@SerializedName("7")
		private long gpsTime;
		@SerializedName("8")
		private long heartTime;
		/**
		 * Lat, lng, address, mileage and the stay fields are strings. A reply with empty values,
		 * such as "9 :" in the sample, parses without error.
		 */
		@SerializedName("9")
		private String lat;
		@SerializedName("10")
		private String lng;
		@SerializedName("11")
		private int locationType;
		/**
		 * 20 : 0
		 */

		@SerializedName("20")
		private String mileage;
		@SerializedName("12")
		private int speed;
		@SerializedName("13")
		private int status;
		@SerializedName("17")
		private String stayDuration;
		@SerializedName("19")
		private long stayEndTime;
		@SerializedName("16")
		private String stayFlag;
		@SerializedName("18")
		private long stayStartTime;

		public int getAccStatus() {
			return accStatus;
		}

		public String getAddress() {
			return address;
		}

		public int getCourse() {
			return course;
		}

		/**
		 * Example: a stored 1538543884 comes back as 1538543884000. setGpsTime expects the
		 * unscaled value, so pass the value as it came from the reply, not the one read from here.
		 */
		public long getGpsTime() {
			return gpsTime * 1000;
		}

		/**
		 * Scaled by 1000 in the same way as getGpsTime.
		 */
		public long getHeartTime() {
			return heartTime * 1000;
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

		public String getMileage() {
			return mileage;
		}

		public int getSpeed() {
			return speed;
		}

		public int getStatus() {
			return status;
		}

		public String getStayDuration() {
			return stayDuration;
		}

		/**
		 * Scaled by 1000, like the other time getters. setStayEndTime stores its argument
		 * unscaled.
		 */
		public long getStayEndTime() {
			return stayEndTime * 1000;
		}

		public String getStayFlag() {
			return stayFlag;
		}

		public long getStayStartTime() {
			return stayStartTime * 1000;
		}

		/**
		 * Returns the same int as getAccStatus, despite the is prefix.
		 */
		public int isAccStatus() {
			return accStatus;
		}

		public void setAccStatus(int accStatus) {
			this.accStatus = accStatus;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public void setCourse(int course) {
			this.course = course;
		}

		public void setGpsTime(long gpsTime) {
			this.gpsTime = gpsTime;
		}

		public void setHeartTime(long heartTime) {
			this.heartTime = heartTime;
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

		public void setSpeed(int speed) {
			this.speed = speed;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		public void setStayDuration(String stayDuration) {
			this.stayDuration = stayDuration;
		}

		public void setStayEndTime(long stayEndTime) {
			this.stayEndTime = stayEndTime;
		}

		public void setStayFlag(String stayFlag) {
			this.stayFlag = stayFlag;
		}

		public void setStayStartTime(long stayStartTime) {
			this.stayStartTime = stayStartTime;
		}
	}
}
