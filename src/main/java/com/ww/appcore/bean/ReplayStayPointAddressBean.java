/*
 * Holds two address strings; the snake-case field and getter names are kept exactly as they stand.
 */
package com.ww.appcore.bean;

/**
 * Address of a stay point on a replayed track.
 */
public class ReplayStayPointAddressBean {

	private String formatted_address;
	private String sematic_description;

	public String getFormatted_address() {
		return formatted_address;
	}

	public String getSematic_description() {
		return sematic_description;
	}
}
