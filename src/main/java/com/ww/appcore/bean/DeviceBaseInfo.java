/*
 * Coordinates arrive as strings and must be parsed before use. isInChina returns the int flag
 * itself, so compare it with 1.
 */
package com.ww.appcore.bean;

/**
 * Position of a device with its address; inChina is 1 when the point lies in mainland China.
 */
public class DeviceBaseInfo {

	private String address;

	private int inChina;

	private String lat;

	private String lng;

	public String getAddress() {
		return address;
	}

	public int isInChina() {
		return inChina;
	}

	public String getLat() {
		return lat;
	}

	public String getLng() {
		return lng;
	}
}
