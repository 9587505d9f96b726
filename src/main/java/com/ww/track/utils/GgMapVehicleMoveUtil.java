/*
 * Animates a vehicle marker from an old to a new position along the points returned by
 * GgMapCalculateUtils.slicePoints. The marker is turned once toward the target. A pooled
 * background thread then steps through the points and posts each marker move, with a two-point
 * polyline segment, to the main thread, so the track appears piece by piece over about ten
 * seconds.
 */
package com.ww.track.utils;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.PolylineOptions;
import com.welrodor.utils.common.LogUtils;
import com.welrodor.utils.common.ThreadManager;

import java.util.List;

/**
 * 谷歌地图车辆移动工具类
 */
public class GgMapVehicleMoveUtil {

    public static void handleVehicleMove(Marker devMarker , LatLng oldLL , LatLng newLL , GoogleMap googleMap){
        //经纬度切割坐标点
        final List<LatLng> points = GgMapCalculateUtils.slicePoints(oldLL , newLL);
        LogUtils.e("points:" + points.size()) ;
        //设置目标点方向
        double angle = GgMapCalculateUtils.getAngle(oldLL,newLL);
        //每帧间隔
        float frame_ = 10000 / (float)points.size();
        devMarker.setRotation((float) angle);
        //在子线程逐段推进，再切到主线程绘制
        ThreadManager.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                // Each of the size minus one steps sleeps frame_ ms, which spreads 10000 ms over
                // the points: 50 points give 200 ms a step and 9.8 s in all.
                for (int i = 0; i < points.size() - 1 ; i++) {//实时打印出轨迹  选择下一个点就行了
                    // Draws only the segment from point i to i+1; subList's end is exclusive,
                    // hence i+2.
                    final PolylineOptions mOverlayOptions = new PolylineOptions()
                            .width(CommonUtils.dip2px(4))
                            .color(0xff497fea)
                            .addAll(points.subList(i, i+2));
                    try {
                        final int index = i;
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                devMarker.setPosition(points.get(index + 1));
                                googleMap.addPolyline(mOverlayOptions);
                            }
                        }) ;
                        Thread.sleep(((long) frame_));
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
