/*
 * Pairs a setting code with its show-or-hide value and the details of what the item shows. value
 * is the only field with a setter.
 */
package com.ww.appcore.bean;

/**
 * One entry of the icon and information display settings (/rest/icon/deploy/app).
 */
public class InformationSettingBean {

	private String code;
	private int value;
	private InformationSettingDetailBean detail;

	public String getCode() {
		return code;
	}

	/**
	 * 1 shows the item, 0 hides it.
	 */
	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public InformationSettingDetailBean getDetail() {
		return detail;
	}
}
