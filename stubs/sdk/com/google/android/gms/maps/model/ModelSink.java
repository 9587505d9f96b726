// Stand-in for the Google Maps SDK (not the real SDK): what a model object tells the map that keeps it.
package com.google.android.gms.maps.model;

public interface ModelSink {
    void remove(Object item);

    void changed();

    void showInfoWindow(Marker marker);

    void hideInfoWindow(Marker marker);

    /** Stand-in factories, called by GoogleMap. */
    static Marker marker(ModelSink s, MarkerOptions o) { return new Marker(s, o); }

    static Polyline polyline(ModelSink s, PolylineOptions o) { return new Polyline(s, o); }

    static Polygon polygon(ModelSink s, PolygonOptions o) { return new Polygon(s, o); }

    static Circle circle(ModelSink s, CircleOptions o) { return new Circle(s, o); }

    static TileOverlay tileOverlay(ModelSink s, TileOverlayOptions o) { return new TileOverlay(s, o); }
}
