/*
 * Carries a single value, riskUserName, which can only be read through its getter.
 */
package com.ww.appcore.bean;

/**
 * The logged-in user.
 */
public class UserInfo {

	private String riskUserName;

	public String getRiskUserName() {
		return riskUserName;
	}
}
