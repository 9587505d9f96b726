/*
 * Geometry helpers for coordinates in degrees. They compute a bearing from the latitude/longitude
 * slope between two points, a spherical distance in metres, and the four corners of a square
 * around a centre. They also build a list of points along a straight segment. getAngle depends on
 * getSlope, and slicePoints sizes its steps from getGoogleDistance. No mutable state is shared, so
 * the methods can be called in any order.
 */
package com.ww.tracknew.utils.map;

import com.google.android.gms.maps.model.LatLng;

import app.geo.LatLng2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GgMapCalculateUtils {



    /**
     * 地球半径。
     */
    private static final double EARTH_RADIUS = 6378137.0;//赤道半径(单位m)

    /**
     * 获取方位角。
     *
     * @param p1 站立点坐标。
     * @param p2 目标点坐标。
     * @return 方位角，角度。
     */
    public static double getAngle(LatLng p1, LatLng p2) {
        // Returns degrees clockwise from north, in [-180, 180]; e.g. p1=(0,0), p2=(1,1) gives k=1,
        // ak=45, r=0, c=-45, result 45, while p2=(-1,-1) gives r=180, c=135, result -135.
        double c,
                k  = getSlope(p1, p2),
                ak = Math.atan(k) / Math.PI * 180;

        float r  = 0;
        if (k == Double.MAX_VALUE) {
            // Equal longitudes land here, so two identical points return 180.
            return p2.latitude > p1.latitude ? 0 : 180;
        } else if (k == 0) {
            return p2.longitude > p1.longitude ? 90 : -90;
        } else {
            // r flips the arctangent by 180 degrees when the target lies south, since atan alone
            // cannot tell opposite directions apart.
            r = (p2.latitude - p1.latitude) * k < 0 ? 180 : 0;
            c = r + ak - 90;

            return -c;
        }

    }

    /**
     * 获取两点之间的球面距离（单位m）。
     */
    public static double getGoogleDistance(LatLng2 from, LatLng2 to) {
        double radLatF = from.lat * (Math.PI / 180.0);
        double radLatT = to.lat * (Math.PI / 180.0);
        double radLoF = from.lng * (Math.PI / 180.0);
        double radLoT = to.lng * (Math.PI / 180.0);

        // Spherical law of cosines on a 6371 km sphere, not EARTH_RADIUS. The acos argument is
        // kept within [-1, 1] so rounding for nearly equal points cannot give NaN.
        return Math.acos(Math.min(1.0, Math.max(-1.0, Math.sin(radLatF)* Math.sin(radLatT) + Math.cos(radLatF) * Math.cos(radLatT) * Math.cos(radLoT - radLoF)))) * 6371.0 * 1000.0;
    }

    /**
     * 获取斜率。
     *
     * @param p1 站立点坐标。
     * @param p2 目标点坐标。
     * @return 斜率，MAX-垂直。
     */
    private static double getSlope(LatLng p1, LatLng p2) {
        // Double.MAX_VALUE is a sentinel for a vertical line, and getAngle matches it with exact
        // equality.
        if (p2.longitude == p1.longitude) {
            return Double.MAX_VALUE;
        }

        return (p2.latitude - p1.latitude) / (p2.longitude - p1.longitude);
    }

    public static Map<String,double[]> returnLLSquarePoint(double longitude, double latitude, double distance) {

        Map<String,double[]> map=new HashMap<>();

        //地球半径
        //半径以米为单位
        double r=6378137;
        // The longitude half-width is widened by 1/cos(latitude) because meridians converge; e.g.
        // distance=1000 gives dlat≈0.00898 degrees, and at latitude 60 dlng≈0.01797 degrees.
        double dlng =2*Math.asin(Math.sin(distance/(2*r))/Math.cos(Math.toRadians(latitude)));
        dlng = Math.toDegrees(dlng);
        double dlat = distance/r;
        dlat = Math.toDegrees(dlat);

        // Each corner is {latitude, longitude}, giving a square with sides of 2*distance around
        // the centre.
        double[] nw = {latitude + dlat, longitude - dlng};
        double[] ne = {latitude + dlat, longitude + dlng};
        double[] sw = {latitude - dlat, longitude - dlng};
        double[] se = {latitude - dlat, longitude + dlng};


        map.put("leftTopPoint",nw);
        map.put("rightTopPoint",ne);
        map.put("leftBottomPoint",sw);
        map.put("rightBottomPoint",se);
        return map;
    }



    /**
     * 两点间划线，每10米取一个点，最后补上终点
     * @param firstPoint 首尾点不为空
     * @param endPoint   首尾点不为空
     */
    public static List<LatLng> slicePoints(LatLng2 firstPoint, LatLng2 endPoint) {
        Double firstLat=firstPoint.lat;
        Double firstLng=firstPoint.lng;
        Double endLat=endPoint.lat;
        Double endLng=endPoint.lng;

        List<LatLng> lst=new ArrayList<>();

        Double mapDistance=getGoogleDistance(firstPoint,endPoint);

        Double latCha=Math.abs(firstLat-endLat);
        Double lngCha=Math.abs(firstLng-endLng);

        // Steps are degrees per metre, so multiplying by i metres moves i metres along each axis.
        Double latStep=latCha/mapDistance;//纬度分段距离
        Double lngStep=lngCha/mapDistance;//经度分段距离


        // The loop counts whole metres but keeps every tenth; e.g. 25 m yields i=0,10,20 plus the
        // end point, four points in total. A zero distance runs no iterations and returns only the
        // end point.
        for(int i=0;i<mapDistance;i++){
            if(i%10==0){
                Double tempLat;
                Double tempLng;
                // The deltas are absolute values, so the direction of each axis is chosen by
                // comparing the endpoints.
                if(firstLat<endLat){
                    tempLat=firstLat+latStep*i;
                }else if(firstLat>endLat){
                    tempLat=firstLat-latStep*i;
                }else {
                    tempLat=firstLat;
                }
                if(firstLng<endLng){
                    tempLng=firstLng+lngStep*i;
                }else if(firstLng>endLng){
                    tempLng=firstLng-lngStep*i;
                }else {
                    tempLng=firstLng;
                }
                lst.add(new LatLng(tempLat,tempLng));
            }

        }

        //产生累计误差，需要回归
        lst.add(new LatLng(endLat,endLng));
        return lst;
    }





}
