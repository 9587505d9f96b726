/*
 * Replays a recorded track on a Baidu map from a list of history points supplied through
 * setHistories, which the other methods read through getPoint. drawRouteTo extends or redraws the
 * blue polyline up to a position, and moveMarkerTo moves a rotated vehicle marker along the same
 * points, panning when it leaves the view. addStayMarkers drops stay markers that carry JSON
 * details. Start and end markers and centring go through the shared MapController. A caller steps
 * through positions on a timer whose period comes from getSpeedInterval, and setStopped makes a
 * full redraw give up early.
 */
package app.common;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.ww.appcore.bean.ReplayBean;
import com.ww.appcore.bean.ReplayStayBean;
import com.ww.iopgps.R;

import app.devicemenu.MarkerMenu;

import util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 轨迹回放相关控制类
 */
public class ReplayController {
    /**
     * Playback speeds as the delay per step in milliseconds: slow 500, middle 250, fast 150.
     */
    public enum SpeedState {
        STATE_SLOW(500),
        STATE_MIDDLE(250),
        STATE_FAST(150);
        public int intervalMs;

        SpeedState(int intervalMs) {
            this.intervalMs = intervalMs;
        }

        public int getIntervalMs() {
            return intervalMs;
        }
    }

    public BaiduMap baiduMap;
    public MapController mapController;
    public Context context;

    /**
     * Must be set through setHistories before any drawing; every coordinate is parsed from an
     * entry's latitude and longitude strings.
     */
    public List<ReplayBean.Histories> histories;
    public Marker startMarker; //开始
    public Marker endMarker; //结束
    public LatLng currentPoint = null;

    /**
     * Checked only inside the full-redraw loop of drawRouteTo.
     */
    public boolean stopped = false;
    /**
     * Passed as the first string argument when the moving marker's icon is resolved.
     */
    public int iconSize = 1;
    public Marker movingMarker = null;
    /**
     * Reused by centerIfOutOfView; only its target changes between calls.
     */
    public MapStatus.Builder mapStatusBuilder = new MapStatus.Builder();
    public Point targetScreenPoint;
    public Point currentScreenPoint;

    /**
     * The point list and the polyline options are shared across calls: each drawRouteTo clears the
     * list, refills it and hands it to the options before adding a new overlay.
     */
    public List<LatLng> routePoints = new ArrayList<>();
    public PolylineOptions polylineOptions = new PolylineOptions()
            .width(AppUtil.dpToPx(4.0F))
            .color(0xff497fea);

    public ReplayController(BaiduMap baiduMap, MapController mapController, Context context) {
        this.baiduMap = baiduMap;
        this.mapController  = mapController;
        this.context = context;
    }

    public static ReplayController create(BaiduMap baiduMap, MapController mapController, Context context) {
        return new ReplayController(baiduMap, mapController, context);
    }

    public void clearRoute() {
        // Clearing the map removes every overlay, including the route and the stay, start and end
        // markers. The moving-marker reference is then dropped, the start and end markers are
        // added back, and the map is recentred on the first point.
        baiduMap.clear();
        if (null != movingMarker) {
            movingMarker.remove();
            movingMarker = null;
        }

        resetStartEndMarkers();
    }

    public String iconGroup;
    public String iconType;
    public String iconColor;

    /**
     * Within this class the icon fields are read only when moveMarkerTo creates the moving marker,
     * so they should be set before the first move.
     */
    public void setIconInfo(int iconSize, String iconGroup, String iconType, String iconColor) {
        this.iconSize = iconSize;
        this.iconGroup = iconGroup;
        this.iconType = iconType;
        this.iconColor = iconColor;
    }

    /**
     * 绘制到当前点的轨迹
     * @param pos
     * @param saveAll 为true时只绘制最后一段,否则清除后重绘全部轨迹
     */
    public void drawRouteTo(int pos, boolean saveAll) {
        // Valid positions run from 1 to the last index; any other position draws nothing.
        if (pos < 1 || pos > histories.size() - 1) {
            return;
        }

        routePoints.clear();

        // With saveAll true, only the segment from pos-1 to pos is added on top of what is already
        // drawn, so calls must come in order to form a continuous line. Otherwise the map is
        // cleared and a single polyline from index 0 to pos is built; for example, pos 3 uses
        // points 0, 1, 2 and 3.
        if (saveAll) {
            routePoints.add(getPoint(pos - 1));
            routePoints.add(getPoint(pos));
        } else {
            clearRoute();
            for (int index = 0; index <= pos; index++) {
                // Stopping mid-loop returns before any polyline is added, leaving only the start
                // and end markers on the map.
                if (stopped) return;

                routePoints.add(getPoint(index));
            }
        }
        polylineOptions.points(routePoints);
        baiduMap.addOverlay(polylineOptions);
    }

    public void moveMarkerTo(int index) {
        // An index below 1 has no previous point to take a bearing from, so the moving marker is
        // removed instead.
        if (index < 1) {
            if (null != movingMarker) {
                movingMarker.remove();
                movingMarker = null;
            }
            return;
        }

        currentPoint = getPoint(index);
        // The marker is created once, at z-index 9999, and later calls only move and rotate it;
        // both paths pan the map if the point has left the view.
        if (null == movingMarker) {
            int icon = MarkerMenu.resolveIcon(iconSize + "", "1", iconGroup, iconType,iconColor);
            BitmapDescriptor bitmapDescriptor =
                    BitmapDescriptorFactory.fromResource(icon);
            MarkerOptions markerOptions = new MarkerOptions()
                    .position(currentPoint)
                    .zIndex(9999)
                    .rotate((float) GeoPathUtil.getInstance().getBearing(getPoint(index - 1), getPoint(index)))
                    .icon(bitmapDescriptor);
            movingMarker = (Marker) baiduMap.addOverlay(markerOptions);
            centerIfOutOfView(currentPoint);
        } else {
            movingMarker.setPosition(currentPoint);
            // The heading is the bearing from the previous point to this one, so the icon faces
            // the direction of travel.
            movingMarker.setRotate((float) GeoPathUtil.getInstance().getBearing(getPoint(index - 1), getPoint(index)));
            centerIfOutOfView(currentPoint);
        }
    }

