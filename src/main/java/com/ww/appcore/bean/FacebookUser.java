/*
 * Keeps only the user's icon address from the authorization result.
 */
package com.ww.appcore.bean;

/**
 * Facebook 授权返回的用户信息
 */
public class FacebookUser {

	private String iconurl;

	public String getIconurl() {
		return iconurl;
	}
}
