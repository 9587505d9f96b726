/*
 * Adds the binding flag, user name and login token to MessageResult's fields. The flag is an int,
 * not a boolean, so compare it with 1.
 */
package com.ww.appcore.bean;

/**
 * 第三方账号绑定查询结果：hasBoundToUser 为 1 时可用 appLoginToken 登录 userName
 */
public class CheckAuthResult extends MessageResult {

	private int hasBoundToUser;

	private String userName;

	private String appLoginToken;

	public int getHasBoundToUser() {
		return hasBoundToUser;
	}

	public String getUserName() {
		return userName;
	}

	public String getAppLoginToken() {
		return appLoginToken;
	}
}
