/*
 * Pairs a LatLng2 position with MapExtraData for one marker. The constructor stores both
 * references as given, and each setter replaces one of them with no null checks.
 */
package com.ww.tracknew.utils.map.bean;

import com.ww.mapllibrary.utils.map.bean.MapExtraData;

import app.geo.LatLng2;

public final class MarkerInfoBean {

    private LatLng2 latLngCommon;
    private MapExtraData extraData;

    public MarkerInfoBean(LatLng2 latLng2, MapExtraData mapExtraData) {
        this.latLngCommon = latLng2;
        this.extraData = mapExtraData;
    }

    public final MapExtraData getExtraData() {
        return this.extraData;
    }

    public final LatLng2 getLatLngCommon() {
        return this.latLngCommon;
    }

    public final void setExtraData(MapExtraData mapExtraData) {
        this.extraData = mapExtraData;
    }

    public final void setLatLngCommon(LatLng2 latLng2) {
        this.latLngCommon = latLng2;
    }
}
