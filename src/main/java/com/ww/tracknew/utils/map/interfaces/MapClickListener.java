/*
 * Callback that receives the LatLng2 coordinate of a map click.
 */
package com.ww.tracknew.utils.map.interfaces;

import app.geo.LatLng2;

/**
 * 地图的点击事件
 */
public interface MapClickListener {

    void click(LatLng2 latLng);
}
