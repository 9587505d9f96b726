// Stand-in for the Baidu map SDK (not the real SDK): a filled area kept by the map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import java.util.ArrayList;
import java.util.List;

public final class Polygon extends Overlay {
    List<LatLng> points = new ArrayList<>();
    int fillColor;
    Stroke stroke;

    public List<LatLng> getPoints() { return points; }

    public void setPoints(List<LatLng> points) { this.points = new ArrayList<>(points); }
}
