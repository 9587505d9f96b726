/*
 * Groups a map marker, its bubble marker, the bubble's view and a Bundle of extra data. The
 * coordinates are copied from the marker's position once, at construction. They stay as they were
 * when the marker later moves, until setLatLng or a new bean replaces them.
 */
package com.ww.tracknew.utils.map.google;

import android.os.Bundle;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.ww.track.widget.BubbleView;

import app.geo.LatLng2;

public final class MarkerBean {
    private BubbleView bubbleView;
    private Bundle bundle;
    private LatLng2 latLng;
    private Marker marker;
    private Marker markerBubble;

    public MarkerBean(Marker marker, Marker markerBubble, BubbleView bubbleView, Bundle bundle) {
        this.marker = marker;
        this.markerBubble = markerBubble;
        this.bubbleView = bubbleView;
        this.bundle = bundle;
        // A null marker or position gives null coordinates, which are handed to LatLng2 as they
        // are.
        Double lat = marker != null && marker.getPosition() != null ? marker.getPosition().latitude : null;
        Double lng = marker != null && marker.getPosition() != null ? marker.getPosition().longitude : null;
        this.latLng = new LatLng2(lat, lng);
    }

    public final BubbleView getBubbleView() {
        return bubbleView;
    }

    public final Bundle getBundle() {
        return bundle;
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

    public final void setBubbleView(BubbleView bubbleView) {
        this.bubbleView = bubbleView;
    }

    public final void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public final void setLatLng(LatLng2 latLng2) {
        this.latLng = latLng2;
    }

    /**
     * Replacing the marker leaves latLng pointing at the old marker's position; update it
     * separately with setLatLng if it must match.
     */
    public final void setMarker(Marker marker) {
        this.marker = marker;
    }

    public final void setMarkerBubble(Marker marker) {
        this.markerBubble = marker;
    }
}
