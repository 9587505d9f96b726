/*
 * Mutable holder for a point of interest: an icon id, a name, a string id and a position. The
 * position is kept both as lat/lng doubles and as a LatLng2 that is built lazily. setLatLng copies
 * a non-null point into the doubles. setLat and setLng change only the doubles, so once getLatLng
 * has cached a LatLng2, later setLat or setLng calls do not change the cached object.
 */
package com.ww.tracknew.utils.poi.bean;

import kotlin.jvm.internal.Intrinsics;

import app.geo.LatLng2;

/**
 * 通用的
 */
public final class PoiCommonBean {
    private int iconId;
    private String poiName;
    /**
     * The id starts as an empty string, and its setter rejects null, so it never holds null
     * through this class.
     */
    private String id = "";
    private double lat;
    private double lng;
    private LatLng2 latLng;

    public final int getIconId() {
        return this.iconId;
    }

    public final String getId() {
        return this.id;
    }

    public final double getLat() {
        return this.lat;
    }

    public final LatLng2 getLatLng() {
        // The first call builds the LatLng2 from the current doubles. If nothing has been set,
        // that is (0.0, 0.0).
        if (this.latLng == null) {
            this.latLng = new LatLng2(Double.valueOf(this.lat), Double.valueOf(this.lng));
        }
        return this.latLng;
    }

    public final double getLng() {
        return this.lng;
    }

    public final String getPoiName() {
        return this.poiName;
    }

    public final void setIconId(int i) {
        this.iconId = i;
    }

    public final void setId(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.id = str;
    }

    public final void setLat(double d) {
        this.lat = d;
    }

    public final void setLatLng(LatLng2 latLng) {
        this.latLng = latLng;
        // Passing null clears the cache but keeps the old doubles, so the next getLatLng rebuilds
        // the point from them.
        if (latLng != null) {
            this.lat = latLng.lat;
            this.lng = latLng.lng;
        }
    }

    public final void setLng(double d) {
        this.lng = d;
    }

    public final void setPoiName(String str) {
        this.poiName = str;
    }
}
