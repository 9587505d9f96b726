/*
 * Shows a device's geofences on a Google map one at a time, with pager buttons to step through
 * them and a delete action. A sticky event supplies the IMEI and fence list while initViews
 * registers, and then initMap requests the device's realtime location. Whichever finishes last,
 * the map-ready callback or the location reply, calls showFence for currentIndex. showFence parses
 * the fence's setting string and passes the coordinates to drawCircleFence or drawPolygonFence,
 * which share the vehicle-marker step and the zoomByRadius scale. Deletion goes through a
 * repeat-tap check and a network call to DeleteFenceCallback, which calls removeCurrent to adjust
 * the index and redraw.
 */
package com.ww.track.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.track.aspect.AvoidRepeatClickAspect;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.ww.appcore.bean.DeviceDetailBean;
import com.ww.appcore.bean.FenceList;
import com.ww.appcore.bean.IEvent;
import com.ww.appcore.bean.MessageResult;
import com.ww.iopgps.R;
import com.ww.track.base.BaseFragment;
import com.ww.track.utils.LanguageUtils;

import app.common.ToolbarHelper;

import app.devicemenu.MarkerMenu;

import dialog.AlertDialog2;

import util.Logger;

import map.GoogleMapController;

import app.net.NetworkObserver;
import app.net.RetrofitProvider;
import app.net.RxTransformers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckFenceGoogleFragment extends BaseFragment {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.pager_marker_tv)
    public TextView pagerMarkerTv;
    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.sub_tv)
    public TextView subTv;
    @BindView(R.id.message_tv)
    public TextView messageTv;
    @BindView(R.id.radius_tv)
    public TextView radiusTv;


    /**
     * Created in initMap; onStart, onStop and onDestroy use it directly, so initViews must have
     * run before them.
     */
    public GoogleMapController mapHelper;
    public String imei = "";
    /**
     * Position in fenceList of the fence on screen; the pager buttons keep it within 0 to size-1.
     */
    public int currentIndex = 0;
    /**
     * Filled by onEvent with only type 2 and type 3 fences, and shrunk by removeCurrent after a
     * confirmed deletion.
     */
    public List<FenceList.FenceBean> fenceList;
    public DeviceDetailBean deviceDetail;
    public int deviceStatus;
    public int iconId;
    public int course;
    /**
     * Device position from loadDeviceInfo; non-null means the location has arrived, which is one
     * of the two conditions onMapReady checks before drawing.
     */
    public LatLng currentLatLng;
    /**
     * Set in onMapReady, but showFence and drawCircleFence check mapHelper.getGoogleMap() instead
     * of this field.
     */
    public GoogleMap googleMap;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_check_fence_google;
    }

    @Override
    public void initViews() {
        // Sticky subscription: an event posted earlier is delivered during register, so imei and
        // fenceList are already filled when initMap tests imei below.
        EventBus.getDefault().register(this);

        ToolbarHelper toolbarHelper = new ToolbarHelper(getActivity(), mToolbar);
        toolbarHelper.showBackButton(true);
        toolbarHelper.setTitle(getStringValue(R.string.check_fence));
        initMap();
    }

    public final void initMap() {
        // The map loads asynchronously; if the location reply has already arrived, the fence is
        // drawn here, otherwise the onSuccess path draws it.
        mapHelper = new GoogleMapController(getActivity(), getChildFragmentManager(), R.id.google_map, new GoogleMapController.MapReadyListener() {
            @Override
            public void onMapReady(GoogleMap map) {
                googleMap = map;
                if (currentLatLng != null && fenceList != null && !fenceList.isEmpty()) {
                    showFence(currentIndex);
                }
            }
        });

        // Without an IMEI no location is requested, so currentLatLng stays null and onMapReady
        // never draws a fence.
        if (!TextUtils.isEmpty(imei)) {
            loadDeviceInfo();
        } else {
            showToast(getStringValue(R.string.rs10065) + "!");
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Both night and day modes reapply the map style, so the map follows the new theme either
        // way.
        switch (newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_YES:
                mapHelper.applyMapStyle();
                break;
            case Configuration.UI_MODE_NIGHT_NO:
                mapHelper.applyMapStyle();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapHelper.clearMap();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.quit_btn, R.id.delete_btn, R.id.fence_left_btn, R.id.fence_right_btn})
    public void handleEvent(View view) {
        switch (view.getId()) {
            case R.id.quit_btn:
                getActivity().finish();
                break;
            case R.id.delete_btn:
                String currentMessage = getStringValue(R.string.sure) + getStringValue(R.string.delete_fence) + "?";
                new AlertDialog2(getContext())
                        .build()
                        .setTitle(getStringValue(R.string.tips))
                        .setMessage(currentMessage)
                        .setRightListener(new AlertDialog2.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // Guards against an empty or shorter list when the user confirms.
                                if (fenceList == null || currentIndex >= fenceList.size()) {
                                    return;
                                }
                                FenceList.FenceBean fence = fenceList.get(currentIndex);
                                if (fence != null) {
                                    deleteFence("" + fence.getFenceId());
                                }
                            }
                        }).show();
                break;
            case R.id.fence_left_btn:
                // Pre-decrement moves the index before drawing; on the first fence the tap does
                // nothing.
                if (currentIndex > 0) {
                    showFence(--currentIndex);
                }
                break;
            case R.id.fence_right_btn:
                // Pre-increment moves the index before drawing; on the last fence the tap does
                // nothing.
                if (fenceList != null && currentIndex < fenceList.size() - 1) {
                    showFence(++currentIndex);
                }
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapHelper != null) {
            mapHelper.registerSensor();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapHelper != null) {
            mapHelper.unregisterSensor();
        }
    }

    @Override
    public void onStart() {
        mapHelper.onStart();
        super.onStart();
    }

    @Override
    public void onStop() {
        mapHelper.onStop();
        super.onStop();
    }

    @Subscribe(sticky = true)
    public void onEvent(IEvent event) {
        // Events of any type other than 6 are ignored.
        if (event != null && event.getType() == 6) {
            imei = event.getString("imei");
            fenceList = event.getList("fenceList", FenceList.FenceBean.class);
            // Keeps only fences of type 2 or 3; i is decremented after each removal so the element
            // shifted into slot i is checked too, e.g. types [1,2,1,3] become [2,3].
            for (int i = 0; i < fenceList.size(); i++) {
                FenceList.FenceBean bean = fenceList.get(i);
                if (bean.getType() != 2 && bean.getType() != 3) {
                    fenceList.remove(i);
                    i--;
                }
            }

            Logger.log("查看围栏 imei ：" + imei + "----size:" + fenceList.size());
            Logger.log("查看围栏数据:" + new Gson().toJson(fenceList));
        }
    }


    public void loadDeviceInfo() {
        String language = LanguageUtils.getStoredLanguage();
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("imei", imei);
        params.put("mapType", String.valueOf(0));
        params.put("isNeedAddress", "false");
        params.put("lang", language);
        RetrofitProvider.getService().getRealtimeLocationDetail(params)
                .compose(RxTransformers.bindLifecycle(this))
                .subscribe(new NetworkObserver<DeviceDetailBean>(getContext(), false) {
                    @Override
                    public void onSuccess(DeviceDetailBean deviceDetailBean) {
                        deviceDetail = deviceDetailBean;
                        CheckFenceGoogleFragment.this.hideLoading();
                        if (deviceDetail != null) {
                            DeviceDetailBean.DeviceStatusBean statusBean = deviceDetail.getDeviceStatusBean();
                            if (statusBean != null) {
                                // Latitude and longitude arrive as strings and are parsed here;
                                // drawing waits until both the location and a non-empty list are
                                // present.
                                currentLatLng = new LatLng(Double.parseDouble(statusBean.getLat()), Double.parseDouble(statusBean.getLng()));
                                deviceStatus = statusBean.getStatus();
                                iconId = deviceDetail.getIconId();
                                course = statusBean.getCourse();

                                // If the map is not ready yet, showFence returns without drawing
                                // and onMapReady draws later.
                                if (fenceList != null && !fenceList.isEmpty()) {
                                    showFence(currentIndex);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        CheckFenceGoogleFragment.this.hideLoading();
                        Logger.log("getDeviceInfo ==>" + message);
                    }
                });
    }

    public final void showFence(int index) {
        Logger.log("当前位置：" + index);
        // Returns without drawing while the map is not ready; onMapReady calls this method again
        // once it is.
        if (mapHelper.getGoogleMap() != null) {
            FenceList.FenceBean fenceBean = fenceList.get(index);
            // The pager text is 1-based, e.g. index 0 of three fences shows "1/3".
            pagerMarkerTv.setText((index + 1) + "/" + fenceList.size());

            String fenceName = TextUtils.isEmpty(fenceBean.getFenceName()) ? "" : fenceBean.getFenceName();
            String title = getStringValue(R.string.rs10142) + ":" + fenceName;
            titleTv.setText(title);

            String fence = getStringValue(R.string.fence_id);
            subTv.setText(fence + ":" + fenceBean.getFenceId());

            String message = buildTriggerText(fenceBean.getTriggerType(), fenceBean.getOneTime());
            messageTv.setText(message);

            String setting = fenceBean.getSetting();
            // Type 2 is drawn as a circle; every other type, which after onEvent's filter is 3, is
            // drawn as a polygon.
            if (fenceBean.getType() == 2) {//圆形围栏
                radiusTv.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(setting)) {
                    // A circle setting is "lng lat radius": "116.40 39.90 500" gives center
                    // LatLng(39.90, 116.40) and radius 500, which zoomByRadius maps to level 15.
                    String[] settings = setting.split(" ");
                    if (settings != null && settings.length == 3) {
                        LatLng latLng = new LatLng(Double.parseDouble(settings[1]), Double.parseDouble(settings[0]));
                        String maxR = settings[2];
                        String text = getStringValue(R.string.fence_radius) + "：" + maxR + getStringValue(R.string.rs10014);
                        radiusTv.setText(text);
                        drawCircleFence(latLng, Integer.parseInt(maxR));
                    } else {
                        // A setting without exactly three parts clears the map, sets zoom 15 and
                        // shows "--" as the radius.
                        mapHelper.clearMap();
                        mapHelper.setZoomLevel(15f);
                        String text = getStringValue(R.string.fence_radius) + "：--" + getStringValue(R.string.rs10014);
                        radiusTv.setText(text);
                    }
                }
            } else {//多边围栏
                radiusTv.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(setting)) {
                    List<LatLng> latLngList = new ArrayList<>();
                    // A polygon setting is comma-separated quoted "lng lat" pairs; quotes are
                    // stripped and the order is swapped, so "\"116.1 39.9\"" becomes LatLng(39.9,
                    // 116.1).
                    String[] split = setting.split(",");
                    for (String position : split) {
                        String[] latlng = position.replaceAll("\"", "").split(" ");
                        latLngList.add(new LatLng(Double.parseDouble(latlng[1]), Double.parseDouble(latlng[0])));
                    }
                    drawPolygonFence(latLngList);
                }
            }
        }
    }

    public final String buildTriggerText(int triggerType, int onceTime) {
        String text = "";
        // Trigger types 1, 2 and 3 select the in, out and in-and-out texts, and any other value
        // yields an empty string; onceTime 1 appends " | " and the once text, so type 2 with
        // onceTime 1 gives the out text + " | " + the once text.
        switch (triggerType) {
            case 3:
                text = getStringValue(R.string.fence_alarm_in_and_out);
                break;
            case 1:
                text = getStringValue(R.string.fence_alarm_in);
                break;
            case 2:
                text = getStringValue(R.string.fence_alarm_out);
                break;
        }
        return onceTime == 1
                ? text + " | " + getStringValue(R.string.alarm_once)
                : text;
    }


    /**
     * 绘制圆形围栏
     */
    public final void drawCircleFence(LatLng center, int radius) {
        if (mapHelper.getGoogleMap() == null) return;

        // The zoom level is chosen before clearing and then applied by moveCameraWithZoom at the
        // end.
        zoomByRadius(radius);
        mapHelper.clearMap();

        // 绘制车辆标记
        if (currentLatLng != null && deviceDetail != null && deviceDetail.getDeviceStatusBean() != null) {
            int iconResId = MarkerMenu.resolveIcon(
                    iconId + "",
                    deviceStatus + "",
                    deviceDetail.getIsNeedPay(),
                    deviceDetail.getLockTime(),
                    deviceDetail.getStayAccOnTime()
            );
            mapHelper.addRotatedMarker(currentLatLng, iconResId, course);
        }

        // 添加中心点标记
        if (!center.equals(currentLatLng)) {
            mapHelper.addMarker(center, R.drawable.ic_location_point);
        }

        // 添加半径圆
        mapHelper.addCircle(center, radius);
        mapHelper.moveCameraWithZoom(center);
    }

    /**
     * 绘制多边形围栏
     */
    public final void drawPolygonFence(List<LatLng> latlngList) {
        mapHelper.clearMap();

        // 绘制车辆标记
        if (currentLatLng != null && deviceDetail != null && deviceDetail.getDeviceStatusBean() != null) {
            int iconResId = MarkerMenu.resolveIcon(
                    iconId + "",
                    deviceStatus + "",
                    deviceDetail.getIsNeedPay(),
                    deviceDetail.getLockTime(),
                    deviceDetail.getStayAccOnTime()
            );
            mapHelper.addRotatedMarker(currentLatLng, iconResId, course);
        }

        // 获取中心点和最大距离
        LatLng centroid = mapHelper.calculatePolygonCentroid(latlngList);
        int maxDistance = mapHelper.getMaxDistance(latlngList);

        // 调整缩放级别
        if (maxDistance > 0) {
            zoomByRadius(maxDistance / 2);
        }

        mapHelper.moveCameraWithZoom(centroid);
        mapHelper.addPolygon(latlngList);
    }


    /**
     * A smaller radius gives a closer zoom: below 300 gives 16, below 800 gives 15, below 1300
     * gives 14, below 2500 gives 13, and anything larger gives 12.
     */
    public final void zoomByRadius(int radius) {
        if (radius < 300) {
            mapHelper.setZoomLevel(16f);
        } else if (radius < 800) {
            mapHelper.setZoomLevel(15f);
        } else if (radius < 1300) {
            mapHelper.setZoomLevel(14f);
        } else if (radius < 2500) {
            mapHelper.setZoomLevel(13f);
        } else {
            mapHelper.setZoomLevel(12f);
        }
    }


    public final void deleteFence(String fenceId) {
        // repeat-tap guard: the request is skipped when the previous call came too recently
        Log.e("AvoidRepeatClickAspectj", "检测重复点击事件");
        if (!AvoidRepeatClickAspect.getInstance().isClickAllowed()) {
            Log.e("AvoidRepeatClickAspectj", "时间间隔太短");
            return;
        }
        // DeleteFenceCallback hides this loading indicator on both success and failure.
        showLoading();
        RetrofitProvider.getService().deleteFence(fenceId)
                .compose(RxTransformers.bindLifecycle(this))
                .subscribe(new DeleteFenceCallback(this, getContext(), false));
    }

    /**
     * Called after the server confirms a deletion. Removing the only fence closes the screen.
     * Removing the last of several fences moves the index back one. Otherwise the same index now
     * points at the following fence, e.g. size 3 at index 2 goes to index 1, and at index 0 stays
     * at 0 showing the former second fence.
     */
    public final void removeCurrent() {
        int size = fenceList.size();
        fenceList.remove(currentIndex);
        if (currentIndex == 0 && size == 1) {
            getActivity().finish();
            return;
        }

        if (currentIndex > 0 && currentIndex == size - 1) {
            currentIndex = currentIndex - 1;
        }
        showFence(currentIndex);
    }

    /**
     * Holds the fragment explicitly. Result code 0 removes the current fence and shows the success
     * toast, and any other code shows the server's result text. A null result or result bean only
     * hides the loading indicator.
     */
    public static class DeleteFenceCallback extends NetworkObserver<MessageResult> {
        public final CheckFenceGoogleFragment fragment;

        public DeleteFenceCallback(CheckFenceGoogleFragment fragment,
                                          Context context,
                                          Boolean showLoading) {
            super(context, showLoading);
            this.fragment = fragment;
        }

        @Override
        public void onFailure(String message) {
            fragment.hideLoading();
            Logger.log("delectFence ==>" + message);
        }

        @Override
        public void onSuccess(MessageResult messageResult) {
            fragment.hideLoading();
            if (messageResult != null) {
                MessageResult.ResultBean resultBean = messageResult.getResultBean();
                if (resultBean != null) {
                    if (resultBean.getCode() == 0) {
                        fragment.removeCurrent();
                        fragment.showToast(fragment.getStringValue(R.string.rs10023));
                    } else {
                        fragment.showToast(resultBean.getResult());
                    }
                }
            }
        }
    }

}
