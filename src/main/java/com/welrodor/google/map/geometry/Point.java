/*
 * An immutable pair of double x and y values for one point on the projected plane.
 */
package com.welrodor.google.map.geometry;

/**
 * A point on the projected world plane of {@link com.welrodor.google.map.projection.SphericalMercatorProjection}.
 */
public class Point {
    public final double x;
    public final double y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
