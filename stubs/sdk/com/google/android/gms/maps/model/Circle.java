// Stand-in for the Google Maps SDK (not the real SDK): a circle kept by the map.
package com.google.android.gms.maps.model;

public final class Circle {
    final ModelSink owner;
    LatLng center;
    double radius;
    int fillColor, strokeColor;
    float strokeWidth;

    Circle(ModelSink owner, CircleOptions o) {
        this.owner = owner;
        center = o.center;
        radius = o.radius;
        fillColor = o.fillColor;
        strokeColor = o.strokeColor;
        strokeWidth = o.strokeWidth;
    }

    public void setCenter(LatLng center) { this.center = center; owner.changed(); }

    public void setRadius(double radius) { this.radius = radius; owner.changed(); }

    public void remove() { owner.remove(this); }
}
