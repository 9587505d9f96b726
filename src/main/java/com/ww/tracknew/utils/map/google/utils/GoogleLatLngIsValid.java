/*
 * Checks coordinates against strict bounds: latitude must lie strictly between -90 and 90, and
 * longitude strictly between -180 and 180. The LatLng2 overload returns false for null and
 * otherwise delegates to the two-double check.
 */
package com.ww.tracknew.utils.map.google.utils;

import app.geo.LatLng2;

/**
 * 判断经纬度是否正确
 */
public final class GoogleLatLngIsValid {
    public static final GoogleLatLngIsValid INSTANCE = new GoogleLatLngIsValid();

    private GoogleLatLngIsValid() {
    }

    /**
     * 判断的经纬度
     */
    public final boolean isValid(LatLng2 latLng) {
        if (latLng != null) {
            return INSTANCE.isValid(latLng.lat, latLng.lng);
        }
        return false;
    }

    /**
     * 判断的经纬度
     */
    public final boolean isValid(double lat, double lng) {
        return isValidLatitude(lat) && isValidLongitude(lng);
    }

    /**
     * 判断的纬度是否正确
     */
    public final boolean isValidLatitude(double latitude) {
        // An exact 90.0 fails, and so does NaN, because every comparison with NaN is false.
        return latitude > -90.0d && latitude < 90.0d;
    }

    /**
     * 判断的经度是否正确
     */
    public final boolean isValidLongitude(double longitude) {
        return longitude > -180.0d && longitude < 180.0d;
    }
}
