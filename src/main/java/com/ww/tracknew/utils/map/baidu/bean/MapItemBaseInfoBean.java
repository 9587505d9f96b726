package com.ww.tracknew.utils.map.baidu.bean;

import android.view.View;

import com.baidu.mapapi.map.Marker;
import com.ww.mapllibrary.utils.map.bean.MapExtraData;

import app.geo.LatLng2;

/**
 * A marker drawn on the Baidu map with its bubble view and extra data, cached by tag.
 */
public class MapItemBaseInfoBean {
    private Marker marker;
    private LatLng2 latLng;
    private String tag;
    private View view;
    private MapExtraData mapExtraData;

    public Marker getMarker() { return marker; }

    public void setMarker(Marker marker) { this.marker = marker; }

    public LatLng2 getLatLng() { return latLng; }

    public void setLatLng(LatLng2 latLng) { this.latLng = latLng; }

    public String getTag() { return tag; }

    public void setTag(String tag) { this.tag = tag; }

    public View getView() { return view; }

    public void setView(View view) { this.view = view; }

    public MapExtraData getMapExtraData() { return mapExtraData; }

    public void setMapExtraData(MapExtraData mapExtraData) { this.mapExtraData = mapExtraData; }
}
