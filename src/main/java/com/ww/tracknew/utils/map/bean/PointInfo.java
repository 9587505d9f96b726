/*
 * A node for one track point. It holds a position, GPS time, status, distance, rotation and the
 * DeviceStatus it came from. It also links to a previous node, previous and next real nodes and a
 * realBean. These links are plain references set by callers, and nothing here keeps them
 * consistent. Coordinates start at Double.MIN_VALUE to mean "not set". latLng() recomputes
 * isLatLngEffective from them each time it runs.
 */
package com.ww.tracknew.utils.map.bean;

import app.geo.LatLng2;

public final class PointInfo {
    private DeviceStatus bean;
    private float distance;
    private boolean isEndPoint;
    /**
     * Starts true and is overwritten by every latLng() call, so a value set through
     * setLatLngEffective lasts only until the next latLng().
     */
    private boolean isLatLngEffective = true;
    private boolean isStartPoint;
    private boolean isVirtualPoint;
    private long gpsTime;
    private int status;
    /**
     * Double.MIN_VALUE is the smallest positive double (4.9E-324), not a negative number; latLng()
     * treats exactly this value as unset, while 0.0 counts as a set coordinate.
     */
    private double lat = Double.MIN_VALUE;
    private double lng = Double.MIN_VALUE;
    private int number = 1;
    private float rotate;
    private PointInfo lastNode;
    private PointInfo lastRealNode;
    private PointInfo nextRealNode;
    private PointInfo realBean;

    public final DeviceStatus getBean() {
        return this.bean;
    }

    public final float getDistance() {
        return this.distance;
    }

    public final long getGpsTime() {
        return this.gpsTime;
    }

    public final PointInfo getLastNode() {
        return this.lastNode;
    }

    public final PointInfo getLastRealNode() {
        return this.lastRealNode;
    }

    public final double getLat() {
        return this.lat;
    }

    public final double getLng() {
        return this.lng;
    }

    public final PointInfo getNextRealNode() {
        return this.nextRealNode;
    }

    public final int getNumber() {
        return this.number;
    }

    public final PointInfo getRealBean() {
        return this.realBean;
    }

    public final float getRotate() {
        return this.rotate;
    }

    public final int getStatus() {
        return this.status;
    }

    public final boolean isEndPoint() {
        return this.isEndPoint;
    }

    public final boolean isLatLngEffective() {
        return this.isLatLngEffective;
    }

    public final boolean isStartPoint() {
        return this.isStartPoint;
    }

    public final boolean isVirtualPoint() {
        return this.isVirtualPoint;
    }

    /**
     * Builds the LatLng2 from the raw fields even when they are unset. For example, lat 30.5 with
     * lng never set gives LatLng2(30.5, 4.9E-324) and sets isLatLngEffective to false. Read
     * isLatLngEffective() after this call, because the flag is refreshed only here.
     */
    public final LatLng2 latLng() {
        // Reset first so that a point whose coordinates were filled in since the last call becomes
        // valid again.
        this.isLatLngEffective = true;
        double latitude = this.lat;

        // Double.MIN_VALUE marks a coordinate that was never set
        boolean latUnset = latitude == Double.MIN_VALUE;

        // One unset coordinate is enough to mark the point invalid.
        if (latUnset || this.lng == Double.MIN_VALUE) {
            this.isLatLngEffective = false;
        }
        return new LatLng2(latitude, this.lng);
    }

    public final void setBean(DeviceStatus deviceStatus) {
        this.bean = deviceStatus;
    }

    public final void setDistance(float distance) {
        this.distance = distance;
    }

    public final void setEndPoint(boolean isEndPoint) {
        this.isEndPoint = isEndPoint;
    }

    public final void setGpsTime(long gpsTime) {
        this.gpsTime = gpsTime;
    }

    public final void setLastNode(PointInfo pointInfo) {
        this.lastNode = pointInfo;
    }

    public final void setLastRealNode(PointInfo pointInfo) {
        this.lastRealNode = pointInfo;
    }

    public final void setLat(double lat) {
        this.lat = lat;
    }

    public final void setLatLngEffective(boolean isLatLngEffective) {
        this.isLatLngEffective = isLatLngEffective;
    }

    public final void setLng(double lng) {
        this.lng = lng;
    }

    public final void setNextRealNode(PointInfo pointInfo) {
        this.nextRealNode = pointInfo;
    }

    public final void setNumber(int number) {
        this.number = number;
    }

    public final void setRealBean(PointInfo pointInfo) {
        this.realBean = pointInfo;
    }

    public final void setRotate(float rotate) {
        this.rotate = rotate;
    }

    public final void setStartPoint(boolean isStartPoint) {
        this.isStartPoint = isStartPoint;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setVirtualPoint(boolean isVirtualPoint) {
        this.isVirtualPoint = isVirtualPoint;
    }

    @Override
    public String toString() {
        // Prints only the coordinates; unset ones appear as 4.9E-324.
        return "PointInfo(lat=" + this.lat + ", lng=" + this.lng + ')';
    }
}
