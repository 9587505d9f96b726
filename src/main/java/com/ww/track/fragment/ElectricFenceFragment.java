/*
 * Lets the user draw an electronic fence for one device on a Baidu map and save it to the server.
 * The fence is either a circle around a tapped center with a seek-bar radius, or a polygon built
 * from tapped points. The device IMEI arrives through a sticky EventBus event; loadDeviceInfo then
 * fetches the device position, applyDeviceDetail stores it, and refreshMap redraws markers and
 * overlays from the shared fields circleMode, centerLatLng, radius and polygonPoints. Switching
 * toolbar tabs changes the mode through resetFence, which clears everything drawn. Saving runs
 * through the alarm dialog, buildFenceSetting and saveFence, listing existing fences runs through
 * checkFenceList, and both pass a repeat-click check before their network request.
 */
package com.ww.track.fragment;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.track.aspect.AvoidRepeatClickAspect;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polygon;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.ww.appcore.bean.DeviceDetailBean;
import com.ww.appcore.bean.FenceList;
import com.ww.appcore.bean.IEvent;
import com.ww.appcore.bean.MessageResult;
import com.ww.iopgps.R;
import com.ww.track.activity.CheckFenceActivity;
import com.ww.track.base.BaseFragment;
import com.ww.track.utils.LanguageUtils;
import com.ww.track.widget.TriggerAlarmDialog;

import app.devicemenu.MarkerMenu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import util.Logger;

import app.net.NetworkObserver;
import app.net.RetrofitProvider;
import app.net.RxTransformers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.common.LocationMapController;
import app.common.ToolbarController;

public class ElectricFenceFragment extends BaseFragment {
    //防重复点击切面的连接点
    public static JoinPoint.StaticPart checkFenceListStaticPart;
    public static JoinPoint.StaticPart saveFenceStaticPart;

