/*
 * Animates a marker from one point to another over 10 seconds while drawing the connecting path
 * piece by piece, so the line grows alongside the moving marker. animateMarkerAlongRoute starts
 * both together, and the class holds no state.
 */
package app.common;

import com.baidu.mapapi.animation.Animation;
import com.baidu.mapapi.animation.Transformation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;

import util.Logger;
import util.ThreadPool;

import java.util.List;

public class RouteAnimator {

    public RouteAnimator() {

    }

    //static方法.静态工具方法
    public static void animateMarkerAlongRoute(Marker marker, LatLng start, LatLng end, BaiduMap baiduMap) {

        animateMarker(marker, start, end);
        drawRoute(start, end, baiduMap);
    }

    public static void drawRoute(LatLng start, LatLng end, BaiduMap baiduMap) {
        // The points between start and end come from GeoPathUtil's interpolation.
        List<LatLng> points = GeoPathUtil.getInstance().interpolate2Points(start, end);

        Logger.log("points:" + points.size());
        OverlayOptions options = new PolylineOptions()
                .width(AppUtil.dpToPx(4.0F))
                .color(0xff497fea);

        // Drawing runs on a pool thread, one segment of two consecutive points per step, sleeping
        // 10000 divided by the point count before each segment so the whole line takes about 10
        // seconds. Example: with 50 points, each of the 49 segments waits 200 ms, about 9.8 s in
        // all. With fewer than two points nothing is drawn.
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                int index = 0;
                while (index < points.size() - 1) {
                    ((PolylineOptions)options).points(points.subList(index, index + 2));
                    try {
                        Thread.sleep(10000 / points.size());
                        // The same options object is reused, with its points replaced before each
                        // addOverlay; an interrupt skips that segment's overlay and the loop moves
                        // on.
                        baiduMap.addOverlay(options);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    index ++;
                }
            }
        });
    }

    public static void animateMarker(Marker marker, LatLng start, LatLng end) {
        LatLng[] points = new LatLng[] {start, end};
        Transformation transformation = new Transformation(points);
        transformation.setDuration(10000);
        transformation.setRepeatMode(Animation.RepeatMode.RESTART);
        // A repeat count of 0 makes the move play once.
        transformation.setRepeatCount(0);

        // The marker is turned to face from start to end before moving, over the same 10 s that
        // drawRoute spreads its segments across.
        marker.setRotate((float) GeoPathUtil.getInstance().getBearing(start, end));
        marker.setAnimation(transformation);
        marker.startAnimation();

    }

}
