// Stand-in for the Baidu map SDK (not the real SDK): builder of a Marker.
package com.baidu.mapapi.map;

import android.os.Bundle;
import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {
    private LatLng position;
    private BitmapDescriptor icon;
    private float rotate, anchorX = 0.5f, anchorY = 1f;
    private int yOffset;

    public MarkerOptions position(LatLng position) { this.position = position; return this; }

    public MarkerOptions icon(BitmapDescriptor icon) { this.icon = icon; return this; }

    public MarkerOptions rotate(float rotate) { this.rotate = rotate; return this; }

    public MarkerOptions anchor(float x, float y) { anchorX = x; anchorY = y; return this; }

    public MarkerOptions yOffset(int yOffset) { this.yOffset = yOffset; return this; }

    /**
     * The flag is ignored here; in the SDK it switches the marker's near-large, far-small
     * perspective scaling.
     */
    public MarkerOptions perspective(boolean perspective) { return this; }

    public MarkerOptions zIndex(int zIndex) { this.zIndex = zIndex; return this; }

    public MarkerOptions extraInfo(Bundle extraInfo) { this.extraInfo = extraInfo; return this; }

    @Override
    Overlay create() {
        Marker m = new Marker();
        m.position = position;
        m.icon = icon;
        m.rotate = rotate;
        m.anchorX = anchorX;
        m.anchorY = anchorY;
        m.yOffset = yOffset;
        return m;
    }
}
