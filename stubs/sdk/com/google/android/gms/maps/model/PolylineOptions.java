// Stand-in for the Google Maps SDK (not the real SDK): builder of a Polyline.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PolylineOptions {
    final List<LatLng> points = new ArrayList<>();
    int color = 0xff000000;
    float width = 10, zIndex;
    boolean clickable;

    public PolylineOptions addAll(Iterable<LatLng> points) { for (LatLng p : points) this.points.add(p); return this; }

    public PolylineOptions color(int color) { this.color = color; return this; }

    public PolylineOptions width(float width) { this.width = width; return this; }

    public PolylineOptions zIndex(float zIndex) { this.zIndex = zIndex; return this; }

    public PolylineOptions clickable(boolean clickable) { this.clickable = clickable; return this; }
}
