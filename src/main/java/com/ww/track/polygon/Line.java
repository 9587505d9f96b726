/*
 * Tests segments with the signs of cross products. isIntersect first looks for each segment's ends
 * lying strictly on opposite sides of the other. It then falls back to isContainsPoint for
 * collinear or touching cases.
 */
package com.ww.track.polygon;

/**
 * The segment between two points, as {@link MapUtil#isPointInPolygon} tests it.
 */
public class Line {
    public Point start;
    public Point end;

    public Line(Point start, Point end) {
        this.start = start;
        this.end = end;
    }

    /**
     * True when p lies on the segment, its ends included.
     */
    public boolean isContainsPoint(Point p) {
        // The point is collinear and inside the bounding box. On (0,0)-(4,4), the point (2,2)
        // passes, and (5,5) is collinear but fails the box test.
        return cross(start, end, p) == 0
                && Math.min(start.X, end.X) <= p.X && p.X <= Math.max(start.X, end.X)
                && Math.min(start.Y, end.Y) <= p.Y && p.Y <= Math.max(start.Y, end.Y);
    }

    /**
     * True when the two segments meet, touching ends included.
     */
    public boolean isIntersect(Line other) {
        double d1 = cross(other.start, other.end, start);
        double d2 = cross(other.start, other.end, end);
        double d3 = cross(start, end, other.start);
        double d4 = cross(start, end, other.end);
        // Strictly opposite signs on both sides mean a proper crossing, as with (0,0)-(2,2)
        // against (0,2)-(2,0).
        if (((d1 > 0 && d2 < 0) || (d1 < 0 && d2 > 0)) && ((d3 > 0 && d4 < 0) || (d3 < 0 && d4 > 0))) {
            return true;
        }
        // A zero cross product means that end is collinear with the other segment, and it counts
        // only if it also lies within that segment.
        return (d1 == 0 && other.isContainsPoint(start)) || (d2 == 0 && other.isContainsPoint(end))
                || (d3 == 0 && isContainsPoint(other.start)) || (d4 == 0 && isContainsPoint(other.end));
    }

    // Cross product of (b - a) and (c - a): 0 when the three points are on one line.
    private static double cross(Point a, Point b, Point c) {
        // With a=(0,0) and b=(1,0), c=(0,1) gives 1 (left of a to b) and c=(0,-1) gives -1
        // (right).
        return (b.X - a.X) * (c.Y - a.Y) - (b.Y - a.Y) * (c.X - a.X);
    }
}
