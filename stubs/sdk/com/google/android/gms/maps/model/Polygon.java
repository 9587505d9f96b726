// Stand-in for the Google Maps SDK (not the real SDK): a filled area kept by the map.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polygon {
    final ModelSink owner;
    List<LatLng> points;
    int fillColor, strokeColor;
    float strokeWidth, zIndex;

    Polygon(ModelSink owner, PolygonOptions o) {
        this.owner = owner;
        points = new ArrayList<>(o.points);
        fillColor = o.fillColor;
        strokeColor = o.strokeColor;
        strokeWidth = o.strokeWidth;
        zIndex = o.zIndex;
    }

    public void setPoints(List<LatLng> points) { this.points = new ArrayList<>(points); owner.changed(); }

    public void remove() { owner.remove(this); }
}
