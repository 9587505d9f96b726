/*
 * Compares two points by exact lat and lng equality; a null point never matches.
 */
package app.geo2;

/**
 * 公共工具
 */
public final class LatLngUtils {
    public static final boolean isSamePoint(LatLng2 point, LatLng2 other) {
        return (point == null || other == null || point.lat != other.lat || point.lng != other.lng) ? false : true;
    }
}
