/*
 * Holds one text record with an id, its content and a creation time, and renders itself as JSON
 * through Gson. The content constructor stamps the creation time from the system clock, while the
 * no-arg constructor and the setters leave every field to the caller.
 */
package com.ww.databaselibrary.entity;

import com.google.gson.Gson;

public final class ApiBean {

	private long id;

	private String content;

	private long createTime;

	private String createTimeStr;

	public ApiBean() {
	}

	public ApiBean(String content) {
		long currentTimeMillis = System.currentTimeMillis();
		// The clock value is in milliseconds, so checkMills stores it in seconds; for example
		// 1234567890123 has 13 digits and becomes 1234567890.
		this.createTime = checkMills(currentTimeMillis);
		this.content = content;
	}

	// Converts a 13-digit millisecond timestamp to seconds
	private final long checkMills(long time) {
		boolean isMillis;
		String valueOf = String.valueOf(time);
		isMillis = valueOf.length() == 13;

		return isMillis ? time / 1000 : time;

	}

	public final java.lang.String getContent() {
		return this.content;
	}

	public final long getCreateTime() {
		return this.createTime;
	}

	public final java.lang.String getCreateTimeStr() {
		return this.createTimeStr;
	}


	public final long getId() {
		return this.id;
	}


	public final void setContent(java.lang.String content) {
		this.content = content;
	}


	public final void setCreateTime(long createTime) {
		this.createTime = createTime;
	}


	public final void setCreateTimeStr(java.lang.String createTimeStr) {
		this.createTimeStr = createTimeStr;
	}


	public final void setId(long id) {
		this.id = id;
	}


	@Override
	public java.lang.String toString() {
		Gson gson = new Gson();
		return gson.toJson(this);
	}
}
