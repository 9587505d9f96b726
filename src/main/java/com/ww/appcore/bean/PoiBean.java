/*
 * A final point of interest with an id, a latitude and longitude as doubles, a name and an int
 * icon.
 */
package com.ww.appcore.bean;

public final class PoiBean {

	/**
	 * Id and name start as ""; coordinates and icon start at 0.
	 */
	private String id = "";
	private double lat;
	private double lng;
	private String name = "";
	private int icon;

	public final int getIcon() {
		return icon;
	}

	public final String getId() {
		return id;
	}

	public final double getLat() {
		return lat;
	}

	public final double getLng() {
		return lng;
	}

	public final String getName() {
		return name;
	}

	public final void setIcon(int icon) {
		this.icon = icon;
	}

	public final void setId(String id) {
		this.id = id;
	}

	public final void setLat(double lat) {
		this.lat = lat;
	}

	public final void setLng(double lng) {
		this.lng = lng;
	}

	public final void setName(String name) {
		this.name = name;
	}
}
