// Stand-in for the Google Maps SDK (not the real SDK): converts between LatLng and screen pixels
// with a plain spherical Mercator projection (256 px tiles) at the map's current zoom.
package com.google.android.gms.maps;

import android.graphics.Point;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    private final GoogleMap map;

    Projection(GoogleMap map) {
        this.map = map;
    }

    static double worldX(double lng, double zoom) {
        return (lng + 180) / 360 * 256 * Math.pow(2, zoom);
    }

    static double worldY(double lat, double zoom) {
        double s = Math.sin(Math.toRadians(Math.max(-85.05, Math.min(85.05, lat))));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * 256 * Math.pow(2, zoom);
    }

    static float fitZoom(LatLngBounds b, int width, int height) {
        double dx = worldX(b.northeast.longitude, 0) - worldX(b.southwest.longitude, 0);
        double dy = worldY(b.southwest.latitude, 0) - worldY(b.northeast.latitude, 0);
        double z = Math.min(Math.log(Math.max(width, 1) / Math.max(dx, 1e-9)), Math.log(Math.max(height, 1) / Math.max(dy, 1e-9))) / Math.log(2);
        return (float) Math.max(GoogleMap.MIN_ZOOM, Math.min(GoogleMap.MAX_ZOOM, z));
    }

    /**
     * Ignores camera bearing and tilt, which the SDK's projection takes into account; latitudes
     * beyond about 85 degrees are pinned to that edge.
     */
    public Point toScreenLocation(LatLng p) {
        Point c = map.centerPoint();
        return new Point((int) Math.round(worldX(p.longitude, map.zoom) - worldX(map.target.longitude, map.zoom)) + c.x,
                (int) Math.round(worldY(p.latitude, map.zoom) - worldY(map.target.latitude, map.zoom)) + c.y);
    }

    public LatLng fromScreenLocation(Point p) {
        Point c = map.centerPoint();
        double size = 256 * Math.pow(2, map.zoom);
        double x = worldX(map.target.longitude, map.zoom) + p.x - c.x;
        double y = worldY(map.target.latitude, map.zoom) + p.y - c.y;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size))));
        return new LatLng(lat, x / size * 360 - 180);
    }

    /**
     * Only the bounding box is filled in; the SDK's visible region also gives the four corner
     * points.
     */
    public VisibleRegion getVisibleRegion() {
        LatLng nw = fromScreenLocation(new Point(0, 0)), se = fromScreenLocation(new Point(map.width(), map.height()));
        return new VisibleRegion(new LatLngBounds(new LatLng(se.latitude, nw.longitude), new LatLng(nw.latitude, se.longitude)));
    }
}
