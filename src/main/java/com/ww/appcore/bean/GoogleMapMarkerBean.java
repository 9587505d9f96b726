/*
 * Tracks one device on a Google map: its index, position, name and two markers, plus the
 * IconGenerator that draws the name bubble. setMarkerChecked recolors the bubble and raises or
 * lowers its z-index, and removeBubbleMarker takes it off the map; both need a bubble marker set
 * first.
 */
package com.ww.appcore.bean;

import android.graphics.Color;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.welrodor.google.map.ui.IconGenerator;

public class GoogleMapMarkerBean {
    private int index;
    private LatLng devPoint;
    private String devName;

    private Marker bubbleMarker;
    private Marker vehicleMarker;
    private IconGenerator iconGenerator;


    public Marker getBubbleMarker() {
        return bubbleMarker;
    }

    public String getDevName() {
        return devName;
    }

    public LatLng getDevPoint() {
        return devPoint;
    }

    public IconGenerator getIconGenerator() {
        return iconGenerator;
    }

    public int getIndex() {
        return index;
    }

    public Marker getVehicleMarker() {
        return vehicleMarker;
    }


    /**
     * Clears the field after removing, so repeated calls do nothing and later setMarkerChecked
     * calls are skipped.
     */
    public void removeBubbleMarker() {

        if (null != bubbleMarker) {
            bubbleMarker.remove();
            bubbleMarker = null;
        }
    }

    public void setBubbleMarker(Marker bubbleMarker) {
        this.bubbleMarker = bubbleMarker;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public void setDevPoint(LatLng devPoint) {
        this.devPoint = devPoint;
    }

    public void setIconGenerator(IconGenerator iconGenerator) {
        this.iconGenerator = iconGenerator;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Does nothing until both bubbleMarker and iconGenerator are set; the checked z-index 9999 is
     * above the unchecked 8888, so a checked bubble draws over bubbles this method left unchecked.
     */
    public void setMarkerChecked(boolean isChecked) {
        if (null != bubbleMarker && null != iconGenerator) {
            if (isChecked) {
                setColor(Color.parseColor("#F4683D"));
                bubbleMarker.setZIndex(9999);
            } else {
                setColor(Color.parseColor("#4286FF"));
                bubbleMarker.setZIndex(8888);
            }
        }

    }

    public void setVehicleMarker(Marker vehicleMarker) {
        this.vehicleMarker = vehicleMarker;
    }

    /**
     * Requires iconGenerator and bubbleMarker to be non-null, as setMarkerChecked checks; the
     * color stays on the generator, and a new icon built from devName replaces the marker's icon.
     */
    private void setColor(int color) {
        iconGenerator.setColor(color);
        bubbleMarker.setIcon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon(devName)));
    }
}
