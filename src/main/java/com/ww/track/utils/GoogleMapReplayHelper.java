/*
 * Draws a recorded vehicle track on a GoogleMap for replay. The caller supplies history points
 * with setReplayData, then either steps an index forward calling drawLine, drawMarker and
 * drawStayMarker once per step, or calls them once with a final index to draw everything at once.
 * Every drawing method reads the shared replayData list through getPoint. Dropping back to index 0
 * clears the map through mapMaster and redraws the start and end markers. Stay markers carry their
 * times as JSON in the marker snippet, which CustomInfoWindowAdapter parses back to fill its info
 * window, and getReplaySpeed turns a playback multiple into a sleep interval.
 */
package com.ww.track.utils;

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

/**
 * 历史轨迹绘制的帮助类：
 * 1、绘制静止点
 * 2、移动绘制车辆、线
 * 3、直接绘制车辆、线
 */
public class GoogleMapReplayHelper {

    private Context context;
    private GoogleMap googleMap;
    /**
     * mapMaster handles clearing and the start, end and stay markers, while googleMap is used
     * directly for the vehicle marker, polylines and camera checks.
     */
    private GoogleMapMaster mapMaster;

    //慢速
    public final static int SPEED_SLOW = 500;
    //中速
    public final static int SPEED_MIDDLE = 250;
    //快速
    public final static int SPEED_FAST = 150;

    //起点、终点标记
    private Marker startMarker;
    private Marker endMarker;

    //当前回放数据
    private List<ReplayBean.Histories> replayData = new ArrayList<>();

    //上一静止点的状态
    private ReplayBean.Histories lastStayedStatusBean;

    //车辆图标
    private Marker vehicleMarker;

    //车辆图标类型
    private int iconType = 1;

    //是否被销毁
    private boolean isDestroy = false;

    //车辆当前位置
    private LatLng markerPoint = null;

    //车辆标记(位置)可视范围
    private LatLngBounds bounds = null;

    //线点数集合
    private List<LatLng> pt = new ArrayList<LatLng>();

    /**
     * Holds the three text views of the stay info layout; render builds a new holder each time a
     * window is shown.
     */
    static class InfoHolder {
        TextView tv_1;
        TextView tv_2;
        TextView tv_3;

        public InfoHolder(View view) {
            tv_1 = (TextView) view.findViewById(R.id.item1);
            tv_2 = (TextView) view.findViewById(R.id.item2);
            tv_3 = (TextView) view.findViewById(R.id.item3);
        }
    }

    private GoogleMapReplayHelper() {
    }

    /**
     * The custom adapter is installed at construction, so stay markers use the custom layout even
     * if setInfoWindowAdapter is never called.
     */
    private GoogleMapReplayHelper(GoogleMap googlemap, GoogleMapMaster googleMapMaster, Context context) {
        this.googleMap = googlemap;
        this.mapMaster = googleMapMaster;
        this.context = context;
        googleMap.setInfoWindowAdapter(new CustomInfoWindowAdapter());
    }

    /**
     * 获取实例
     *
     * @param googlemap
     * @param googleMapMaster
     * @param context
     * @return
     */
    public static GoogleMapReplayHelper getInstance(GoogleMap googlemap, GoogleMapMaster googleMapMaster, Context context) {
        // A new helper is built on every call, so each caller gets its own replay state rather
        // than a shared instance.
        GoogleMapReplayHelper realTimeHelper = new GoogleMapReplayHelper(googlemap, googleMapMaster, context);
        return realTimeHelper;
    }

    /**
     * 设置绘制图标的类型
     *
     * @param type
     */
    public void setIconType(int type) {
        this.iconType = type;
    }

    /**
     * 是否已经被销毁
     *
     * @param isDestroy
     */
    public void setDestroy(boolean isDestroy) {
        this.isDestroy = isDestroy;
    }

    /**
     * 绘制的回放数据
     *
     * @param historiesList
     */
    public void setReplayData(List<ReplayBean.Histories> historiesList) {
        // A null list becomes an empty one so later size() calls do not throw; a non-null list is
        // kept by reference, so later changes by the caller show up here.
        if (historiesList == null) {
            this.replayData = new ArrayList<>();
        } else {
            this.replayData = historiesList;
        }
    }

    /**
     * 绘制静止点
     *
     * @param pos
     * @param isMovingDraw true:移动绘制点；false:直接绘制点
     */
    public void drawStayMarker(int pos, boolean isMovingDraw) {
        // Moving mode draws only the entry at pos, while direct mode draws entries 0 to pos-1 and
        // leaves pos itself out; for example, pos 3 checks indexes 0, 1 and 2.
        if (isMovingDraw) {
            drawPointedStayMarker(pos);
        } else {
            for (int i = 0; i < pos; i++) {
                drawPointedStayMarker(i);
            }
        }
    }

