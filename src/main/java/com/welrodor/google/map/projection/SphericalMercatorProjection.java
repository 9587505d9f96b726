/*
 * Maps between latitude/longitude and points on a square world mWorldWidth wide using spherical
 * Mercator, with toPoint and toLatLng as inverse formulas.
 */
package com.welrodor.google.map.projection;

import com.google.android.gms.maps.model.LatLng;
import com.welrodor.google.map.geometry.Point;

public class SphericalMercatorProjection {
    public final double mWorldWidth;

    public SphericalMercatorProjection(double worldWidth) {
        this.mWorldWidth = worldWidth;
    }

    public LatLng toLatLng(Point point) {
        // Left edge x 0 gives longitude -180 and x mWorldWidth gives +180.
        double x = point.x / mWorldWidth - 0.5;
        double lng = x * 360;

        double y = .5 - (point.y / mWorldWidth);
        double lat = 90 - Math.toDegrees(Math.atan(Math.exp(-y * 2 * Math.PI)) * 2);

        return new LatLng(lat, lng);
    }

    public Point toPoint(LatLng latLng) {
        double x = latLng.longitude / 360 + .5;
        double siny = Math.sin(Math.toRadians(latLng.latitude));
        // Latitude 0 gives y 0.5, the vertical middle; latitude ±90 makes the log term infinite.
        double y = 0.5 * Math.log((1 + siny) / (1 - siny)) / -(2 * Math.PI) + .5;

        return new Point(x * mWorldWidth, y * mWorldWidth);
    }
}
