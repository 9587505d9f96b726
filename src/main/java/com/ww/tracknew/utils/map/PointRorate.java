/*
 * Computes a rotation angle in degrees from a start coordinate to an end coordinate. The static
 * rotation method forwards to Companion, which scales both points by MUL and derives the angle
 * from their latitude and longitude deltas with atan.
 */
package com.ww.tracknew.utils.map;

import app.geo.LatLng2;

public final class PointRorate {

    public static final Companion Companion = new Companion();

    public static float rotation(LatLng2 bigStart, LatLng2 bigEnd) {
        return Companion.rotation(bigStart, bigEnd);
    }
    private static final int MUL = 1000000;

    public static final class Companion {
        private Companion() {
        }

        public final LatLng2 latlngLarger(LatLng2 latLng) {
            double mul = PointRorate.MUL;
            Double largerLat = latLng.latBound * mul;
            Double largerLng = latLng.lngBound * mul;
            return new LatLng2(largerLat, largerLng);
        }

        /**
         * Scaling both axes by MUL leaves the slope unchanged, and dividing by 2π then multiplying
         * by 360 converts radians to degrees. For example, a start of (0,0) and an end of (1,1)
         * give atan 45, a result of -45, and a return of 45. An end of (1,-1) has the smaller
         * longitude, so an atan of -45 gives a result of 225 and a return of -225.
         */
        public final float rotation(LatLng2 bigStart, LatLng2 bigEnd) {
            LatLng2 bigStartLarger = this.latlngLarger(bigStart);
            LatLng2 bigEndLarger = this.latlngLarger(bigEnd);
            double endLng = bigEndLarger.lngBound;
            double startLng = bigStartLarger.lngBound;
            if (endLng != startLng) {
                double angle = Math.atan((bigEndLarger.latBound - bigStartLarger.latBound) / (endLng - startLng)) * 360 / 6.283185307179586;
                double result;
                if (bigEndLarger.lngBound < bigStartLarger.lngBound) {
                    result = -angle + 90 + 90;
                } else {
                    result = -angle;
                }
                return (float) -result;
            }
            // Same longitude: the heading is straight up or down
            return -(bigEndLarger.latBound - bigStartLarger.latBound > 0.0D ? -1 : 1) * 90.0F;
        }
    }
}
