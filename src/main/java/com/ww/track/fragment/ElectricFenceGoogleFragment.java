/*
 * Builds a circular or polygon geofence for one device on a Google map and saves it to the server.
 * The device id arrives as a sticky bus event before views are set up. The device's position and
 * map readiness both feed updateMapOverlays, which draws only once both are present. In circle
 * mode the fence is a map-tap center plus a seek-bar radius. In polygon mode each tap adds a
 * vertex, and the save dialog's callback serialises the shape with getFenceString and posts it.
 */
package com.ww.track.fragment;

import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.google.gson.Gson;
import com.ww.appcore.bean.DeviceDetailBean;
import com.ww.appcore.bean.FenceList;
import com.ww.appcore.bean.IEvent;
import com.ww.appcore.bean.MessageResult;
import com.ww.iopgps.R;
import com.ww.track.activity.CheckFenceActivity;
import com.ww.track.base.BaseFragment;
import com.ww.track.widget.TriggerAlarmDialog;

import app.common.ToolbarController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.net.NetworkObserver;
import app.net.RetrofitProvider;
import app.net.RxTransformers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.track.aspect.AvoidRepeatClickAspect;
import app.devicemenu.MarkerMenu;
import map.GoogleMapController;

import com.ww.track.utils.LanguageUtils;

import util.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * GOOGLE版 电子围栏fragment
 *
 */