    private void drawPointedStayMarker(int pos) {
        ReplayBean.Histories currentBean = replayData.get(pos);
        // Only entries whose stay flag is the string "1" get a marker; a null flag compares as not
        // equal and is skipped.
        if (TextUtils.equals(currentBean.getStayFlag(), "1")) {//静止点
            LatLng latLng = new LatLng(Double.parseDouble(currentBean.getLat()), Double.parseDouble(currentBean.getLng()));
            Marker newMarker = mapMaster.addNormalMarker(latLng, R.drawable.ic_replay_stay);
            ReplayStayBean replayStayBean = new ReplayStayBean();
            replayStayBean.setStayFirstTime(currentBean.getStayStartTime());
            replayStayBean.setStayEndTime(currentBean.getStayEndTime());
            newMarker.setTitle(currentBean.getAddress());
            // The stay times travel as JSON in the snippet and the "info" tag selects the custom
            // window; render reads both back.
            newMarker.setSnippet(new Gson().toJson(replayStayBean));
            newMarker.setZIndex(9999);
            newMarker.setTag("info");
        }
    }

    /**
     * 通过经纬度去解析地址位置信息
     *
     * @param lat
     * @param lng
     * @param newMarker
     */
    private void getStayPointAddress(double lat, double lng, final Marker newMarker) {
        String url = "/rest/location/detail?lat=" + lat + "&lng=" + lng;
        RetrofitUtil.getNetSrvice()
                .getReplayLocation(url)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(new BaseObserver<ReplayStayPointAddressBean>() {

                    @Override
                    public void onSuccess(ReplayStayPointAddressBean response) {
                        //设置标题
                        if (response != null) {
                            // The title is the formatted address, with the semantic description
                            // appended in parentheses only when it is non-empty.
                            if (!TextUtils.isEmpty(response.getSematic_description())) {
                                newMarker.setTitle(response.getFormatted_address() + "(" + response.getSematic_description() + ")");
                            } else {
                                newMarker.setTitle(response.getFormatted_address());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        LogUtils.e("获取停留点地址失败:" + msg);
                    }
                });
    }

    /**
     * 绘制车辆标记
     *
     * @param pos
     */
    public synchronized void drawMarker(int pos) {
        // Heading needs a previous point, so any index below 1 removes the vehicle marker instead
        // of drawing it.
        if (pos < 1) {
            if (vehicleMarker != null) {
                vehicleMarker.remove();
                vehicleMarker = null;
            }
            return;
        }
        markerPoint = getPoint(pos);
        if (vehicleMarker == null) {
            //添加图标
            BitmapDescriptor bp = BitmapDescriptorFactory
                    .fromResource(VehicleIconUtils.getResIdForMap(1, iconType));
            // The icon is rotated by the angle from point pos-1 to point pos, so the vehicle faces
            // its direction of travel.
            MarkerOptions mo = new MarkerOptions().position(markerPoint).zIndex(9999)
                    .rotation((float) GgMapCalculateUtils.getAngle(getPoint(pos - 1), getPoint(pos)))
                    .icon(bp);

            if (vehicleMarker != null)
                vehicleMarker.remove();

            vehicleMarker = googleMap.addMarker(mo);

            //设置车辆对应位置在可视范围
            setCenter(markerPoint);
        } else {
            //刷新车辆位置
            vehicleMarker.setPosition(markerPoint);
            // An existing marker is moved and rotated in place rather than re-added, keeping one
            // vehicle marker on the map.
            vehicleMarker.setRotation((float) GgMapCalculateUtils.getAngle(getPoint(pos - 1), getPoint(pos)));
            //设置车辆对应位置在可视范围
            setCenter(markerPoint);
        }
    }

    /**
     * Moves the camera only when the point has left the visible region, so the map does not jump
     * on every step; if the projection cannot be read, the error is logged and the camera is left
     * alone.
     */
    private void setCenter(LatLng ln) {
        try {
            bounds = googleMap.getProjection().getVisibleRegion().latLngBounds;
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            return;
        }
        if (bounds == null)
            return;

        if (!bounds.contains(ln)) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(ln));
        }
    }

