// Stand-in for the Google Maps SDK (not the real SDK): builder of a Polygon.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolygonOptions {
    final List<LatLng> points = new ArrayList<>();
    int fillColor, strokeColor = 0xff000000;
    float strokeWidth = 10, zIndex;

    public PolygonOptions addAll(Iterable<LatLng> points) { for (LatLng p : points) this.points.add(p); return this; }

    public PolygonOptions fillColor(int color) { fillColor = color; return this; }

    public PolygonOptions strokeColor(int color) { strokeColor = color; return this; }

    public PolygonOptions strokeWidth(float width) { strokeWidth = width; return this; }

    /**
     * Ignored here; the SDK stores it so the polygon can get click events.
     */
    public PolygonOptions clickable(boolean clickable) { return this; }

    public PolygonOptions zIndex(float zIndex) { this.zIndex = zIndex; return this; }
}
