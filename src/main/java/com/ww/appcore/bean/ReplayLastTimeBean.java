/*
 * Holds two raw times, gpsTime and onlyGpsTime. They are stored and returned exactly as set, with
 * none of the ×1000 scaling that ReplayBean.Histories applies.
 */
package com.ww.appcore.bean;

public final class ReplayLastTimeBean {

	private long gpsTime;
	private long onlyGpsTime;

	public final long getGpsTime() {
		return gpsTime;
	}

	public final long getOnlyGpsTime() {
		return onlyGpsTime;
	}

	public final void setGpsTime(long gpsTime) {
		this.gpsTime = gpsTime;
	}

	public final void setOnlyGpsTime(long onlyGpsTime) {
		this.onlyGpsTime = onlyGpsTime;
	}
}