    /**
     * 绘制连接线
     *
     * @param pos
     * @param isMovingDraw true:移动绘制点；false:直接绘制点
     */
    public synchronized void drawLine(final int pos, boolean isMovingDraw) {
        try {
            // Index 0 acts as a reset: the whole map is cleared and the start and end markers are
            // redrawn.
            if (pos < 1) {
                clearPoliyOnMap();
                return;
            }
            pt.clear();
            PolylineOptions options = new PolylineOptions().width(CommonUtils.dip2px(4)).color(0xff497fea);
            //移动绘制点
            if (isMovingDraw) {
                // Moving mode adds only the segment from pos-1 to pos, so each call leaves one
                // more short polyline on the map.
                pt.add(getPoint(pos - 1));
                pt.add(getPoint(pos));
            } else {//直接绘制点
                // Direct mode clears first and draws one polyline through points 0 to pos
                // inclusive; for example, pos 3 gives four points.
                clearPoliyOnMap();
                int i = 0;
                while (i <= pos) {
                    pt.add(getPoint(i));
                    i++;
                }
            }
            options.addAll(pt);
            googleMap.addPolyline(options);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清空标记
     */
    public void clearPoliyOnMap() {
        // Clears everything mapMaster tracks and drops the vehicle marker, then redraws the start
        // and end markers so the route ends stay visible.
        mapMaster.clear();
        if (vehicleMarker != null) {
            vehicleMarker.remove();
            vehicleMarker = null;
        }
        setStartPointAndEndPoint();
    }

    /**
     * 设置起点和终点
     */
    public void setStartPointAndEndPoint() {
        if (null != startMarker) {
            startMarker.remove();
            startMarker = null;
        }
        if (null != endMarker) {
            endMarker.remove();
            endMarker = null;
        }

        // The start marker is the first entry and the end marker the last, and the map is centred
        // on the start.
        startMarker = mapMaster.addNormalMarker(getPoint(0), R.drawable.icon_start);
        endMarker = mapMaster.addNormalMarker(getPoint(replayData.size() - 1), R.drawable.icon_end);
        mapMaster.setCenter(getPoint(0));
    }

    /**
     * 获取指定索引坐标
     *
     * @param pos
     * @return
     */
    private LatLng getPoint(int pos) {
        try {
            // An index past the end is clamped to the last entry, so size 10 with pos 15 reads
            // index 9; a negative index or an unparsable coordinate falls into the catch and
            // yields null.
            if ((pos) > (replayData.size() - 1))
                pos = replayData.size() - 1;
            return new LatLng(Double.parseDouble(replayData.get(pos).getLat()), Double.parseDouble(replayData.get(pos).getLng()));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 可用来显示标记的文本信息
     */
    public void setInfoWindowAdapter() {
        googleMap.setInfoWindowAdapter(new CustomInfoWindowAdapter());

    }

    /**
     * One inflated view is reused for every marker, and render overwrites its texts before each
     * display.
     */
    class CustomInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

        // 自定义的布局
        View mInfoWindow = View.inflate(context, R.layout.replay_stay_pop, null);

        // 这个方法是在地图InfoWindow 出现的时候自定义InfoWindow 的样式
        @Override
        public View getInfoWindow(Marker marker) {
            // Markers without the "info" tag return null, which lets the SDK fall back to its
            // default window.
            if (!"info".equals((String) marker.getTag())) {
                //地图的自定义信息窗口，Google SDK自身有一个默认窗口，如果都为空则使用默认窗口
                return null;
            }
            // Populate the fields
            // Returning the view containing InfoWindow contents
            render(mInfoWindow, marker);
            return mInfoWindow;
        }

        @Override
        public View getInfoContents(Marker marker) {
            if (!"info".equals((String) marker.getTag())) {
                //地图的自定义信息窗口，Google SDK自身有一个默认窗口，如果都为空则使用默认窗口
                return null;
            }
            // Populate the fields
            // Returning the view containing InfoWindow contents
            render(mInfoWindow, marker);
            return mInfoWindow;
        }

        private void render(View view, Marker marker) {
            InfoHolder infoHolder = new InfoHolder(view);
            // The snippet JSON written in drawPointedStayMarker gives both timestamps; tv_1 shows
            // the stay duration, tv_2 shows the start and end times, and tv_3 shows the marker
            // title.
            ReplayStayBean bean = new Gson().fromJson(marker.getSnippet(), ReplayStayBean.class);
            //这两个时间都是时间戳
            long statTime = bean.getStayFirstTime();
            long endTime = bean.getStayEndTime();
            infoHolder.tv_1.setText(CommonUtils.getString(context, R.string.rs10115) + TimeUtils.getStringPeriod(statTime, endTime));
            infoHolder.tv_2.setText(TimeUtils.getDayTime("yyyy-MM-dd HH:mm:ss", statTime) + " - " + TimeUtils.getDayTime("yyyy-MM-dd HH:mm:ss", endTime));
            infoHolder.tv_3.setText(marker.getTitle());
        }
    }


    public enum SpeedState {
        /**
         * Each state stores the interval that getReplaySpeed returns, and a larger value means
         * slower playback.
         */
        STATE_SLOW(SPEED_SLOW), STATE_MIDDLE(SPEED_MIDDLE), STATE_FAST(SPEED_FAST);

        private int speed;

        private SpeedState(int speed) {
            this.speed = speed;
        }

        public int getSpeed() {
            return speed;
        }

    }

    /**
     * 通过倍速获取回放速度:睡眠时间
     * @param multiple
     * @return
     */
    public int getReplaySpeed(int multiple) {
        // Multiple 1 gives 500, 2 gives 250 and 4 gives 150; any other multiple, such as 3, falls
        // back to slow and gives 500.
        return getReplayState(multiple).getSpeed();
    }

    private SpeedState getReplayState(int multiple) {
        SpeedState result;
        switch (multiple) {
            case 1:
                result = SpeedState.STATE_SLOW;
                break;
            case 2:
                result = SpeedState.STATE_MIDDLE;
                break;
            case 4:
                result = SpeedState.STATE_FAST;
                break;
            default:
                result = SpeedState.STATE_SLOW;
        }
        return result;
    }

}
