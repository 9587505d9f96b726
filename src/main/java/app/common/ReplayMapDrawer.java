/*
 * Replays a recorded track on a GoogleMap from the histories list, whose points keep latitude and
 * longitude as strings. drawPath draws the path up to an index, either in full after clearing the
 * map or as one new segment. showPosition moves a vehicle marker turned by the bearing between the
 * previous and current point, and showStayMarkers adds stay markers. A stay marker carries its
 * times as JSON in its snippet, which StayInfoWindowAdapter parses back into a popup. setHistories
 * and setIconInfo should run before drawing, and toSpeedState turns a speed multiplier into a
 * frame delay.
 */
package app.common;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.ww.appcore.bean.ReplayBean;
import com.ww.appcore.bean.ReplayStayBean;
import com.ww.iopgps.R;

import app.devicemenu.MarkerMenu;
import util.Logger;

import java.util.ArrayList;
import java.util.List;

public class ReplayMapDrawer {
    public GoogleMap map;
    public MapManager mapController;
    public List<ReplayBean.Histories> histories = new ArrayList<>();
    /**
     * startMarker and endMarker hold the track's first and last points; currentMarker is the
     * moving vehicle, created lazily by showPosition.
     */
    public Marker startMarker, endMarker, currentMarker;
    public Context context;
    public int iconType = 1;
    public String carType, carColor, carStyle;
    public boolean followEnabled = false;
    public LatLng currentPosition = null;
    public LatLngBounds visibleBounds = null;//地图当前显示的矩形范围
    /**
     * Reused by drawPath and cleared at each call, so it only holds the points of the last
     * drawing.
     */
    public List<LatLng> routePoints = new ArrayList<>();

    public ReplayMapDrawer(GoogleMap map, MapManager mapController, Context context) {
        this.map = map;
        this.mapController = mapController;
        this.context = context;
        // Installs the stay popup adapter; resetInfoWindowAdapter can put it back if another
        // adapter replaces it.
        map.setInfoWindowAdapter(new StayInfoWindowAdapter());
    }

    public static ReplayMapDrawer create(GoogleMap map, MapManager mapController, Context context) {
        return new ReplayMapDrawer(map, mapController, context);
    }

    //清空地图后重新绘制起、终点
    public void resetMarkers() {
        // Clears every overlay, stay markers and earlier path segments included, before the start
        // and end markers are drawn again.
        mapController.clearMap();
        //移除定位点
        if (currentMarker != null) {
            currentMarker.remove();
            currentMarker = null;
        }
        updateStartEndMarkers();
    }