public class ElectricFenceGoogleFragment extends BaseFragment {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.seekBar)
    SeekBar mSeekBar;
    @BindView(R.id.radius_tv)
    TextView radiusTv;
    @BindView(R.id.circle_top_ll)
    LinearLayout circleTopLl;
    @BindView(R.id.polygon_tv)
    TextView polygonTv;
    @BindView(R.id.recall_iv)
    ImageView recallIv;

    private DeviceDetailBean deviceDetail;
    /**
     * Circle overlay for circle mode; created on first draw, then moved and resized in place, and
     * removed by resetFence.
     */
    private Circle radiusCircle;
    private Marker centerMarker;
    private Marker deviceMarker;
    private GoogleMapController mapManager;
    /**
     * Radius in meters, kept in step with the seek bar as progress * 48 + 200, so 200 is the value
     * at progress 0.
     */
    private int radius = 200;//电子围栏半径
    private int iconId;
    /**
     * Set only from the loaded device status; while it is null, updateMapOverlays draws nothing
     * and resetFence leaves the center alone.
     */
    private LatLng devicePosition;//设备位置
    private int deviceStatus;
    private int course;
    /**
     * Center of the circular fence; starts at the device position and moves to each map tap in
     * circle mode.
     */
    private LatLng fenceCenter;
    private String imei = "";
    private TriggerAlarmDialog triggerAlarmDialog;
    /**
     * Shared by the tab listener, map taps, drawing and saving to pick between circle and polygon
     * handling.
     */
    private boolean isCircleType = true;//默认画圆形电子围栏
    private Polygon fencePolygon;
    /**
     * Vertices in tap order. In polygon mode, updateMapOverlays adds one marker to polyMarkers for
     * the newest point, so the two lists grow together and are cleared together.
     */
    private List<LatLng> polyPoints = new ArrayList<>();
    private List<Marker> polyMarkers = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_electric_fence_google;
    }

    /**
     * 检查该设备是否有电子围栏数据
     */
    private void checkFence() {
        // mapType 0 is sent with every request in this class.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("imei", imei);
        paramMap.put("mapType", String.valueOf(0));
        showLoading();
        RetrofitProvider.getService().getFenceList(paramMap)
                .compose(RxTransformers.bindLifecycle(this))
                .subscribe(new NetworkObserver<FenceList>(getContext(), false) {


                    @Override
                    public void onFailure(String code) {
                        hideLoading();
                        Logger.log("getFenceList ==>" + code);
                    }

                    @Override
                    public void onSuccess(FenceList result) {
                        hideLoading();
                        // Failure and non-zero result codes end here with no message beyond hiding
                        // the loader.
                        if (result != null && result.getResultBean().getCode() == 0) {
                            List<FenceList.FenceBean> fenceList = result.getFenceBeanList();
                            ArrayList<FenceList.FenceBean> showFenceList = new ArrayList<>();
                            if (fenceList != null) {
                                for (FenceList.FenceBean fenceBean : fenceList) {
                                    // Types 2 and 3 are the circle and polygon codes that
                                    // onAlarmSet sends when saving.
                                    if (fenceBean.getType() == 2 || fenceBean.getType() == 3) {
                                        showFenceList.add(fenceBean);
                                    }
                                }
                            }
                            if (!showFenceList.isEmpty()) {
                                Map<String, Object> updateMap = new HashMap<>();
                                updateMap.put("imei", imei);
                                updateMap.put("fenceList", showFenceList);
                                // Posted sticky so CheckFenceActivity can pick up the list after
                                // it starts and registers.
                                EventBus.getDefault().postSticky(new IEvent(6, updateMap));
                                openActivity(CheckFenceActivity.class, false);
                            } else {
                                showToast(getStringValue(R.string.rs10099) + "！");
                            }
                        }
                    }
                });
    }

    @OnClick({R.id.check_fence_btn, R.id.recall_iv, R.id.save_btn})
    public void handleEvent(View view) {
        switch (view.getId()) {
            case R.id.check_fence_btn:
                checkFence();
                break;
            case R.id.recall_iv:
                // Undo drops the whole polygon and all its vertices, not only the last tap; circle
                // state is untouched.
                if (fencePolygon != null) {
                    fencePolygon.remove();
                    fencePolygon = null;
                }
                polyPoints.clear();
                if (polyMarkers != null) {
                    for (Marker marker : polyMarkers) {
                        marker.remove();
                    }
                    polyMarkers.clear();
                }
                break;
            case R.id.save_btn:
                // Saving runs through the dialog's callback set in initViews, which checks the
                // shape before any request.
                triggerAlarmDialog.show();
                break;
            default:
                break;
        }
    }


    private String getFenceString() {

        if (isCircleType) {
            // Circle format is "lng lat radius", for example center lat 22.5, lng 113.9 at radius
            // 200 gives "113.9 22.5 200"; fenceCenter must be non-null, which onAlarmSet checks
            // first.
            return fenceCenter.longitude + " " + fenceCenter.latitude + " " + radius;
        } else {
            List<String> fenceList = new ArrayList<>();
            // With fewer than three points the list stays empty, Gson gives "[]", and the regex
            // leaves an empty string.
            if (polyPoints.size() > 2) {
                for (LatLng latLng : polyPoints) {
                    fenceList.add(latLng.longitude + " " + latLng.latitude);
                }
                // The first vertex is repeated at the end to close the ring.
                fenceList.add(polyPoints.get(0).longitude + " " + polyPoints.get(0).latitude);
            }
            // Gson gives a JSON array of quoted strings; the regex strips the brackets and the
            // quotes, so points (1,2),(3,4),(5,6) as lat,lng become "2.0 1.0,4.0 3.0,6.0 5.0,2.0
            // 1.0".
            return new Gson().toJson(fenceList)
                    .replaceAll("\\[([^\\]]*)\\]", "$1")
                    .replaceAll("\"", "");
        }

    }

    /**
     * Called on every tab switch and once in initViews. It swaps which controls show for the mode,
     * restores the default radius and the device-centered fence, removes all overlays, then
     * redraws.
     */
    private void resetFence() {
        if (isCircleType) {
            circleTopLl.setVisibility(View.VISIBLE);
            polygonTv.setVisibility(View.GONE);
            recallIv.setVisibility(View.GONE);
        } else {
            circleTopLl.setVisibility(View.GONE);
            polygonTv.setVisibility(View.VISIBLE);
            recallIv.setVisibility(View.VISIBLE);
        }
        radius = 200;
        // Progress 0 matches radius 200 under the seek formula, so a listener callback here
        // recomputes the same value.
        mSeekBar.setProgress(0);
        radiusTv.setText(radius + getStringValue(R.string.rs10014));
        if (devicePosition != null) {
            fenceCenter = devicePosition;
            mapManager.moveCameraTo(fenceCenter);
        }
        if (centerMarker != null) {
            centerMarker.remove();
            centerMarker = null;
        }
        if (radiusCircle != null) {
            radiusCircle.remove();
            radiusCircle = null;
        }
        if (fencePolygon != null) {
            fencePolygon.remove();
            fencePolygon = null;
        }
        polyPoints.clear();
        if (polyMarkers != null) {
            for (Marker marker : polyMarkers) {
                marker.remove();
            }
            polyMarkers.clear();
        }
        // Removing the overlays first lets this redraw create fresh circle and center markers in
        // circle mode; in polygon mode with no points it draws nothing.
        updateMapOverlays();
    }

    private GoogleMap.OnMapClickListener mapClickListener = new GoogleMap.OnMapClickListener() {
        @Override
        public void onMapClick(LatLng latLng) {
            // A tap moves the circle center, or appends a polygon vertex, and then redraws.
            if (isCircleType) {
                fenceCenter = latLng;
            } else {
                polyPoints.add(latLng);
            }
            updateMapOverlays();
        }
    };

    @Override
    public void initViews() {
        // Registering first lets the sticky type-4 event set imei before the imei check at the end
        // of this method.
        EventBus.getDefault().register(this);
        ToolbarController controller = new ToolbarController(getActivity(), mToolbar);
        controller.showBackButton(true).setTitles(new String[]{getStringValue(R.string.circle), getStringValue(R.string.rs10123)})
                .setTabListener(new ToolbarController.TabSelectListener() {
                    @Override
                    public void onTabSelected(int position) {
                        // Tab 0 is the circle; any other tab selects the polygon.
                        if (position == 0) {
                            isCircleType = true;
                        } else {
                            isCircleType = false;
                        }
                        resetFence();
                    }
                });

        initMap();
        mSeekBar.setOnSeekBarChangeListener(new RadiusSeekListener());
        resetFence();
        triggerAlarmDialog = new TriggerAlarmDialog(getContext());
        triggerAlarmDialog.setAlarmSetListener(new TriggerAlarmDialog.AlarmSetListener() {
            @Override
            public void onAlarmSet(int triggerType, int oneTime, String fenceName) {
                // A circle needs a center; a polygon needs at least three vertices. Otherwise a
                // toast is shown and nothing is sent.
                if (isCircleType && fenceCenter == null) {
                    return;
                }
                String fenceStr = getFenceString();
                if (isCircleType || polyPoints.size() >= 3) {
                    Logger.log(fenceStr);
                    // Fence type 2 is a circle and 3 a polygon, the same codes checkFence filters
                    // on.
                    requestSaveFence(fenceStr, isCircleType ? 2 : 3, triggerType, oneTime, fenceName);
                } else {
                    showToast(getStringValue(R.string.rs10126));
                }
            }
        });

        if (!TextUtils.isEmpty(imei)) {
            loadDeviceInfo(imei);
        } else {
            Logger.log("设备imei号不可为空！");
        }
    }

    private void initMap() {
        mapManager = new GoogleMapController(getActivity(), getChildFragmentManager(), R.id.google_map, new GoogleMapController.MapReadyListener() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                // Overlays are drawn here as well as after the device loads, because either may
                // finish first.
                mapManager.setOnMapClickListener(mapClickListener);
                updateMapOverlays();
            }
        });
    }

    private void bindDeviceDetail(DeviceDetailBean deviceDetail) {
        this.deviceDetail = deviceDetail;

        //设备位置信息
        iconId = deviceDetail.getIconId();
        DeviceDetailBean.DeviceStatusBean deviceStatus = deviceDetail.getDeviceStatusBean();
        if (deviceStatus != null) {
            // Server coordinates are strings; the fence center is reset to the device each time
            // details are bound.
            devicePosition = new LatLng(Double.parseDouble(deviceStatus.getLat()), Double.parseDouble(deviceStatus.getLng()));
            fenceCenter = devicePosition;
            this.deviceStatus = deviceStatus.getStatus();
            course = deviceStatus.getCourse();
            updateMapOverlays();
        }
    }

    /**
     * 地图添加图标、围栏
     */
    private void updateMapOverlays() {
        // Drawing waits for the device position, the map and the device status; until all are
        // present, taps and seek changes only update state.
        if (devicePosition != null && mapManager.getGoogleMap() != null && deviceDetail != null && deviceDetail.getDeviceStatusBean() != null) {
            if (isCircleType) {
                updateMapZoom();
                DeviceDetailBean.DeviceStatusBean deviceStatus = deviceDetail.getDeviceStatusBean();
                // The device marker is made once with a status-based icon and rotation, then
                // updated in place on later calls.
                if (deviceMarker == null) {
                    int mapDeviceIcon = MarkerMenu.resolveIcon(iconId + "", deviceStatus.getStatus() + "", deviceDetail.getIsNeedPay(), deviceDetail.getLockTime(), deviceDetail.getStayAccOnTime());
                    deviceMarker = mapManager.addRotatedMarker(devicePosition, mapDeviceIcon, course);
                } else {
                    deviceMarker.setPosition(devicePosition);
                    int mapDeviceIcon = MarkerMenu.resolveIcon(iconId + "", deviceStatus.getStatus() + "", deviceDetail.getIsNeedPay(), deviceDetail.getLockTime(), deviceDetail.getStayAccOnTime());
                    deviceMarker.setIcon(mapManager.getBitmapDescriptor(mapDeviceIcon));
                    deviceMarker.setRotation(course);
                }

                if (centerMarker == null) {
                    centerMarker = mapManager.addMarker(fenceCenter, R.drawable.ic_location_point);
                } else {
                    centerMarker.setPosition(fenceCenter);
                }
                // The center pin is hidden while the fence sits on the device, so only the device
                // icon shows there.
                if (!fenceCenter.equals(devicePosition)) {
                    centerMarker.setVisible(true);
                } else {
                    centerMarker.setVisible(false);
                }

                if (radiusCircle == null) {
                    radiusCircle = mapManager.addCircle(fenceCenter, radius);
                } else {
                    radiusCircle.setRadius(radius);
                    radiusCircle.setCenter(fenceCenter);
                }
                mapManager.moveCameraWithZoom(fenceCenter);

            } else if (polyPoints.size() > 0) {
                // Each call in polygon mode adds a marker for the newest vertex only, assuming one
                // call per added point.
                Marker polyMarker = mapManager.addMarkerWithAnchor(polyPoints.get(polyPoints.size() - 1), R.drawable.ic_location_point, new float[]{0.5f, 1f});
                polyMarkers.add(polyMarker);
                // A polygon is drawn once there are three vertices, then its points are replaced
                // on each later tap.
                if (polyPoints.size() > 2) {
                    if (fencePolygon == null) {
                        fencePolygon = mapManager.addPolygon(polyPoints);
                    } else {
                        fencePolygon.setPoints(polyPoints);
                    }
                }
            }

        }
    }

    private void updateMapZoom() {
        // Larger radii zoom out so the circle stays in view, for example radius 200 gives zoom 16
        // and radius 1000 gives 14.
        if (radius < 300) {
            mapManager.setZoomLevel(16f);
        } else if (radius < 800) {
            mapManager.setZoomLevel(15f);
        } else if (radius < 1300) {
            mapManager.setZoomLevel(14f);
        } else if (radius < 2500) {
            mapManager.setZoomLevel(13f);
        } else {
            mapManager.setZoomLevel(12f);
        }
    }


    /**
     * 获取设备信息
     */
    private void loadDeviceInfo(String imei) {
        String lang = LanguageUtils.getStoredLanguage();
        showLoading();
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("imei", imei);
        paramMap.put("mapType", "0");
        // Address lookup is turned off, since only coordinates and status are used here.
        paramMap.put("isNeedAddress", "false");
        paramMap.put("lang", lang);
        RetrofitProvider.getService().getRealtimeLocationDetail(paramMap)
                .compose(RxTransformers.bindLifecycle(this))
                .subscribe(new NetworkObserver<DeviceDetailBean>(getContext(), false) {

                    @Override
                    public void onFailure(String code) {
                        hideLoading();
                        Logger.log("getDeviceInfo ==>" + code);
                    }

                    @Override
                    public void onSuccess(DeviceDetailBean result) {
                        hideLoading();
                        if (result != null) {
                            // A failed or null response leaves devicePosition unset, so the map
                            // shows no device or circle.
                            bindDeviceDetail(result);
                        }
                    }
                });
    }

    /**
     * 保存电子围栏
     */
    private void requestSaveFence(String setting, int type, int triggerType, int oneTime, String fenceName) {
        // Guards the save request against repeated clicks
        AvoidRepeatClickAspect aspect = AvoidRepeatClickAspect.getInstance();
        Log.e("AvoidRepeatClickAspectj", "\u68c0\u6d4b\u91cd\u590d\u70b9\u51fb\u4e8b\u4ef6");
        // When the aspect rejects the click, nothing is sent and the dialog's input is dropped.
        if (aspect.isClickAllowed()) {
            doSaveFence(setting, type, triggerType, oneTime, fenceName);
        } else {
            Log.e("AvoidRepeatClickAspectj", "\u65f6\u95f4\u95f4\u9694\u592a\u77ed");
        }
    }

    private void doSaveFence(String setting, int type, int triggerType, int oneTime, String fenceName) {
        // Every value goes into the JSON body as a string, including the numeric fields.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("imei", imei);
        paramMap.put("mapType", String.valueOf(0));
        paramMap.put("oneTime", oneTime + "");
        paramMap.put("setting", setting);
        paramMap.put("triggerType", triggerType + "");
        paramMap.put("type", type + "");
        paramMap.put("fenceName", fenceName);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(paramMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonStr);
        showLoading();
        RetrofitProvider.getService().createDeviceFence(requestBody)
                .compose(RxTransformers.bindLifecycle(this))
                .subscribe(new NetworkObserver<MessageResult>(getContext(), false) {

                    @Override
                    public void onFailure(String code) {
                        hideLoading();
                        Logger.log("saveFence ==>" + code);
                    }

                    @Override
                    public void onSuccess(MessageResult messageResult) {
                        hideLoading();
                        if (messageResult != null) {
                            MessageResult.ResultBean resultBean = messageResult.getResultBean();
                            // Code 0 shows the success toast; any other code shows the server's
                            // result text.
                            if (resultBean != null && resultBean.getCode() == 0) {
                                showToast(getStringValue(R.string.rs10026));
                            } else if (resultBean != null) {
                                showToast(resultBean.getResult());
                            }
                        }
                    }
                });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Light and dark modes both reapply the map style so it follows the new theme; an
        // undefined mode changes nothing.
        switch (newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_YES:
                mapManager.applyMapStyle();
                break;
            case Configuration.UI_MODE_NIGHT_NO:
                mapManager.applyMapStyle();
                break;
            case Configuration.UI_MODE_NIGHT_UNDEFINED:

                break;
        }
    }

    private class RadiusSeekListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // For example progress 10 gives 10 * 48 + 200 = 680 meters, then zoom 15 in
            // updateMapZoom.
            radius = seekBar.getProgress() * 48 + 200;
            radiusTv.setText(radius + getStringValue(R.string.rs10014));

            // The redraw resizes and recenters the circle and adjusts the zoom for the new radius.
            updateMapOverlays();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Map overlays are cleared and the bus registration from initViews is removed.
        mapManager.clearMap();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true)
    public void onEvent(IEvent iEvent) {
        if (iEvent != null) {
            // Only type-4 events carry the device imei used by every request here.
            if (iEvent.getType() == 4) {
                this.imei = iEvent.getString("imei");
                Logger.log("电子围栏值：" + imei);
            }
        }
    }

    @Override
    public void onStop() {
        // Map lifecycle calls are forwarded so the map view starts and stops with the fragment.
        mapManager.onStop();
        super.onStop();
    }

    @Override
    public void onStart() {
        mapManager.onStart();
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sensor listening runs only while the fragment is resumed.
        if (mapManager != null) {
            mapManager.registerSensor();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapManager != null) {
            mapManager.unregisterSensor();
        }
    }

}