    /**
     *添加停留标记点
     * @param pos
     */
    public final void addStayMarker(int pos) {
        ReplayBean.Histories histories = this.histories.get(pos);
        // Only entries whose stay flag is the string 1 get a marker; the coordinates go through
        // Double.parseDouble, which throws for text that is not a number.
        if(TextUtils.equals(histories.getStayFlag(),"1")) {
            double lat=Double.parseDouble(histories.getLat());
            double log=Double.parseDouble(histories.getLng());
            LatLng pp = new LatLng(lat, log);//当前停留坐标
            Marker marker = mapController.addMarker(pp, R.drawable.ic_replay_stay);
            //停留信息,供点击标记时使用
            ReplayStayBean stayBean = new ReplayStayBean();
            stayBean.setStayFirstTime(histories.getStayStartTime());
            stayBean.setStayEndTime(histories.getStayEndTime());
            stayBean.setAddress(histories.getAddress());
            marker.setZIndex(9999);
            Bundle bundle=new Bundle();
            // The stay start time, end time and address are stored as a JSON string under the key
            // info in the marker's extra info, for a click handler to read back.
            bundle.putSerializable("info",new Gson().toJson(stayBean));
            marker.setExtraInfo(bundle);
        }
    }

    /**
     * 添加停留数据标签
     * @param posLimit
     * @param singleMarker
     */
    public void addStayMarkers(int posLimit, boolean singleMarker) {
        // With singleMarker, only the entry at posLimit is checked; otherwise entries 0 to
        // posLimit-1 are scanned, so posLimit 5 checks indices 0 to 4.
        if(singleMarker){
            addStayMarker(posLimit);
        }else{
            for (int i = 0; i < posLimit; i++) {
                addStayMarker(i);
            }
        }
    }

    public final LatLng getPoint(int index) {
        // Indices past the end are clamped to the last point, so getPoint(size) returns the final
        // point; a negative index, or an empty list, still reaches histories.get and throws.
        if (index > histories.size() - 1) {
            index = histories.size() - 1;
        }
        ReplayBean.Histories history = histories.get(index);
        double lat = Double.parseDouble(history.getLat());
        double lng = Double.parseDouble(history.getLng());
        LatLng point = new LatLng(
                lat,
                lng);
        return point;
    }

    public void setStopped(boolean stopped) {
        this.stopped = stopped;
    }

    public int getSpeedInterval(int speed) {
        SpeedState speedState = speedStateOf(speed);

        return speedState.getIntervalMs();
    }

    public final SpeedState speedStateOf(int speed) {
        // Values other than 1, 2 and 4 fall back to slow; for example, speed 3 gives 500 ms.
        SpeedState speedState = SpeedState.STATE_SLOW;
        switch (speed) {
            case 1:
                speedState = SpeedState.STATE_SLOW;
                break;
            case 2:
                speedState = SpeedState.STATE_MIDDLE;
                break;
            case 4:
                speedState = SpeedState.STATE_FAST;
                break;
        }
        return speedState;
    }

    /**
     * 如果目标点不在视野中,则将地图中心移到该点
     *
     * @param target
     */
    public final void centerIfOutOfView(LatLng target) {
        // Reading the map status can throw; the message is then logged and no panning is
        // attempted.
        try {
            targetScreenPoint = baiduMap.getMapStatus().targetScreen;
        }catch (Exception e){
           Logger.log(e.getMessage());
           return;
        }
        if (null == targetScreenPoint) {
            return;
        }

        // Uses the same visible box as MapController.centerIfOutOfView: x from 0 to twice the
        // centre x, and y from 85 to twice the centre y.
        if (targetScreenPoint.x > -1 && targetScreenPoint.y > -1) {
            //点坐标和屏幕坐标转换
            currentScreenPoint = baiduMap.getProjection().toScreenLocation(target);
            //目标点不在视野内
            if (currentScreenPoint.x < 0 || currentScreenPoint.x > targetScreenPoint.x * 2 ||
                currentScreenPoint.y < 85 || currentScreenPoint.y > targetScreenPoint.y * 2) {

                mapStatusBuilder.target(target);
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatusBuilder.build()));
            }
        }
    }

    public void setHistories(List<ReplayBean.Histories> histories) {
        this.histories = histories;
    }

    public void resetStartEndMarkers() {
        if (null != startMarker) {
            startMarker.remove();
            startMarker = null;
        }

        if (null != endMarker) {
            endMarker.remove();
            endMarker = null;
        }

        // The old markers are removed first, so repeated calls never stack them. The start marker
        // goes on index 0 and the end marker on the last index, then the map centres on the start;
        // histories must not be empty.
        startMarker = mapController.addMarker(getPoint(0), R.drawable.icon_start);
        endMarker = mapController.addMarker(getPoint(histories.size() - 1), R.drawable.icon_end);

        mapController.centerMapTo(getPoint(0));
    }
}
