/*
 * Carries the timing and outcome of one request: its address, method, status code, cost in
 * milliseconds, start time and error text, plus client details such as language, SDK, app version
 * and device model. Every field is read and written through plain accessors, and toString turns
 * the object into JSON with Gson.
 */
package com.ww.databaselibrary.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

public final class ApiTimeBean {

	@Expose(deserialize = false, serialize = false)
	private long id;

	/**
	 * Starts as an empty string rather than null, so getAppType returns "" until a value is set.
	 */
	@Expose(serialize = true, deserialize = true)
	private String appType = "";

	@Expose(serialize = true, deserialize = true)
	private long costMillis;

	@Expose(serialize = true, deserialize = true)
	private String errorMsg;


	@Expose(serialize = true, deserialize = true)
	private int statusCode;

	@Expose(serialize = true, deserialize = true)
	private String url;

	@Expose(serialize = true, deserialize = true)
	private long requestStartTime;


	@Expose(serialize = true, deserialize = true)
	private String lang;

	@Expose(serialize = true, deserialize = true)
	private String ip;

	@Expose(serialize = true, deserialize = true)
	private String method;

	private String loginName;

	@Expose(serialize = true, deserialize = true)
	private String sdk;


	@Expose(serialize = true, deserialize = true)
	private java.lang.String appVersion;


	@Expose(serialize = true, deserialize = true)
	private java.lang.String deviceModel;


	// Converts a 13-digit millisecond timestamp to seconds
	private final long checkMills(long time) {
		boolean isMillis;
		java.lang.String valueOf = java.lang.String.valueOf(time);
		// Only the digit count decides: 1234567890123 has 13 digits and returns 1234567890, while
		// a 10-digit seconds value or any other length comes back unchanged.
		isMillis = valueOf.length() == 13;

		return isMillis ? time / 1000 : time;

	}

	public final java.lang.String getAppType() {
		return this.appType;
	}


	public final java.lang.String getAppVersion() {
		return this.appVersion;
	}


	public final long getCostMillis() {
		return this.costMillis;
	}


	public final java.lang.String getDeviceModel() {
		return this.deviceModel;
	}


	public final java.lang.String getErrorMsg() {
		return this.errorMsg;
	}


	public final long getId() {
		return this.id;
	}


	public final java.lang.String getIp() {
		return this.ip;
	}


	public final java.lang.String getLang() {
		return this.lang;
	}


	public final java.lang.String getLoginName() {
		return this.loginName;
	}


	public final java.lang.String getMethod() {
		return this.method;
	}


	public final long getRequestStartTime() {
		return this.requestStartTime;
	}


	public final java.lang.String getSdk() {
		return this.sdk;
	}


	public final int getStatusCode() {
		return this.statusCode;
	}


	public final java.lang.String getUrl() {
		return this.url;
	}


	public final void setAppType(java.lang.String appType) {
		this.appType = appType;
	}


	public final void setAppVersion(java.lang.String appVersion) {
		this.appVersion = appVersion;
	}


	public final void setCostMillis(long costMillis) {
		this.costMillis = costMillis;
	}


	public final void setDeviceModel(java.lang.String deviceModel) {
		this.deviceModel = deviceModel;
	}


	public final void setErrorMsg(java.lang.String errorMsg) {
		this.errorMsg = errorMsg;
	}


	public final void setId(long id) {
		this.id = id;
	}


	public final void setIp(java.lang.String ip) {
		this.ip = ip;
	}


	public final void setLang(java.lang.String lang) {
		this.lang = lang;
	}


	public final void setLoginName(java.lang.String loginName) {
		this.loginName = loginName;
	}


	public final void setMethod(java.lang.String method) {
		this.method = method;
	}

	public final void setRequestStartTime(long requestStartTime) {
		this.requestStartTime = requestStartTime;
	}


	public final void setSdk(java.lang.String sdk) {
		this.sdk = sdk;
	}


	public final void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}


	public final void setUrl(java.lang.String url) {
		this.url = url;
	}


	@Override
	public java.lang.String toString() {
		Gson gson = new Gson();
		return gson.toJson(this);
	}
}