    /**
     * @param targetIndex  设备的索引值,上一坐标为targetIndex-1
     * @param incremental  true则增量描绘线路
     */
    public synchronized void drawPath(int targetIndex, boolean incremental) {
        try {
            // Index 0 has no previous point, so the map is only reset to its start and end
            // markers.
            if (targetIndex < 1) {
                resetMarkers();
                return;
            }
            routePoints.clear();
            PolylineOptions polyline1 = new PolylineOptions().width(AppUtil.dpToPx(4.0F)).color(0xFF497FEA);
            if (incremental) {
                routePoints.add(getPosition(targetIndex - 1));
                routePoints.add(getPosition(targetIndex));
            } else {
                resetMarkers();
                for (int i = 0; i <= targetIndex; i++) {
                    routePoints.add(getPosition(i));
                }
            }
            polyline1.addAll(routePoints);
            // A null position from getPosition makes adding the polyline fail; the catch below
            // only prints the error.
            map.addPolyline(polyline1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //变动位置图标
    public synchronized void showPosition(int playPoint) {
        // Below index 1 there is no previous point for a bearing, so the vehicle marker is removed
        // instead.
        if (playPoint < 1) {
            if (currentMarker != null) {
                currentMarker.remove();
                currentMarker = null;
            }
            return;
        }
        currentPosition = getPosition(playPoint);
        // The first call creates the marker with the resolved icon; later calls only move and turn
        // it, so changing the icon settings needs the marker removed first.
        if (currentMarker == null) {
            int resID = MarkerMenu.resolveIcon(iconType + "", "1", carType, carColor, carStyle);
            BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(resID);
            MarkerOptions position1 = new MarkerOptions().position(currentPosition)
                    .zIndex(9999)
                    .rotation((float) GeoMath.bearing(getPosition(playPoint - 1), getPosition(playPoint)))
                    .icon(icon);
            if (currentMarker != null) {
                currentMarker.remove();
            }
            currentMarker = map.addMarker(position1);
            moveCameraIfNeeded(currentPosition);
        } else {
            currentMarker.setPosition(currentPosition);
            currentMarker.setRotation((float) GeoMath.bearing(getPosition(playPoint - 1), getPosition(playPoint)));

            moveCameraIfNeeded(currentPosition);
        }
    }

    /**
     * Does nothing unless the point's stay flag is "1". The snippet stores the stay times as JSON
     * and the "info" tag is what StayInfoWindowAdapter checks before showing its popup.
     */
    public final void addStayMarker(int i) {
        ReplayBean.Histories history = histories.get(i);
        if (TextUtils.equals(history.getStayFlag(), "1")) {//停留
            double lat = Double.parseDouble(history.getLat());
            double lon = Double.parseDouble(history.getLng());
            LatLng position = new LatLng(lat, lon);
            Marker marker = mapController.addIconMarker(position, R.drawable.ic_replay_stay);
            ReplayStayBean replayStayBean = new ReplayStayBean();
            replayStayBean.setStayFirstTime(history.getStayStartTime());
            replayStayBean.setStayEndTime(history.getStayEndTime());
            marker.setTitle(history.getAddress());
            marker.setSnippet(new Gson().toJson(replayStayBean));
            marker.setZIndex(9999);
            marker.setTag("info");
        }
    }

    /**
     * The full pass covers indexes 0 up to targetIndex minus one, while an incremental call adds
     * only targetIndex; for targetIndex 3 that is 0, 1 and 2 against 3 alone.
     */
    public void showStayMarkers(int targetIndex, boolean incremental) {
        if (incremental) {//增量描绘
            addStayMarker(targetIndex);
        } else {
            for (int i = 0; i < targetIndex; i++) {
                addStayMarker(i);
            }
        }
    }

    //maybe null
    public final LatLng getPosition(int targetIndex) {
        LatLng position = null;
        try {
            // Indexes past the end are clamped to the last point; with 5 points, index 9 reads
            // point 4. A negative index, an empty list or unparsable text ends up in the catch and
            // returns null.
            if (targetIndex > histories.size() - 1) {
                targetIndex = histories.size() - 1;
            }
            position = new LatLng(Double.parseDouble(histories.get(targetIndex).getLat()), Double.parseDouble(histories.get(targetIndex).getLng()));
        } catch (Exception e) {

        }
        return position;
    }

    //根据倍速计算时间
    public int getSpeedDelay(int speed) {
        return toSpeedState(speed).getDelayMillis();
    }

    public final ReplaySpeed toSpeedState(int speed) {
        // Unknown multipliers fall back to slow; speed 3, for example, gives 500 ms, the same as
        // speed 1.
        switch (speed) {
            case 1:
                return ReplaySpeed.STATE_SLOW;
            case 2:
                return ReplaySpeed.STATE_MIDDLE;
            case 4:
                return ReplaySpeed.STATE_FAST;
            default:
                return ReplaySpeed.STATE_SLOW;
        }
    }

    /**
     * Each value is the delay in milliseconds between playback steps, so a larger multiplier means
     * a shorter delay.
     */
    public enum ReplaySpeed {
        STATE_SLOW(500),
        STATE_MIDDLE(250),
        STATE_FAST(150);
        public int delayMillis;

        ReplaySpeed(int delayMillis) {
            this.delayMillis = delayMillis;
        }

        public int getDelayMillis() {
            return delayMillis;
        }
    }

    /**
     * Recentres only when the point has left the visible region, so the view does not jump on
     * every step; the bounds read here are kept in visibleBounds.
     */
    public final void moveCameraIfNeeded(LatLng currentPosition) {
        try {
            visibleBounds = map.getProjection().getVisibleRegion().latLngBounds;
        } catch (Exception e) {
            Logger.info(e.getMessage());
            return;
        }
        if (visibleBounds == null) {
            return;
        }
        if (!visibleBounds.contains(currentPosition)) {
            map.moveCamera(CameraUpdateFactory.newLatLng(currentPosition));
        }
    }

    public void setFollowEnabled(boolean followEnabled) {
        this.followEnabled = followEnabled;
    }

    public void setIconInfo(int iconType, String carType, String carColor, String carStyle) {
        this.iconType = iconType;
        this.carType = carType;
        this.carColor = carColor;
        this.carStyle = carStyle;
    }

    public void resetInfoWindowAdapter() {
        map.setInfoWindowAdapter(new StayInfoWindowAdapter());
    }

    public class StayInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
        /**
         * One inflated view is reused and refilled for every marker the adapter shows.
         */
        public View infoView = View.inflate(context, R.layout.replay_stay_pop, null);

        @Override
        public View getInfoWindow(Marker marker) {
            // Returning null for untagged markers lets the map use its default window for them.
            if (!"info".equals((String) marker.getTag())) {
                return null;
            }
            fillInfoWindow(infoView, marker);
            return infoView;
        }

        @Override
        public View getInfoContents(Marker marker) {
            if (!"info".equals((String) marker.getTag())) {
                return null;
            }
            fillInfoWindow(infoView, marker);
            return infoView;
        }

        public final void fillInfoWindow(View view, Marker marker) {
            StayInfoViewHolder stayInfo = new StayInfoViewHolder(view);
            // Parses back the JSON written by addStayMarker, so a marker with a different snippet
            // format cannot be shown here.
            ReplayStayBean replayStayBean = new Gson().fromJson(marker.getSnippet(), ReplayStayBean.class);
            long startTime = replayStayBean.getStayFirstTime();
            long endTime = replayStayBean.getStayEndTime();
            // The title joins a string resource with DateUtil.formatDuration of the stay's start
            // and end times.
            stayInfo.titleView.setText(AppUtil.getStringRes(context, R.string.rs10115) + DateUtil.formatDuration(startTime, endTime));//停留名词
            stayInfo.timeView.setText(DateUtil.formatDate("yyyy-MM-dd HH:mm:ss", startTime) + " - " + DateUtil.formatDate("yyyy-MM-dd HH:mm:ss", endTime));
            stayInfo.addressView.setText(marker.getTitle());
        }
    }

    public static class StayInfoViewHolder {
        public TextView titleView, timeView, addressView;

        public StayInfoViewHolder(View view) {
            titleView = view.findViewById(R.id.item1);
            timeView = view.findViewById(R.id.item2);
            addressView = view.findViewById(R.id.item3);
        }
    }

    public void setHistories(List<ReplayBean.Histories> histories) {
        // A null list becomes an empty one, so getPosition returns null instead of the list being
        // null.
        if (histories == null) {
            this.histories = new ArrayList<>();
        } else {
            this.histories = histories;
        }
    }

    //绘制起、终点
    public void updateStartEndMarkers() {
        if (startMarker != null) {
            startMarker.remove();
            startMarker = null;
        }
        if (endMarker != null) {
            endMarker.remove();
            endMarker = null;
        }
        // With no histories both positions are null, so addIconMarker returns null and neither
        // marker is drawn.
        startMarker = mapController.addIconMarker(getPosition(0), R.drawable.icon_start);
        endMarker = mapController.addIconMarker(getPosition(histories.size() - 1), R.drawable.icon_end);
        // The camera moves to the first point; moveCamera2 swallows the error when that point is
        // null.
        mapController.moveCamera2(getPosition(0));
    }
}
