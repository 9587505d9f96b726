package com.ww.tracknew.utils.map.google.bean;

import android.view.View;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.Marker;
import com.ww.mapllibrary.utils.map.bean.MapExtraData;

import app.geo.LatLng2;

/**
 * A marker or bubble drawn on the Google map, cached by tag (markerType 1001 device, 1002 POI).
 */
public class MarkerCacheGoogleBean {
    private final int markerType;
    private Marker marker;
    private LatLng2 latLng;
    private MapExtraData extraData;
    private BitmapDescriptor icon;
    private View view;
    private BitmapDescriptor markerIconView;

    public MarkerCacheGoogleBean(int markerType) {
        this.markerType = markerType;
    }

    public int getMarkerType() { return markerType; }

    public Marker getMarker() { return marker; }

    public void setMarker(Marker marker) { this.marker = marker; }

    public LatLng2 getLatLng() { return latLng; }

    public void setLatLng(LatLng2 latLng) { this.latLng = latLng; }

    public MapExtraData getExtraData() { return extraData; }

    public void setExtraData(MapExtraData extraData) { this.extraData = extraData; }

    public BitmapDescriptor getIcon() { return icon; }

    public void setIcon(BitmapDescriptor icon) { this.icon = icon; }

    public View getView() { return view; }

    public void setView(View view) { this.view = view; }

    public BitmapDescriptor getMarkerIconView() { return markerIconView; }

    public void setMarkerIconView(BitmapDescriptor markerIconView) { this.markerIconView = markerIconView; }
}
