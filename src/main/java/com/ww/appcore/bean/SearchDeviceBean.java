/*
 * One search hit; read id as an IMEI only when type is 2.
 */
package com.ww.appcore.bean;

/**
 * A device or account matching a search: id is the IMEI of a device (type 2).
 */
public class SearchDeviceBean {

	private String id;
	private String name;
	private int type;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getType() {
		return type;
	}
}
