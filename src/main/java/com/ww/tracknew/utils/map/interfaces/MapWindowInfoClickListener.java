/*
 * Click callback for a map point, passing an event type, its coordinate and extra data.
 */
package com.ww.tracknew.utils.map.interfaces;

import com.ww.mapllibrary.utils.map.bean.MapExtraData;

import app.geo.LatLng2;

/**
 * 点击坐标点以后的点击事件
 */
public interface MapWindowInfoClickListener {

    void click(int eventType, LatLng2 latLng, MapExtraData mapExtraData);
}
