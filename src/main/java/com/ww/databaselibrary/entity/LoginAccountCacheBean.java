/*
 * Keeps one remembered login: a user name, a password string, the last login time and a login
 * count, with an id, and turns itself into JSON through Gson.
 */
package com.ww.databaselibrary.entity;

import com.google.gson.Gson;

public final class LoginAccountCacheBean {

	private long id;

	private String userName;

	private long loginTime;

	private String pwd;

	private int loginCount;

	// Converts a 13-digit millisecond timestamp to seconds
	private final long checkMills(long time) {
		boolean isMillis;
		String valueOf = String.valueOf(time);
		// The length test runs on a fresh String.valueOf(time); a 13-digit value such as
		// 1234567890123 becomes 1234567890.
		isMillis = (String.valueOf(time).length() == 13);

		return isMillis ? time / 1000 : time;

	}

	public final long getId() {
		return this.id;
	}


	public final int getLoginCount() {
		return this.loginCount;
	}


	public final long getLoginTime() {
		return this.loginTime;
	}


	public final java.lang.String getPwd() {
		return this.pwd;
	}


	public final java.lang.String getUserName() {
		return this.userName;
	}


	public final void setId(long id) {
		this.id = id;
	}


	public final void setLoginCount(int loginCount) {
		this.loginCount = loginCount;
	}


	public final void setLoginTime(long loginTime) {
		this.loginTime = loginTime;
	}


	public final void setPwd(java.lang.String pwd) {
		this.pwd = pwd;
	}


	public final void setUserName(java.lang.String userName) {
		this.userName = userName;
	}


	@Override
	public java.lang.String toString() {

		// Gson writes each non-null field, so the output includes userName and pwd whenever they
		// are set.
		Gson gson = new Gson();
		return gson.toJson(this);
	}
}
