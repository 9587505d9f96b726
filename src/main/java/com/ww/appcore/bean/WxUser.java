/*
 * Exposes only profile_image_url, through a getter named to match the field.
 */
package com.ww.appcore.bean;

/**
 * 微信授权返回的用户信息
 */
public class WxUser {

	private String profile_image_url;

	public String getProfile_image_url() {
		return profile_image_url;
	}
}
