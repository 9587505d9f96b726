/*
 * A plain code-and-message reply with its own two fields; it does not extend MessageResult.
 */
package com.ww.appcore.bean;

/**
 * Reply to a card submission or renewal: code 0 on success, else message says why.
 */
public class CardSubmitInfo {

	private int code;
	private String message;

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}
}
