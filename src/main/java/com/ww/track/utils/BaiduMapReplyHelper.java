/*
 * Replays a recorded track on a BaiduMap from a list of ReplayBean.Histories whose lat and lng are
 * strings. It uses a BaiduMapMaster for the start, end and stay markers and for centering. A
 * playback loop calls drawLine and drawMarker with growing indexes: drawLine either adds one
 * segment or redraws the whole line from index 0, and drawMarker moves one rotated vehicle marker
 * and recenters when it leaves the screen. setReplayData must be called before any drawing, since
 * every point lookup reads replayData. getReplaySpeed maps the multipliers 1, 2 and 4 to step
 * intervals.
 */
package com.ww.track.utils;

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
import com.welrodor.utils.common.LogUtils;
import com.ww.appcore.bean.ReplayBean;
import com.ww.appcore.bean.ReplayStayBean;
import com.ww.appcore.bean.ReplayStayPointAddressBean;
import com.ww.appcore.net.utils.BaseObserver;
import com.ww.appcore.net.utils.RetrofitUtil;
import com.ww.appcore.net.utils.RxHelper;
import com.ww.track.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduMapReplyHelper {

    private Point currentPoint;
    private Point screenPoint;

    /**
     * Interval values per playback speed: a higher multiplier gives a smaller interval.
     */
    public static final int SPEED_SLOW = 500;
    public static final int SPEED_MIDDLE = 250;
    public static final int SPEED_FAST = 150;

    private Marker starMarker;
    private Marker endMarker;

    private BaiduMap baiduMap;
    private BaiduMapMaster mapMaster;

    /**
     * Passed to VehicleIconUtils as its angle argument when the vehicle marker is first created.
     */
    private int iconType = 1;
    /**
     * When set, a full redraw in drawLine stops before adding the remaining points.
     */
    private boolean isDestroy = false;

    private MapStatus.Builder cbuilder;
    private List<LatLng> pt;
    private PolylineOptions polyline;
    private Context context;

    private BaiduMapReplyHelper(BaiduMap baiduMap, BaiduMapMaster mapMaster, Context context) {

        vehicleMarker = null;
        isDestroy = false;
        markerPoint = null;
        cbuilder = new MapStatus.Builder();
        pt = new ArrayList<>();
        // The line is 4 dp wide in an opaque ARGB color, and each drawLine call gives it a new
        // point list.
        polyline = new PolylineOptions().width(CommonUtils.dip2px(4.0f)).color(0xff497fea);
        this.baiduMap = baiduMap;
        this.mapMaster = mapMaster;
        this.context = context;
    }

    public static BaiduMapReplyHelper getInstance(BaiduMap baiduMap, BaiduMapMaster mapMaster, Context context) {

        BaiduMapReplyHelper baiduMapReplyHelper = new BaiduMapReplyHelper(baiduMap, mapMaster, context);

        return baiduMapReplyHelper;
    }


    public void setIconType(int cangleType) {
        this.iconType = cangleType;
    }

    public void setDestroy(boolean destory) {
        this.isDestroy = destory;
    }


    /**
     * Position of the vehicle marker at the last drawMarker index.
     */
    private LatLng markerPoint;
    private Marker vehicleMarker;

    private List<ReplayBean.Histories> replayData;

    public void setReplayData(List<ReplayBean.Histories> replayData_) {
        this.replayData = replayData_;
    }

    private ReplayBean.Histories lastStayedStatusBean;

    /**
     * 显示停留标记,点击显示信息
     *
     * @param index         当前的点,或者当前的标记
     * @param isDrawPointed 是否是有选择的添加标记点
     */
    public void drawStayMarker(int index, boolean isDrawPointed) {
        // In pointed mode only the entry at index is checked. Otherwise entries 0 to index - 1 are
        // checked, so index 3 covers 0, 1 and 2.
        if (isDrawPointed) {
            drawPointedStayMarker(index);
        } else {
            for (int i = 0; i < index; i++) {
                drawPointedStayMarker(i);
            }
        }

    }

    /**
     * 画出指定index位置的marker点
     *
     * @param index
     */
    private void drawPointedStayMarker(int index) {
        ReplayBean.Histories histories = replayData.get(index);
        //停留点添加标记,并附带停留信息
        if (TextUtils.equals(histories.getStayFlag(), "1")) {

            double lat = Double.parseDouble(histories.getLat());
            double lng = Double.parseDouble(histories.getLng());
            LatLng latLng = new LatLng(lat, lng);

            Marker marker = mapMaster.addNormalMarker(latLng, R.drawable.ic_replay_stay);
            final ReplayStayBean mReplayStayBean = new ReplayStayBean();
            mReplayStayBean.setStayFirstTime(histories.getStayStartTime());
            mReplayStayBean.setStayEndTime(histories.getStayEndTime());
            mReplayStayBean.setAddress(histories.getAddress());
            marker.setZIndex(9999);
            Bundle bundle = new Bundle();
            // The stay details are stored as a JSON string under the key "info", so they can be
            // read back from the marker's bundle.
            bundle.putSerializable("info", new Gson().toJson(mReplayStayBean));
            marker.setExtraInfo(bundle);
        }
    }


    /**
     * 获取停留点当前地点
     * @param lat
     * @param lng
     * @param stayBean
     * @param stayMarker
     */
    private void getStayPointAddress(double lat, double lng, ReplayStayBean stayBean, Marker stayMarker) {
        // Fetches the address for a stay point and rewrites the marker's "info" bundle. With a
        // formatted address "A" and a semantic description "B" the address becomes "A(B)", and
        // with an empty description it is just "A". A failure is only logged.
        String url = "/rest/location/detail?lat=" + lat + "&lng=" + lng;
        RetrofitUtil.getNetSrvice().getReplayLocation(url).compose(RxHelper.observableIO2Main(context))
                .subscribe(new BaseObserver<ReplayStayPointAddressBean>() {

                    @Override
                    public void onSuccess(ReplayStayPointAddressBean response) {
                        if (response != null) {
                            if (!TextUtils.isEmpty(response.getSematic_description())) {
                                stayBean.setAddress(response.getFormatted_address() +
                                        "(" + response.getSematic_description() + ")");
                            } else {
                                stayBean.setAddress(response.getFormatted_address());
                            }

                            Bundle bundle = new Bundle();
                            bundle.putSerializable("info", new Gson().toJson(stayBean));
                            stayMarker.setExtraInfo(bundle);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        LogUtils.e("获取停留点地址失败:" + msg);

                    }
                });
    }


    /**
     * 添加设备的当前位置标志
     *
     * @param index
     */
    public void drawMarker(int index) {
        //大于这个点才添加
        if (index < 1) {
            // An index below 1 has no previous point to give a heading, so the vehicle marker is
            // removed instead.
            if (vehicleMarker != null) {
                vehicleMarker.remove();
                vehicleMarker = null;
            }
        } else {
            markerPoint = getPoint(index);

            // The first call creates the marker. Later calls move and rotate the same marker, with
            // the heading computed by ReplayUtil from point index - 1 to point index.
            if (vehicleMarker == null) {

                BitmapDescriptor bdA = BitmapDescriptorFactory.fromResource(
                        VehicleIconUtils.getResIdForMap(1, iconType));

                MarkerOptions ooA = new MarkerOptions()
                        .position(markerPoint)
                        .zIndex(9999)
                        .rotate((float) ReplayUtil.getInstance().getAngle(getPoint(index - 1),
                                getPoint(index)))
                        .icon(bdA);
                vehicleMarker = (Marker) baiduMap.addOverlay(ooA);
                setCenterIfOutScreen(markerPoint);
            } else {
                vehicleMarker.setPosition(markerPoint);
                vehicleMarker.setRotate((float) ReplayUtil.getInstance().getAngle(getPoint(index - 1),
                        getPoint(index)));
                setCenterIfOutScreen(markerPoint);
            }
        }
    }

    /**
     * Runs the same visibility test as BaiduMapMaster.setCenterIfOutScreen. It returns quietly if
     * reading the map status fails or the center is null.
     */
    private void setCenterIfOutScreen(LatLng point) {
        try {
            //获取地图中心点屏幕坐标
            screenPoint = baiduMap.getMapStatus().targetScreen;
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            return;
        }
        if (screenPoint==null) return;

        if (screenPoint.x > -1 && screenPoint.y > -1) {


            currentPoint = baiduMap.getProjection().toScreenLocation(point);
            // 在指定的窗口范围之外
            int topLimit = 85;
            if (currentPoint.x < 0 || currentPoint.x > screenPoint.x * 2 || currentPoint.y < topLimit
                    || currentPoint.y > screenPoint.y * 2) {
                cbuilder.target(point);
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(cbuilder.build()));
            }
        }
    }

    /**
     * 画运动轨迹
     *
     * @param position       当前的索引
     * @param isDrawPointed 是否是划线到当前某个点
     */
    public void drawLine(int position, boolean isDrawPointed) {
        // position must lie between 1 and size - 1, otherwise nothing is drawn. With 10 entries
        // that means 1 to 9.
        if (position < 1 || position > replayData.size() - 1) return;

        pt.clear();

        // Pointed mode adds one segment from the previous point to this one. Otherwise the map is
        // cleared and the line is redrawn from point 0 through position.
        if (isDrawPointed) {
            pt.add(getPoint(position - 1));
            pt.add(getPoint(position));
        } else {
            // Clearing also restores the start and end markers and recenters the map on the start.
            clearPoliyOnMap();
            for (int i = 0; i <= position; i++) {
                if (!isDestroy) {
                    pt.add(getPoint(i));
                } else {
                    return;
                }
            }
        }

        polyline.points(pt);
        baiduMap.addOverlay(polyline);
    }

    /**
     * 清除地图上的标记
     */
    public void clearPoliyOnMap() {
        // clear removes every overlay, stay markers included. The vehicle reference is dropped so
        // the next drawMarker creates a fresh marker.
        baiduMap.clear();
        if (vehicleMarker != null) {
            vehicleMarker.remove();
            vehicleMarker = null;
        }
        setStartPointAndEndPoint();
    }


    /**
     * 在地图上设置起点终点
     */
    public void setStartPointAndEndPoint() {
        if (starMarker != null) {
            starMarker.remove();
            starMarker = null;
        }
        if (endMarker != null) {
            endMarker.remove();
            endMarker = null;
        }

        // Uses the first and last entries, so replayData must not be empty.
        starMarker = mapMaster.addNormalMarker(getPoint(0),
                R.drawable.icon_start);
        endMarker = mapMaster.addNormalMarker(
                getPoint(replayData.size() - 1),
                R.drawable.icon_end);

        mapMaster.setCenter(getPoint(0));
    }

    /**
     * 当前下标对应的点
     *
     * @param position
     * @return
     */

    private LatLng getPoint(int position) {
        int index = position;
        // Indexes past the end clamp to the last entry: with 5 entries, position 7 reads index 4.
        // Negative indexes are not clamped.
        if (position > replayData.size() - 1) {
            index = replayData.size() - 1;
        }
        double latitude = Double.parseDouble(replayData.get(index).getLat());
        double longitude = Double.parseDouble(replayData.get(index).getLng());
        return new LatLng(latitude, longitude);
    }

    /**
     * 根据当前的回放倍数选择时间速度，重1，2，4倍
     * @param index
     */
    public int getReplaySpeed( int index){
        SpeedState speedState = getReplayState(index);
        return speedState.getSpeed();
    }

    /**
     * 1,2,4倍速返回对应的回放状态
     * @param index
     * @return
     */
    private SpeedState getReplayState(int index){
        SpeedState state = SpeedState.STATE_SLOW;
        // Any multiplier other than 2 or 4 stays slow. For example, 4 selects STATE_FAST, and
        // getReplaySpeed returns 150.
        switch (index){
            case 1:
                state = SpeedState.STATE_SLOW;
                break;
            case 2:
                state = SpeedState.STATE_MIDDLE;
                break;
            case 4:
                state = SpeedState.STATE_FAST;
                break;
        }
        return state;
    }

    public enum SpeedState{
        STATE_SLOW(SPEED_SLOW),STATE_MIDDLE(SPEED_MIDDLE),STATE_FAST(SPEED_FAST);
        private int speed;
        SpeedState(int speed){
            this.speed = speed;
        }

        public int getSpeed(){
            return speed;
        }
    }
}
