/*
 * Keeps the account's role strings and tests them against two constants.
 */
package com.ww.appcore.bean;

import java.util.List;

/**
 * Roles of an account (/rest/account/roles); each role names one thing the account may do.
 */
public class DevicePermission extends MessageResult {

	public static final String ROLE_SPEED_LIMIT = "speedLimit";

	public static final String ROLE_SEND_INSTRUCTION = "sendInstruction";

	private List<String> roles;

	public List<String> getRoles() {
		return roles;
	}

	/**
	 * Checks the list passed in, not the roles field, so pass getRoles() to test this reply. Null
	 * gives false.
	 */
	public boolean isSpeedLimit(List<String> roles) {
		return roles != null && roles.contains(ROLE_SPEED_LIMIT);
	}

	public boolean hasSendInstruction(List<String> roles) {
		return roles != null && roles.contains(ROLE_SEND_INSTRUCTION);
	}
}
