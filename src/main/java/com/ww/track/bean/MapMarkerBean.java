/*
 * Tracks one device on the map: its location, a vehicle marker and a separate bubble marker whose
 * icon is rendered from a MapBubbleTextView. setMarkerChecked recolours that view, renders it
 * again to a bitmap and swaps the bubble marker's icon and z-order. removeBubbleMarker takes the
 * bubble off the map and drops both the marker and the view, after which setMarkerChecked does
 * nothing until new ones are set.
 */
package com.ww.track.bean;

import android.graphics.Color;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.ww.track.widget.MapBubbleTextView;

public class MapMarkerBean {
    private int index;
    private Marker vehicleMarker;
    private LatLng devPoint;
    private Marker bubbleMarker;
    private MapBubbleTextView bubbleView;

    /**
     * Recolouring the view alone does not change the map, because the marker icon is a bitmap
     * snapshot; the icon must be rebuilt from the view and set again.
     */
    private void setColor(int color) {
        bubbleView.setColor(color);
        BitmapDescriptor markerBitmapDescriptor = BitmapDescriptorFactory.fromView(bubbleView);
        bubbleMarker.setIcon(markerBitmapDescriptor);
    }

    public Marker getBubbleMarker() {
        return bubbleMarker;
    }

    public MapBubbleTextView getBubbleView() {
        return bubbleView;
    }

    public LatLng getDevPoint() {
        return devPoint;
    }

    public int getIndex() {
        return index;
    }

    public Marker getVehicleMarker() {
        return vehicleMarker;
    }

    //移除MarkerBubble
    public void removeBubbleMarker() {
        // The null check makes repeated calls harmless.
        if (bubbleMarker != null) {
            bubbleMarker.remove();
            // Clearing both references makes setMarkerChecked return early from now on.
            bubbleMarker = null;
            bubbleView = null;
        }
    }

    public void setBubbleMarker(Marker bubbleMarker) {
        this.bubbleMarker = bubbleMarker;
    }

    public void setBubbleView(MapBubbleTextView bubbleView) {
        this.bubbleView = bubbleView;
    }

    public void setDevPoint(LatLng devPoint) {
        this.devPoint = devPoint;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    //修改marker颜色
    public void setMarkerChecked(boolean checked) {
        // Both the marker and its view are needed to redraw the icon, so the call does nothing if
        // either one is missing.
        if (bubbleMarker == null || bubbleView == null) return;

        // A checked bubble turns orange with z-index 9999, above unchecked blue bubbles at 8888,
        // so the selected one is drawn on top.
        if (checked) {
            setColor(Color.parseColor("#F4683D"));
            bubbleMarker.setZIndex(9999);
        } else {
            setColor(Color.parseColor("#4286FF"));
            bubbleMarker.setZIndex(8888);
        }
    }

    public void setVehicleMarker(Marker vehicleMarker) {
        this.vehicleMarker = vehicleMarker;
    }
}
