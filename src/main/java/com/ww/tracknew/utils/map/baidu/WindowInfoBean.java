/*
 * Holds a map marker, its optional bubble marker and bubble view, extra map data and a
 * bubble-layout flag, together with a position copied from the marker when the object is built.
 * The constructor reads latitude and longitude from marker.getPosition() in two separate steps and
 * wraps them in a LatLng2. Either part is left null when the marker or its position is null. Each
 * setter replaces one field on its own, so nothing keeps latLng in step with a marker that changes
 * later.
 */
package com.ww.tracknew.utils.map.baidu;

import android.view.View;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.ww.mapllibrary.utils.map.bean.MapExtraData;

import app.geo.LatLng2;

public final class WindowInfoBean {
    private View bubbleView;
    private MapExtraData extraData;
    private LatLng2 latLng;
    private Marker marker;
    private Marker markerBubble;
    private boolean isBubbleMarker;

    /**
     * @param marker        点标记
     * @param markerBubble  气泡标记
     * @param bubbleView    气泡视图
     * @param extraData     额外信息
     * @param isBubbleMarker 是否启动气泡布局
     */
    public WindowInfoBean(Marker marker, Marker markerBubble, View bubbleView, MapExtraData extraData, boolean isBubbleMarker) {
        this.marker = marker;
        this.markerBubble = markerBubble;
        this.bubbleView = bubbleView;
        this.isBubbleMarker = isBubbleMarker;
        this.extraData = extraData;

        // Both parts start as null, so a missing marker or position gives a LatLng2 of two nulls
        // instead of throwing.
        Double longitude = null;
        LatLng position;
        Double latitude = null;
        if (marker != null && (position = marker.getPosition()) != null) {
            latitude = position.latitude;
        }
        if (marker != null) {
            LatLng position2 = marker.getPosition();
            if (position2 != null) {
                longitude = position2.longitude;
            }
        }
        latLng = new LatLng2(latitude, longitude);
    }

    public final View getBubbleView() {
        return bubbleView;
    }

    public final MapExtraData getExtraData() {
        return extraData;
    }

    public final LatLng2 getLatLng() {
        return latLng;
    }

    public final Marker getMarker() {
        return marker;
    }

    public final Marker getMarkerBubble() {
        return markerBubble;
    }

    public final boolean isBubbleMarker() {
        return isBubbleMarker;
    }

    public final void setBubbleMarker(boolean isBubbleMarker) {
        this.isBubbleMarker = isBubbleMarker;
    }

    public final void setBubbleView(View view) {
        this.bubbleView = view;
    }

    public final void setExtraData(MapExtraData mapExtraData) {
        this.extraData = mapExtraData;
    }

    public final void setLatLng(LatLng2 locationBean) {
        this.latLng = locationBean;
    }

    /**
     * Replaces the marker only; latLng still holds the position read in the constructor, so call
     * setLatLng as well if the stored coordinate must follow the new marker.
     */
    public final void setMarker(Marker marker) {
        this.marker = marker;
    }

    public final void setMarkerBubble(Marker marker) {
        this.markerBubble = marker;
    }
}
