/*
 * Stores one cached JSON payload with its id, a type label, an owning account id and a creation
 * time, and prints itself as JSON through Gson.
 */
package com.ww.databaselibrary.entity;

import com.google.gson.Gson;

public final class CacheDataBean {

	private long id;

	private long createTime;

	/**
	 * type and accountId start as empty strings, while json stays null until setJson is called.
	 */
	private String type = "";

	private String json;

	private String accountId = "";

	// Converts a 13-digit millisecond timestamp to seconds
	private final long checkMills(long time) {
		boolean isMillis;
		String valueOf = String.valueOf(time);
		// With 13 digits, such as 1234567890123, the value is divided down to 1234567890; shorter
		// or longer values pass through unchanged.
		isMillis = valueOf.length() == 13;

		return isMillis ? time / 1000 : time;

	}

	public final java.lang.String getAccountId() {
		return this.accountId;
	}


	public final long getCreateTime() {
		return this.createTime;
	}


	public final long getId() {
		return this.id;
	}


	public final java.lang.String getJson() {
		return this.json;
	}


	public final java.lang.String getType() {
		return this.type;
	}


	public final void setAccountId(java.lang.String accountId) {
		this.accountId = accountId;
	}


	public final void setCreateTime(long createTime) {
		this.createTime = createTime;
	}


	public final void setId(long id) {
		this.id = id;
	}


	public final void setJson(java.lang.String json) {
		this.json = json;
	}


	public final void setType(java.lang.String type) {
		this.type = type;
	}


	@Override
	public java.lang.String toString() {
		Gson gson = new Gson();
		return gson.toJson(this);
	}
}
