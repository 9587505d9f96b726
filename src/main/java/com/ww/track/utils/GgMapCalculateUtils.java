/*
 * Geometry helpers on Google Maps LatLng points. getGoogleDistance gives the great-circle distance
 * in metres. slicePoints uses that distance to interpolate points about every 10 m along a
 * segment. getAngle turns the slope from getSlope into a heading in degrees.
 */
package com.ww.track.utils;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class GgMapCalculateUtils {

    /**
     * Interpolation is linear in degrees, with per-metre steps of |Δlat|/distance and
     * |Δlon|/distance. For a 35 m segment it keeps i = 0, 10, 20 and 30, then appends the end
     * point, giving 5 points. At distance 0 the steps are NaN, but the loop never runs, so only
     * the end point is returned.
     */
    public static List<LatLng> slicePoints(LatLng str, LatLng endd) {
        Double startX = str.latitude;
        Double startY = str.longitude;
        Double endX = endd.latitude;
        Double endY = endd.longitude;
        Double distance = getGoogleDistance(str, endd);
        Double slicedelta = Math.abs(startX - endX) / distance;
        Double slicedeltaX = Math.abs(startY - endY) / distance;
        List<LatLng> list = new ArrayList<>();
        for (int i = 0; i < distance; i++) {
            // keep one point every 10 meters
            if (i % 10 == 0) {
                Double xpoint;
                Double ypoint;
                if (startX < endX) {
                    xpoint = startX + slicedelta * i;
                } else if (startX > endX) {
                    xpoint = startX - slicedelta * i;
                } else {
                    xpoint = startX;
                }
                if (startY < endY) {
                    ypoint = startY + slicedeltaX * i;
                } else if (startY > endY) {
                    ypoint = startY - slicedeltaX * i;
                } else {
                    ypoint = startY;
                }
                list.add(new LatLng(xpoint, ypoint));
            }
        }
        list.add(new LatLng(endX, endY));

        return list;
    }

    /**
     * Returns 0 when B is due north of A, 90 for east, 180 for south and -90 for west. For equal
     * positive degree changes, k = 1 gives -(45 + 0 - 90) = 45. For equal negative changes, 180 is
     * added, giving -(45 + 180 - 90) = -135. Identical points fall in the vertical branch and
     * return 180.
     */
    public static double getAngle(LatLng A, LatLng B) {
        // A点是前一个点，B点是当前点
        double k = getSlope(A, B);
        if (k == Double.MAX_VALUE) { // 垂直方向
            if (B.latitude > A.latitude) {
                return 0;
            } else {
                return 180;
            }
        } else if (k == 0) { // 水平方向
            if (B.longitude > A.longitude) {
                return 90;
            } else {
                return -90;
            }
        }
        double angle = 0;
        // A negative product means the direction points south, so atan's -90..90 range is shifted
        // by 180 degrees.
        if ((B.latitude - A.latitude) * k < 0) { // 第二、四象限时，要加180度
            angle = 180;
        }
        // Math.atan返回正切值的反正切值，计算结果在-90~90度
        angle = -(Math.atan(k) / Math.PI * 180 + angle - 90);
        return angle;
    }


    /**
     * 计算两坐标点的斜率
     */
    private static double getSlope(LatLng pt1, LatLng pt2) {
        // Equal longitudes would divide by zero, so Double.MAX_VALUE is returned as a sentinel
        // that getAngle checks for.
        if (pt2.longitude == pt1.longitude) { // 垂直征程
            return Double.MAX_VALUE;
        }
        return (pt2.latitude - pt1.latitude) / (pt2.longitude - pt1.longitude);
    }

    /**
     * Uses the spherical law of cosines on radian coordinates with a radius of 6371 km, then
     * converts to metres. The clamp to [-1, 1] keeps rounding from pushing the acos argument past
     * 1, which would return NaN for nearly identical points. Two equator points 1 degree of
     * longitude apart give about 0.01745 × 6371 ≈ 111.2 km, or about 111195 m.
     */
    public static double getGoogleDistance(LatLng start, LatLng end) {
        //纬度
        double lat1 = Math.PI / 180 * start.latitude;
        double lat2 = Math.PI / 180 * end.latitude;
        //经度
        double lon1 = Math.PI / 180 * start.longitude;
        double lon2 = Math.PI / 180 * end.longitude;
        //地球半径(km)
        double R = 6371;
        //计算两点的距离(km)
        double d = Math.acos(Math.min(1.0, Math.max(-1.0, Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) * Math.cos(lat2) * Math.cos(lon2 - lon1)))) * R;
        return d * 1000;

    }
}
