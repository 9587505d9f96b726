/*
 * A singleton of stateless geometry helpers for track replay. getAngle uses getSlope to turn a
 * segment into a marker rotation, and slicePoints splits a segment into roughly 10-metre steps by
 * linear interpolation of latitude and longitude, using Baidu's DistanceUtil for the length in
 * metres.
 */
package com.ww.track.utils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 配置轨迹回放线路数据工具类
 *
 */
public class ReplayUtil {

    private static volatile ReplayUtil replayUtil;
    private ReplayUtil(){}

    public static ReplayUtil getInstance(){

        if (replayUtil == null){
            synchronized (ReplayUtil.class){
                if (replayUtil == null){
                    replayUtil = new ReplayUtil();
                }
            }
        }

        return replayUtil;
    }

    /**
     * 根据点获取图标转的角度
     */
    public double getAngle(LatLng startPoint, LatLng endPoint) {
        // Angles run counterclockwise from north: north 0, west 90, south 180, east -90. For start
        // (0,0) and end (1,1), slope 1, delta 0, atan gives 45, so the result is -45, which is
        // north-east. For end (-1,-1), the negative latitude change adds 180, giving 135, which is
        // south-west. Identical points return 180.
        double slope = getSlope(startPoint, endPoint);
        if (slope == Double.MAX_VALUE) {
            if (endPoint.latitude > startPoint.latitude) {// 向北
                return 0;
            } else {
                return 180;
            }
        }
        if (slope == 0.0) {
            if (endPoint.longitude > startPoint.longitude) {// 向东
                return -90;
            } else {
                return 90;
            }
        }
        float deltAngle = 0;
        if ((endPoint.latitude - startPoint.latitude) * slope < 0) {
            deltAngle = 180;
        }
        double radio = Math.atan(slope);
        double angle = 180 * (radio / Math.PI) + deltAngle - 90;
        return angle;
    }

    /**
     * 根据两点计算斜率
     */
    public double getSlope(LatLng fromPoint, LatLng toPoint) {
        // A vertical segment, meaning equal longitudes, returns Double.MAX_VALUE as a sentinel,
        // which getAngle checks before dividing.
        if (toPoint.longitude == fromPoint.longitude) {
            return Double.MAX_VALUE;
        }
        double slope = ((toPoint.latitude - fromPoint.latitude) / (toPoint.longitude - fromPoint.longitude));
        return Double.valueOf(slope).doubleValue();

    }

    /**
     * 经纬度转换成距离，10m用一个点标记
     */
    public List<LatLng> slicePoints(LatLng fromPoint, LatLng toPoint) {
        // 纬度
        Double x0 = fromPoint.latitude;
        // 经度
        Double y0 = fromPoint.longitude;
        Double x1 = toPoint.latitude;
        Double y1 = toPoint.longitude;
        // 转换成距离（米）
        Double distance = DistanceUtil.getDistance(fromPoint, toPoint);
        // The step sizes are degrees per metre, so i metres along the segment gives the offset
        // stepx*i.
        Double stepx = Math.abs(x0 - x1) / distance;
        Double stepy = Math.abs(y0 - y1) / distance;
        List<LatLng> points = new ArrayList<LatLng>();
        // Keeps every tenth metre, then appends the exact end point. At 25 m, i = 0, 10 and 20 are
        // kept, giving 4 points. At distance 0 the loop is skipped and only the end point is
        // returned.
        for (int i = 0; i < distance; i++) {
            if (i % 10 == 0) {
                // 纬度
                Double xi = x0 < x1 ? x0 + stepx * i : (x0 > x1 ? x0 - stepx * i : x0);
                // 经度
                Double yi = y0 < y1 ? y0 + stepy * i : (y0 > y1 ? y0 - stepy * i : y0);
                points.add(new LatLng(xi, yi));
            }
        }

        points.add(new LatLng(x1, y1));
        return points;
    }

}
