/*
 * Holds a plane coordinate pair used by the polygon test, with value equality on both coordinates.
 */
package com.ww.track.polygon;

public class Point {
    /**
     * 横坐标
     */
    public Double X;
    /**
     * 纵坐标
     */
    public Double Y;

    public Point(Double X, Double Y) {
        // Null coordinates become 0.0, so X and Y are non-null right after construction.
        this.X = X == null ? 0.00 : X;
        this.Y = Y == null ? 0.00 : Y;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;

        if(o instanceof Point){
            Point oo = (Point)o;
            if(oo.X.equals(X) && oo.Y.equals(Y)){
                return true;
            }else {
                return false;
            }
        }else{
            return false;
        }

    }
}