    static {
        // Runs when the class loads, so both static parts exist before any click can reach
        // checkFenceList or saveFence and build a join point from them.
        initJoinPoints();
    }

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.mapView)
    public MapView mapView;
    @BindView(R.id.seekBar)
    public SeekBar mSeekBar;//电子围栏半径调节
    @BindView(R.id.radius_tv)
    public TextView radiusTv;
    @BindView(R.id.circle_top_ll)
    public LinearLayout circleTopLl;
    @BindView(R.id.polygon_tv)
    public TextView polygonTv;
    @BindView(R.id.recall_iv)
    public ImageView recallIv;
    public DeviceDetailBean deviceDetail;

    public LocationMapController mapController;

    public LatLng deviceLatLng;
    public Marker deviceMarker;
    public int deviceStatus;
    public int deviceIconId;
    public int deviceCourse;
    /**
     * Circle radius, kept in step with the seek bar as 200 + progress × 48 and put back to 200 by
     * resetFence.
     */
    public int radius = 200;
    /**
     * Circle center: it starts at the device position and moves to each map tap in circle mode;
     * while it is null a circle cannot be saved.
     */
    public LatLng centerLatLng;

    public TriggerAlarmDialog alarmDialog;
    /**
     * Set by onEvent; if it is still empty when initViews runs, the device position is never
     * loaded and refreshMap draws nothing.
     */
    public String imei = "";
    public boolean circleMode = true;//模式：圆模式和多边形模式
    public List<LatLng> polygonPoints = new ArrayList<>();//多边形模式下的多边形点坐标
    /**
     * One marker per polygon vertex, removed together with the points by the recall button and by
     * resetFence.
     */
    public List<Marker> markers = new ArrayList<>();//多边形模式下标记点

    /**
     * Builds method-execution descriptors for checkFenceList and for saveFence, the latter with
     * its five parameter types and names, so the repeat-click advice gets a join point describing
     * each call.
     */
    public static void initJoinPoints() {
        Factory factory = new Factory("ElectricFenceFragment.java", ElectricFenceFragment.class);
        checkFenceListStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "checkFenceList", "com.ww.track.fragment.ElectricFenceFragment", "", "", "", "void"), 286);
        saveFenceStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "saveFence", "com.ww.track.fragment.ElectricFenceFragment",
                        "java.lang.String:int:int:int:java.lang.String", "setting:fenceType:type:oneTime:fenceName", "", "void"),
                374);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_electric_fence;
    }

    @OnClick({R.id.check_fence_btn, R.id.save_btn, R.id.recall_iv})
    public void handleEvent(View view) {
        // Check queries the saved fences; save only opens the dialog, and the save itself happens
        // in its listener; recall undoes the whole polygon drawn so far, not just the last point.
        switch (view.getId()) {
            case R.id.check_fence_btn:
                //获取已有的围栏信息
                checkFenceList();
                break;
            case R.id.save_btn:
                alarmDialog.show();
                break;
            case R.id.recall_iv:
                if (polygonOverlay != null) {
                    polygonOverlay.remove();
                    polygonOverlay = null;
                }
                polygonPoints.clear();
                if (markers != null) {
                    for (Marker marker : markers) {
                        marker.remove();
                    }
                    markers.clear();
                }
                break;
        }
    }

    @Override
    public void initViews() {
        // Registering first matters: EventBus hands a pending sticky event to onEvent during
        // register, so imei can already be set when the check at the end of this method decides
        // whether to load the device.
        EventBus.getDefault().register(this);
        //标题和标题栏的初始化
        ToolbarController toolbarController = new ToolbarController(getActivity(), mToolbar);
        toolbarController.showBackButton(true)
                .setTitles(new String[]{getStringValue(R.string.circle), getStringValue(R.string.rs10123)})
                .setTabListener(new ToolbarController.TabSelectListener() {
                    @Override
                    public void onTabSelected(int index) {
                        // Tab 0 is circle mode and any other tab is polygon mode; switching always
                        // discards the fence drawn so far.
                        circleMode = (index == 0);
                        resetFence();
                    }
                });
        //地图初始化设置
        initMap();
        //seekBar添加事件
        mSeekBar.setOnSeekBarChangeListener(new RadiusSeekBarListener());
        // deviceLatLng is still null here, so resetFence only sets up the panels and the radius
        // label, and refreshMap draws nothing.
        resetFence();
        tintSeekBar(mSeekBar, Color.parseColor("#3D93FB"));
        //触发报警弹窗
        alarmDialog = new TriggerAlarmDialog(getContext());
        alarmDialog.setAlarmSetListener(new TriggerAlarmDialog.AlarmSetListener() {
            @Override
            public void onAlarmSet(int triggerType, int oneTime, String fenceName) {
                // The setting string is built before validation; with fewer than three polygon
                // points it comes out empty, and the check below stops the save.
                String setting = buildFenceSetting();
                if (!circleMode && polygonPoints.size() < 3) {
                    showToast(getStringValue(R.string.rs10126));//最少3个点
                } else if (circleMode && centerLatLng == null) {
                    Logger.debug("circle center is not set");
                } else {
                    Logger.debug(setting);
                    // Fence type 2 is sent for a circle and 3 for a polygon, the same two types
                    // checkFenceListBody keeps when listing.
                    saveFence(setting, circleMode ? 2 : 3, triggerType, oneTime, fenceName);
                }
            }
        });
        if (!TextUtils.isEmpty(imei)) {
            loadDeviceInfo(imei);
        } else {
            Logger.debug("设备imei号不可为空！");
        }

    }

    /**
     * 初始化或重置围栏模式的各种参数
     */
    public final void resetFence() {

        // Circle mode shows the radius panel; polygon mode shows the hint text and the recall
        // button instead.
        if (circleMode) {
            circleTopLl.setVisibility(View.VISIBLE);
            polygonTv.setVisibility(View.GONE);
            recallIv.setVisibility(View.GONE);
        } else {
            circleTopLl.setVisibility(View.GONE);
            polygonTv.setVisibility(View.VISIBLE);
            recallIv.setVisibility(View.VISIBLE);
        }
        // Radius and seek bar return to their minimum: progress 0 gives 200 + 0 × 48 = 200.
        radius = 200;
        mSeekBar.setProgress(0);
        radiusTv.setText(radius + getStringValue(R.string.rs10014));
        //当前位置
        if (deviceLatLng != null) {
            centerLatLng = deviceLatLng;
            mapController.animateToLatLng(centerLatLng);
        }
        if (pointMarker != null) {
            pointMarker.remove();
            pointMarker = null;
        }
        if (circleOverlay != null) {
            circleOverlay.remove();
            circleOverlay = null;
        }
        if (polygonOverlay != null) {
            polygonOverlay.remove();
            polygonOverlay = null;
        }
        polygonPoints.clear();
        if (markers != null) {
            for (Marker marker : markers) {
                marker.remove();
            }
            markers.clear();
        }
        // Redraws from the cleared state: in circle mode this restores the center marker and
        // circle, in polygon mode nothing is added because the point list is empty.
        refreshMap();
    }

    public final void initMap() {
        //地图初始化设置
        mapController = new LocationMapController(getContext(), mapView);
        mapController.setZoomControlsVisible(false);
        // Zoom 18 matches what updateMapZoom picks for radii under 300, so the default 200 circle
        // starts at the right scale.
        mapController.setZoom(18.0F);
        mapController.getBaiduMap().setOnMapClickListener(mapClickListener);
    }

    public BaiduMap.OnMapClickListener mapClickListener = new BaiduMap.OnMapClickListener() {
        /**
         * 地图单击事件回调函数
         *
         * @param point 点击的地图上的经纬度坐标
         */
        @Override
        public void onMapClick(LatLng point) {
            // A tap moves the circle center or appends a polygon vertex; a repeated point is
            // appended as given.
            if (circleMode) {
                centerLatLng = point;
            } else {
                polygonPoints.add(point);
            }
            refreshMap();

        }

        /**
         * 地图内 Poi 单击事件回调函数
         *
         * @param mapPoi 点击的 poi 信息
         */
        @Override
        public void onMapPoiClick(MapPoi mapPoi) {

        }
    };


    //获得设备信息
    public final void applyDeviceDetail(DeviceDetailBean info) {
        //赋值用于显示
        deviceDetail = info;
        //数据UI显示
        deviceIconId = info.getIconId();
        //定位信息
        DeviceDetailBean.DeviceStatusBean deviceStatusBean = info.getDeviceStatusBean();
        // Without a status bean the position stays unknown and refreshMap remains a no-op; lat and
        // lng arrive as strings and are parsed directly, so a non-numeric value throws
        // NumberFormatException.
        if (deviceStatusBean != null) {
            deviceLatLng = new LatLng(Double.parseDouble(deviceStatusBean.getLat()),
                    Double.parseDouble(deviceStatusBean.getLng()));
            // The center starts on the device, which makes refreshMap hide the center marker until
            // the user taps elsewhere.
            centerLatLng = deviceLatLng;
            deviceStatus = deviceStatusBean.getStatus();
            deviceCourse = deviceStatusBean.getCourse();
            deviceStatus = deviceStatusBean.getStatus();
            refreshMap();

        }
    }

    public Overlay circleOverlay;
    public Marker pointMarker;
    public Polygon polygonOverlay;

    /**
     * 刷新地图
     */
    public final void refreshMap() {
        // Nothing is drawn until the device position is known, because the device marker and the
        // first center depend on it.
        if (deviceLatLng != null) {
            if (circleMode) {
                //设置地图缩放的尺度
                updateMapZoom(radius);
                //中心点
                if (deviceMarker == null) {
                    // The device marker is created once; its icon comes from MarkerMenu using the
                    // icon id, current status and the isNeedPay, lockTime and stayAccOnTime
                    // values, and it is rotated by the course.
                    DeviceDetailBean.DeviceStatusBean deviceStatusBean = deviceDetail.getDeviceStatusBean();
                    int resId = MarkerMenu.resolveIcon("" + deviceIconId, "" + deviceStatusBean.getStatus(), deviceDetail.getIsNeedPay(),
                            deviceDetail.getLockTime(), deviceDetail.getStayAccOnTime());
                    deviceMarker = mapController.addRotatedMarker(deviceLatLng, resId, deviceCourse);
                }
                if (pointMarker == null) {
                    pointMarker = mapController.addMarker(centerLatLng, R.drawable.ic_location_point);
                } else {
                    pointMarker.setPosition(centerLatLng);
                }
                // The center marker is shown only when the center differs from the device
                // position, so it does not cover the device icon.
                if (!centerLatLng.equals(deviceLatLng)) {
                    pointMarker.setVisible(true);
                } else {
                    pointMarker.setVisible(false);
                }
                // The circle is rebuilt on every refresh, so a radius or center change replaces
                // the previous overlay instead of stacking another.
                if (circleOverlay != null) {
                    circleOverlay.remove();
                }
                circleOverlay = mapController.addCircle(centerLatLng, radius);
                mapController.animateToLatLng(centerLatLng);
            } else {
                // Only the newest vertex gets a marker here; earlier vertices received theirs on
                // the refresh that followed their own tap.
                if (polygonPoints.size() > 0) {
                    Marker m = mapController.addMarkerWithAnchor(polygonPoints.get(polygonPoints.size() - 1), R.drawable.ic_location_point, new float[]{0.5f, 1.0f});
                    markers.add(m);
                }
                // A polygon needs at least three points; the overlay is created on the third tap
                // and updated in place after that.
                if (polygonPoints.size() > 2) {
                    if (polygonOverlay == null) {
                        polygonOverlay = mapController.addPolygon(polygonPoints);
                    } else {
                        polygonOverlay.setPoints(polygonPoints);
                    }
                }
            }
        }

    }


    /**
     * 获取设备详细信息的接口，如经纬度
     */
    public final void loadDeviceInfo(String deviceId) {
        // Sends mapType 1, isNeedAddress false and the stored language; the request is bound to
        // the fragment's lifecycle, and the loading indicator is hidden on both outcomes.
        showLoading();
        String language = LanguageUtils.getStoredLanguage();
        Map<String, String> map = new HashMap<>();
        map.put("imei", deviceId);
        map.put("mapType", "1");
        map.put("isNeedAddress", "false");
        map.put("lang", language);
        RetrofitProvider.getService().getRealtimeLocationDetail(map).compose(RxTransformers.bindLifecycle(this))
                .subscribe(new NetworkObserver<DeviceDetailBean>(getContext(), false) {
                    @Override
                    public void onFailure(String e) {
                        hideLoading();
                        Logger.debug("getDeviceInfo ==>" + e);
                    }

                    @Override
                    public void onSuccess(DeviceDetailBean deviceInfoBean) {
                        hideLoading();
                        // A null body on success leaves the map unchanged.
                        if (deviceInfoBean != null) {
                            applyDeviceDetail(deviceInfoBean);
                        }
                    }
                });
    }

    /**
     * 根据半径更新地图缩放
     *
     * @param radius 圆圈的半径
     */
    public final void updateMapZoom(float radius) {
        // Larger circles choose a smaller zoom so the circle stays in view; e.g. radius 680 (seek
        // bar at 10) is under 1250 and selects 16, and 3500 or more selects 13.
        if (radius < 300) {
            mapController.setZoom(18f);
        } else if (radius < 650) {
            mapController.setZoom(17f);
        } else if (radius < 1250) {
            mapController.setZoom(16f);
        } else if (radius < 2000) {
            mapController.setZoom(15f);
        } else if (radius < 3500) {
            mapController.setZoom(14f);
        } else {
            mapController.setZoom(13f);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with initMap and the register call in initViews.
        mapController.release();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume are forwarded so the map view follows the fragment's lifecycle.
        mapController.pause();
    }


    @Override
    public void onResume() {
        super.onResume();
        mapController.resume();
    }

    public class RadiusSeekBarListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Each step adds 48 to a base of 200, e.g. progress 5 gives 440; the label and the map
            // update on every change, including changes made through setProgress.
            radius = 200 + seekBar.getProgress() * 48;
            radiusTv.setText(radius + getStringValue(R.string.rs10014));
            refreshMap();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }

    @Subscribe(sticky = true)
    public void onEvent(IEvent event) {
        // Only type 4 events carry the IMEI; as a sticky subscriber this also receives the last
        // such event posted before registration.
        if (event != null && event.getType() == 4) {
            imei = event.getString("imei");
            Logger.debug("电子围栏值：" + imei);
        }
    }

    /**
     * 获取围栏设置的半径、多边形点等信息
     */
    public final String buildFenceSetting() {
        String setting = "";
        if (circleMode) {
            if (centerLatLng != null) {
                // Circle format: longitude, latitude and radius separated by spaces; with no
                // center the result stays an empty string.
                setting = centerLatLng.longitude + " " + centerLatLng.latitude + " " + radius;
            }
        } else {
            List<String> coordinates = new ArrayList<>();
            // Each vertex becomes "lng lat", and the first vertex is appended again to close the
            // ring; fewer than three points leave the list empty.
            if (polygonPoints.size() > 2) {
                for (LatLng latLng : polygonPoints) {
                    coordinates.add(latLng.longitude + " " + latLng.latitude);
                }
                coordinates.add(polygonPoints.get(0).longitude + " " + polygonPoints.get(0).latitude);
            }
            // Gson gives an array such as ["1 2","3 4","1 2"]; the regex strips the outer brackets
            // and the second replace removes the quotes, leaving 1 2,3 4,1 2; an empty list gives
            // [] and then an empty string.
            setting = new Gson().toJson(coordinates).replaceAll("\\[([^\\]]*)\\]", "$1").replaceAll("\"", "");
        }
        return setting;
    }

    public final void checkFenceList() {
        // The join point is handed to the repeat-click advice; the query itself lives in
        // checkFenceListBody.
        JoinPoint joinPoint = Factory.makeJP(checkFenceListStaticPart, this, this);
        checkFenceListAdvice(this, joinPoint, AvoidRepeatClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    //防重复点击：间隔足够时才执行查询
    public static final void checkFenceListAdvice(ElectricFenceFragment fragment, JoinPoint joinPoint,
            AvoidRepeatClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Log.e("AvoidRepeatClickAspectj", "检测重复点击事件");
        // The singleton aspect decides from its own click timing whether enough time has passed; a
        // rejected click is only logged.
        if (aspect.isClickAllowed()) {
            checkFenceListBody(fragment, proceedingJoinPoint);
        } else {
            Log.e("AvoidRepeatClickAspectj", "时间间隔太短");
        }
    }

    /**
     * Static, with the fragment passed in; requests all fences for the current IMEI with mapType
     * 1.
     */
    public static final void checkFenceListBody(final ElectricFenceFragment fragment, JoinPoint joinPoint) {
        Map<String, String> map = new HashMap<>();
        map.put("imei", fragment.imei);
        map.put("mapType", "1");
        fragment.showLoading();
        RetrofitProvider.getService().getFenceList(map).compose(RxTransformers.bindLifecycle(fragment))
                .subscribe(new NetworkObserver<FenceList>(fragment.getContext(), false) {
                    @Override
                    public void onFailure(String e) {
                        fragment.hideLoading();
                        Logger.debug("getFenceList ==>" + e);
                    }

                    @Override
                    public void onSuccess(FenceList fenceList) {
                        fragment.hideLoading();
                        if (fenceList != null) {
                            // A non-zero result code ends here without any message.
                            if (fenceList.getResultBean().getCode() == 0) {
                                List<FenceList.FenceBean> fenceBeanList = fenceList.getFenceBeanList();
                                List<FenceList.FenceBean> newFenceList = new ArrayList<>();
                                if (fenceBeanList != null) {
                                    for (FenceList.FenceBean fenceBean : fenceBeanList) {
                                        // Keeps only types 2 and 3, the circle and polygon types
                                        // this screen saves.
                                        if (fenceBean.getType() == 2 || fenceBean.getType() == 3) {
                                            newFenceList.add(fenceBean);
                                        }
                                    }
                                }
                                if (!newFenceList.isEmpty()) {
                                    Map<String, Object> objectMap = new HashMap<>();
                                    objectMap.put("imei", fragment.imei);
                                    objectMap.put("fenceList", newFenceList);
                                    // The list is posted sticky before the activity opens, so
                                    // CheckFenceActivity can pick it up as event type 6 once it
                                    // registers.
                                    EventBus.getDefault().postSticky(new IEvent(6, objectMap));
                                    fragment.openActivity(CheckFenceActivity.class, false);
                                } else {
                                    fragment.showToast(fragment.getStringValue(R.string.rs10099) + "！");
                                }
                            }
                        }
                    }
                });
    }

    public final void saveFence(String setting, int fenceType, int type, int oneTime, String fenceName) {
        // The int arguments are boxed into the join point's argument array, while the advice
        // receives the same values directly as parameters.
        JoinPoint joinPoint = Factory.makeJP(saveFenceStaticPart, this, this, new Object[]{setting,
                Conversions.intObject(fenceType), Conversions.intObject(type), Conversions.intObject(oneTime), fenceName});
        saveFenceAdvice(this, setting, fenceType, type, oneTime, fenceName, joinPoint, AvoidRepeatClickAspect.getInstance(),
                (ProceedingJoinPoint) joinPoint);
    }

    //防重复点击：间隔足够时才执行保存
    public static final void saveFenceAdvice(ElectricFenceFragment fragment, String setting, int fenceType, int type,
            int oneTime, String fenceName, JoinPoint joinPoint, AvoidRepeatClickAspect aspect,
            ProceedingJoinPoint proceedingJoinPoint) {
        Log.e("AvoidRepeatClickAspectj", "检测重复点击事件");
        if (aspect.isClickAllowed()) {
            saveFenceBody(fragment, setting, fenceType, type, oneTime, fenceName, proceedingJoinPoint);
        } else {
            Log.e("AvoidRepeatClickAspectj", "时间间隔太短");
        }
    }

    public static final void saveFenceBody(final ElectricFenceFragment fragment, String setting, int fenceType, int type,
            int oneTime, String fenceName, JoinPoint joinPoint) {
        // Every value goes into the JSON object as a string; mapType is fixed at 1, and
        // triggerType and oneTime come from the alarm dialog.
        Map map = new HashMap();
        map.put("imei", fragment.imei);
        map.put("mapType", String.valueOf(1));
        map.put("oneTime", oneTime + "");
        map.put("setting", setting);
        map.put("triggerType", type + "");
        map.put("type", fenceType + "");
        map.put("fenceName", fenceName);
        String json = new Gson().toJson(map);
        Logger.debug("保存围栏的参数：" + json);
        // The body is posted as JSON with a UTF-8 charset.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        fragment.showLoading();
        RetrofitProvider.getService().createDeviceFence(body)
                .compose(RxTransformers.bindLifecycle(fragment))
                .subscribe(new NetworkObserver<MessageResult>(fragment.getContext(), false) {
                    @Override
                    public void onSuccess(MessageResult o) {
                        fragment.hideLoading();
                        if (o != null) {
                            MessageResult.ResultBean result = o.getResultBean();
                            // Code 0 shows the success string; any other code shows the server's
                            // result text, and a missing result bean shows nothing.
                            if (result != null && result.getCode() == 0) {
                                fragment.showToast(fragment.getStringValue(R.string.rs10026));
                            } else if (result != null) {
                                fragment.showToast(result.getResult());
                            }
                        }

                    }

                    @Override
                    public void onFailure(String e) {
                        fragment.hideLoading();
                        Logger.debug("saveFence ==>" + e);
                    }
                });
    }

    /**
     * 进度条线条和游标颜色的设置
     */
    public void tintSeekBar(SeekBar seekBar, int progress) {
        //修改进度颜色的
        LayerDrawable layerDrawable = (LayerDrawable) seekBar.getProgressDrawable();
        // Tints layer 2 of the progress drawable, so that drawable must be a LayerDrawable with at
        // least three layers; the progress parameter is a color, e.g. #3D93FB from initViews.
        Drawable drawable = layerDrawable.getDrawable(2);
        drawable.setColorFilter(progress, PorterDuff.Mode.SRC);

        //修改游标颜色
        Drawable drawableThumb = seekBar.getThumb();
        // SRC_ATOP colors only the thumb's opaque pixels, so the thumb keeps its shape.
        drawableThumb.setColorFilter(progress, PorterDuff.Mode.SRC_ATOP);
        seekBar.invalidate();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Night and day modes both reapply the map style so the map follows the system theme; an
        // undefined night mode leaves it unchanged.
        switch (newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_YES:
                mapController.initMapStyle();
                break;
            case Configuration.UI_MODE_NIGHT_NO:
                mapController.initMapStyle();
                break;
        }
    }
}
