/*
 * Records one instruction sent to a device: what was sent, to which device, when it was sent and
 * answered, and the status and message that came back, along with whether it has been uploaded. It
 * is a plain holder with accessors and no conversion or checks, so timestamps and flags are stored
 * exactly as the caller gives them.
 */
package com.ww.databaselibrary.entity;

public final class BlueToothInstructBean {

	/**
	 * 设备名称
	 */
	private String deviceName = "";

	/**
	 * 创建时间毫秒
	 */
	private long createTimeMills;

	/**
	 * No constructor assigns it, so it stays 0 until setId is called.
	 */
	private long id;

	/**
	 * Defaults to an empty string, like the other text fields except loginName, which stays null
	 * until set.
	 */
	private String imei = "";

	/**
	 * 指令发送内容
	 */
	private String content = "";

	/**
	 * 是否已上传
	 */
	private long upload;

	/**
	 * 指令名称
	 */
	private String instructName = "";

	/**
	 * 指令发送时间
	 */
	private long sendingTime;

	/**
	 * 指令回复时间
	 */
	private long responseTime;

	/**
	 * 指令状态
	 */
	private String commandStatus = "";


	/**
	 * 登录名
	 */
	private String loginName;

	/**
	 * 指令返回消息
	 */
	private String commandMessage = "";

	public final java.lang.String getCommandMessage() {
		return this.commandMessage;
	}


	public final java.lang.String getCommandStatus() {
		return this.commandStatus;
	}


	public final java.lang.String getContent() {
		return this.content;
	}


	public final long getCreateTimeMills() {
		return this.createTimeMills;
	}


	public final java.lang.String getDeviceName() {
		return this.deviceName;
	}


	public final long getId() {
		return this.id;
	}


	public final java.lang.String getImei() {
		return this.imei;
	}


	public final java.lang.String getInstructName() {
		return this.instructName;
	}

	public final java.lang.String getLoginName() {
		return this.loginName;
	}


	public final long getResponseTime() {
		return this.responseTime;
	}


	public final long getSendingTime() {
		return this.sendingTime;
	}


	public final long getUpload() {
		return this.upload;
	}

	public final void setCommandMessage(java.lang.String commandMessage) {
		this.commandMessage = commandMessage;
	}

	public final void setCommandStatus(java.lang.String commandStatus) {
		this.commandStatus = commandStatus;
	}

	public final void setContent(java.lang.String content) {
		this.content = content;
	}


	public final void setCreateTimeMills(long createTimeMills) {
		this.createTimeMills = createTimeMills;
	}


	public final void setDeviceName(java.lang.String deviceName) {
		this.deviceName = deviceName;
	}


	public final void setId(long id) {
		this.id = id;
	}


	public final void setImei(java.lang.String imei) {
		this.imei = imei;
	}


	public final void setInstructName(java.lang.String instructName) {
		this.instructName = instructName;
	}


	public final void setLoginName(java.lang.String loginName) {
		this.loginName = loginName;
	}

	/**
	 * Neither this setter nor setSendingTime compares the two times, so values are kept exactly as
	 * passed.
	 */
	public final void setResponseTime(long responseTime) {
		this.responseTime = responseTime;
	}


	public final void setSendingTime(long sendingTime) {
		this.sendingTime = sendingTime;
	}


	/**
	 * Accepts any long; nothing here limits it to particular values, so callers must agree on what
	 * each value means.
	 */
	public final void setUpload(long upload) {
		this.upload = upload;
	}


}
