/*
 * Lets an Android animator move a LatLng2 by blending latitude and longitude linearly.
 */
package com.ww.tracknew.utils.map;

import android.animation.TypeEvaluator;

import app.geo.LatLng2;

/**
 * 按比例在起止坐标之间线性插值
 */

public class LatLngEvaluator implements TypeEvaluator<LatLng2> {


    @Override
    public LatLng2 evaluate(float fraction,  LatLng2 startValue,  LatLng2 endValue) {
        // For example, start 10, end 20 and fraction 0.25 give 12.5. Fractions outside 0..1
        // extrapolate past the endpoints.
        double lat = startValue.lat+(endValue.lat-startValue.lat)*fraction;
        double lng = startValue.lng+(endValue.lng-startValue.lng)*fraction;

        return new LatLng2(lat,lng);
    }
}
