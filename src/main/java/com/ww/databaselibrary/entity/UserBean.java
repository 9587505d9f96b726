/*
 * Describes one user session: login name, login and logout times, token and user id, together with
 * the device model, SDK version and app version captured when it is built. The four-argument
 * constructor is the only one, so each instance reads device and app details at creation, and
 * toString serializes the result with Gson.
 */
package com.ww.databaselibrary.entity;

import com.blankj.utilcode.util.AppUtils;
import com.google.gson.Gson;

import device.DeviceInfo;

public final class UserBean {

	/**
	 * The constructor does not set it, so it stays 0 until setUserId is called.
	 */
	private long userId;

	private String loginName;

	private long loginTime;

	private long logOutTime;


	private String deviceModel;

	private String sdkVersion;

	private String token;

	/**
	 * Filled only through setLoginTimeStr; the constructor does not derive it from loginTime.
	 */
	private String loginTimeStr;

	private String appVersion;

	public final java.lang.String getAppVersion() {
		return this.appVersion;
	}


	public final java.lang.String getDeviceModel() {
		return this.deviceModel;
	}


	public final long getLogOutTime() {
		return this.logOutTime;
	}


	public final java.lang.String getLoginName() {
		return this.loginName;
	}


	public final long getLoginTime() {
		return this.loginTime;
	}


	public final java.lang.String getLoginTimeStr() {
		return this.loginTimeStr;
	}


	public final java.lang.String getSdkVersion() {
		return this.sdkVersion;
	}


	public final java.lang.String getToken() {
		return this.token;
	}


	public final long getUserId() {
		return this.userId;
	}


	public final void setAppVersion(java.lang.String appVersion) {
		this.appVersion = appVersion;
	}


	public final void setDeviceModel(java.lang.String deviceModel) {
		this.deviceModel = deviceModel;
	}


	public final void setLogOutTime(long logOutTime) {
		this.logOutTime = logOutTime;
	}


	public final void setLoginName(java.lang.String loginName) {
		this.loginName = loginName;
	}


	public final void setLoginTime(long loginTime) {
		this.loginTime = loginTime;
	}


	public final void setLoginTimeStr(java.lang.String loginTimeStr) {
		this.loginTimeStr = loginTimeStr;
	}


	public final void setSdkVersion(java.lang.String sdkVersion) {
		this.sdkVersion = sdkVersion;
	}


	public final void setToken(java.lang.String token) {
		this.token = token;
	}


	public final void setUserId(long userId) {
		this.userId = userId;
	}


	public UserBean(String loginName, long loginTime, long logOutTime, String token) {
		this.loginName = loginName;
		this.loginTime = loginTime;
		this.logOutTime = logOutTime;

		this.deviceModel = DeviceInfo.getDeviceModel();
		// The SDK version is turned into text with String.valueOf before being stored.
		this.sdkVersion = String.valueOf(DeviceInfo.getSdkVersion());

		// AppUtils.getAppVersionName supplies the version name of the running app.
		this.appVersion = AppUtils.getAppVersionName();

		this.token = token;

	}

	@Override
	public java.lang.String toString() {
		Gson gson = new Gson();
		return gson.toJson(this);
	}
}
