/*
 * Geometry helpers for moving along a route on a Baidu map. getBearing turns two points into a
 * rotation angle using the latitude/longitude slope from getSlope, and interpolate2Points spreads
 * points between two positions at a fixed meter spacing. One shared instance is created lazily.
 */
package app.common;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.List;

public class GeoPathUtil {

    public static volatile GeoPathUtil instance = null;

    /**
     * Double-checked locking; the volatile field makes the new instance visible to other threads.
     */
    public static GeoPathUtil getInstance() {
        if (instance == null) {
            synchronized (GeoPathUtil.class) {
                if (instance == null) {
                    instance = new GeoPathUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 根据点获取图标转的角度
     */
    public double getBearing(LatLng p1, LatLng p2) {
        // Angles grow counterclockwise from north: north 0, west 90, south 180, east -90. E.g.
        // from (0,0) to lat 1, lng 1 the slope is 1 and atan gives 45, so the result is -45.
        double bearing = 0;

        double slope = getSlope(p1, p2);
        // Equal longitudes give 0 if latitude grows and 180 otherwise, which covers identical
        // points too.
        if (slope == Double.MAX_VALUE) {
            if (p2.latitude > p1.latitude) {
                bearing = 0;
            } else {
                bearing = 180;
            }

            return bearing;
        }

        if (slope == 0) {
            if (p2.longitude > p1.longitude) {
                bearing = -90;
            } else {
                bearing = 90;
            }

            return bearing;
        }

        float inverse;
        // The product has the sign of the longitude change, so westward moves add 180; e.g. from
        // the origin to lat -1, lng -1 gives 180 + 45 - 90 = 135.
        if ((p2.latitude - p1.latitude) * slope < 0) {
            inverse = 180;
        } else {
            inverse = 0;
        }

        double slopeInclination = Math.atan(slope) / Math.PI * 180;

        bearing = inverse + slopeInclination - 90;

        return bearing;
    }

    /**
     * 获取斜率
     */
    public double getSlope(LatLng p1, LatLng p2) {
        // Double.MAX_VALUE marks equal longitudes instead of dividing by zero.
        if (p2.longitude == p1.longitude) {
            return Double.MAX_VALUE;
        } else {
            return (p2.latitude - p1.latitude) / (p2.longitude - p1.longitude);
        }
    }

    /**
     * 插值
     */
    public List<LatLng> interpolate2Points(LatLng from, LatLng to) {

        Double lat1 = from.latitude;
        Double lng1 = from.longitude;
        Double lat2 = to.latitude;
        Double lng2 = to.longitude;

        Double changeAX = Math.abs(lat1 - lat2);
        Double changeAY = Math.abs(lng1 - lng2);

        // DistanceUtil returns meters, so step1 and step2 are degrees per meter.
        Double ajMax = DistanceUtil.getDistance(from, to);

        Double step1 = changeAX / ajMax;
        Double step2 = changeAY / ajMax;

        List<LatLng> latLngList = new ArrayList<LatLng>();
        Double lati = null;
        Double logi = null;

        // Emits a point every 10 meters starting at from, then appends to: 25 meters gives points
        // at 0, 10 and 20 plus the end, four in all; coinciding points give only the end.
        for (int i = 0; i < ajMax; i++) {
            if (i % 10 == 0) {
                if (lat1 < lat2) {
                    lati = lat1 + step1 * i;
                } else if (lat1 > lat2) {
                    lati = lat1 - step1 * i;
                } else {
                    lati = lat1;
                }

                if (lng1 < lng2) {
                    logi = lng1 + step2 * i;
                } else if (lng1 > lng2) {
                    logi = lng1 - step2 * i;
                } else {
                    logi = lng1;
                }
                LatLng l = new LatLng(lati, logi);

                latLngList.add(l);
            }
        }
        LatLng l2 = new LatLng(lat2, lng2);
        latLngList.add(l2);

        return latLngList;
    }
}
