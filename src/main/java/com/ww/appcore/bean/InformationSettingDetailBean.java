/*
 * A read-only description of one information item. Every field is a string except atAboveInPage,
 * an int flag that is compared with 1 rather than read as a boolean.
 */
package com.ww.appcore.bean;

/**
 * What one information item shows: name, icon and unit, the device field it reads, texts for 1 and 0, and whether it sits in the upper part of the page (1).
 */
public class InformationSettingDetailBean {

	private String name;
	private String icon;
	private String unit;
	private String valueField;
	private String openDesc;
	private String closeDesc;
	private int atAboveInPage;

	public String getName() {
		return name;
	}

	public String getIcon() {
		return icon;
	}

	public String getUnit() {
		return unit;
	}

	public String getValueField() {
		return valueField;
	}

	public String getOpenDesc() {
		return openDesc;
	}

	public String getCloseDesc() {
		return closeDesc;
	}

	public int getAtAboveInPage() {
		return atAboveInPage;
	}
}
