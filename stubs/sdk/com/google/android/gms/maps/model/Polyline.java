// Stand-in for the Google Maps SDK (not the real SDK): a line kept by the map.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    final ModelSink owner;
    List<LatLng> points;
    int color;
    float width, zIndex;
    boolean clickable;

    Polyline(ModelSink owner, PolylineOptions o) {
        this.owner = owner;
        points = new ArrayList<>(o.points);
        color = o.color;
        width = o.width;
        zIndex = o.zIndex;
        clickable = o.clickable;
    }

    public List<LatLng> getPoints() { return new ArrayList<>(points); }

    public void setPoints(List<LatLng> points) { this.points = new ArrayList<>(points); owner.changed(); }

    public void setColor(int color) { this.color = color; owner.changed(); }

    public void remove() { owner.remove(this); }
}
