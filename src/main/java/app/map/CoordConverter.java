/*
 * Converts points between the BD-09 system and a local system, using GCJ-02 when RegionChecker
 * places the point inside its region and WGS-84 otherwise, while CoordTransform does the
 * arithmetic. Conversions never throw: a null point, or any exception from the check or the math,
 * gives the input back.
 */
package app.map;

import app.geo.LatLng2;

import kotlin.Pair;

public final class CoordConverter {
    public static final CoordConverter INSTANCE = new CoordConverter();

    /**
     * The result is rebuilt from CoordTransform's [lat, lng] array. Outside the region, both hops
     * of bd09ToWgs84 also fail the region check and return their input, so the point comes back
     * with equal values.
     */
    public final LatLng2 bd09ToLocal(LatLng2 point) {
        if (point != null) {
            try {
                double[] converted;
                if (INSTANCE.isInChina(point.lat, point.lng)) {
                    converted = CoordTransform.bd09ToGcj02(point.lat, point.lng);
                } else {
                    converted = CoordTransform.bd09ToWgs84(point.lat, point.lng);
                }

                return new LatLng2(converted[0], converted[1]);
            } catch (Exception e) {
                return point;
            }
        } else {
            return point;
        }
    }

    public final LatLng2 localToBd09(LatLng2 point) {
        if (point != null) {
            try {
                double[] converted;
                if (INSTANCE.isInChina(point.lat, point.lng)) {
                    converted = CoordTransform.gcj02ToBd09(point.lat, point.lng);
                } else {
                    converted = CoordTransform.wgs84ToBd09(point.lat, point.lng);
                }

                return new LatLng2(converted[0], converted[1]);
            } catch (Exception e) {
                return point;
            }
        } else {
            return point;
        }
    }

    /**
     * Any failure inside RegionChecker counts as outside the region, which sends callers down the
     * WGS-84 branch.
     */
    public final boolean isInChina(Double lat, Double lng) {
        try {
            return RegionChecker.containsPoint(lat, lng);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Unlike the instance methods, a failure here yields (0.0, 0.0) rather than the input.
     */
    public static final Pair<Double, Double> convertWgsToGcj(Double lat, Double lng) {
        try {
            double[] converted = CoordTransform.wgs84ToGcj02(lat, lng);
            return new Pair<>(converted[0], converted[1]);
        } catch (Exception e) {
            return new Pair<>(0.0D, 0.0D);
        }
    }
}
