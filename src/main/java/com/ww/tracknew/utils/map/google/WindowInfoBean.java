/*
 * Holds the state of one info window: the marker, its optional bubble marker, the bubble view, the
 * MapExtraData for the point, and whether this entry stands for the bubble marker itself. The
 * position is read from the marker's current location when the bean is built. It is not refreshed
 * when the marker moves, so callers that move markers must call setLatLng. The second constructor
 * fills in defaults from a bit mask and then delegates to the main one.
 */
package com.ww.tracknew.utils.map.google;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.ww.mapllibrary.utils.map.bean.MapExtraData;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.geo.LatLng2;

public final class WindowInfoBean {
    private View bubbleView;
    private MapExtraData extraData;
    private boolean isBubbleMarker;
    private LatLng2 latLng;
    private Marker marker;
    private Marker markerBubble;

    public WindowInfoBean(Marker marker, Marker markerBubble, View bubbleView, MapExtraData extraData, boolean isBubbleMarker) {
        this.marker = marker;
        this.markerBubble = markerBubble;
        this.bubbleView = bubbleView;
        this.isBubbleMarker = isBubbleMarker;
        this.extraData = extraData;
        // If the marker or its position is null, both coordinates are null, and LatLng2 receives
        // them unchanged.
        Double lat = marker != null && marker.getPosition() != null ? marker.getPosition().latitude : null;
        Double lng = marker != null && marker.getPosition() != null ? marker.getPosition().longitude : null;
        this.latLng = new LatLng2(lat, lng);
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
        bubbleView = view;
    }

    public final void setExtraData(MapExtraData mapExtraData) {
        extraData = mapExtraData;
    }

    public final void setLatLng(LatLng2 latLng2) {
        latLng = latLng2;
    }

    /**
     * Swapping the marker does not recompute latLng, which still holds the position taken at
     * construction.
     */
    public final void setMarker(Marker marker) {
        this.marker = marker;
    }

    public final void setMarkerBubble(Marker marker) {
        markerBubble = marker;
    }

    // Default-argument constructor: bits set in mask select the default value of extraData (8) and isBubbleMarker (16)
    public WindowInfoBean(Marker marker, Marker markerBubble, View bubbleView, MapExtraData extraData, boolean isBubbleMarker, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, mask 24 sets both bits, so extraData becomes null and isBubbleMarker
        // becomes false whatever was passed. Mask 8 resets only extraData, and mask 0 keeps every
        // argument.
        this(marker, markerBubble, bubbleView, (mask & 8) != 0 ? null : extraData, (mask & 16) != 0 ? false : isBubbleMarker);
    }
}
