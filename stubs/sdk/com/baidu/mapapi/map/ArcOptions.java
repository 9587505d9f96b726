// Stand-in for the Baidu map SDK (not the real SDK): builder of an Arc.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class ArcOptions extends OverlayOptions {
    private LatLng start, middle, end;
    private int color = 0xff000000, width = 5;

    /**
     * Null points are kept here; the SDK throws IllegalArgumentException for them.
     */
    public ArcOptions points(LatLng start, LatLng middle, LatLng end) {
        this.start = start;
        this.middle = middle;
        this.end = end;
        return this;
    }

    public ArcOptions color(int color) { this.color = color; return this; }

    public ArcOptions width(int width) { this.width = width; return this; }

    @Override
    Overlay create() {
        Arc a = new Arc();
        a.start = start;
        a.middle = middle;
        a.end = end;
        a.color = color;
        a.width = width;
        return a;
    }
}
