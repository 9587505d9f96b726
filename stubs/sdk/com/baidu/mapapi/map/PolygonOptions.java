// Stand-in for the Baidu map SDK (not the real SDK): builder of a Polygon.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import java.util.ArrayList;
import java.util.List;

public final class PolygonOptions extends OverlayOptions {
    private List<LatLng> points = new ArrayList<>();
    private int fillColor = 0xff000000;
    private Stroke stroke;

    /**
     * Fewer than three points are taken here; the SDK throws IllegalArgumentException for them.
     */
    public PolygonOptions points(List<LatLng> points) { this.points = new ArrayList<>(points); return this; }

    public PolygonOptions fillColor(int color) { fillColor = color; return this; }

    public PolygonOptions stroke(Stroke stroke) { this.stroke = stroke; return this; }

    public PolygonOptions zIndex(int zIndex) { this.zIndex = zIndex; return this; }

    @Override
    Overlay create() {
        Polygon p = new Polygon();
        p.points = points;
        p.fillColor = fillColor;
        p.stroke = stroke;
        return p;
    }
}
