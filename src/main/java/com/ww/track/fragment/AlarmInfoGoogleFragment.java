/*
 * Shows the details of one device alarm on a screen with a Google map, an optional alarm video and
 * text rows. initViews registers for sticky EventBus events, so onEvent can fill the dev* preview
 * fields before readArguments runs; the preview is drawn, then initMap builds the map controller,
 * starts locating the user and requests the alarm detail. When the response arrives,
 * bindAlarmDetail places the device marker, fills the rows and, if the user's position has already
 * arrived, shows the distance to the device. The map controller created in initMap is shared by
 * the lifecycle callbacks, so initViews must run before onStart, onStop and onDestroy.
 */
package com.ww.track.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.ww.appcore.bean.AlarmDetailBean;
import com.ww.appcore.bean.AlarmVideoInfo;
import com.ww.appcore.bean.IEvent;
import com.ww.appcore.video.widget.CustomAlarmVideoOperateView;
import com.ww.iopgps.R;
import com.ww.track.aop.permission.bean.PermissionRemindBean;
import com.ww.track.base.BaseFragment;
import com.ww.track.utils.LanguageUtils;

import app.common.DateUtil;
import app.common.ToolbarHelper;
import app.common.GeoUtils;

import app.media.MediaSaver;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.track.aspect.PermissionTipsHelper;

import app.listener.SelectionCallback;

import io.reactivex.Observer;

import kotlin.Unit;

import okhttp3.ResponseBody;

import map.GoogleMapController;

import kotlin.jvm.functions.Function1;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import permission.PermissionOptions;
import util.Logger;
import util.DarkModeUtils;
import app.net.RetrofitProvider;
import app.net.RxTransformers;
import app.net.NetworkObserver;
import dialog.DialogTrackManager;
import io.reactivex.schedulers.Schedulers;
import app.text.UnitConverter;
import app.devicemenu.MarkerMenu;
import player.VideoInterfaceCallback;
import json.JsonUtils;
import io.reactivex.disposables.Disposable;
import com.ww.tracknew.utils.ResourceUtils;

public class AlarmInfoGoogleFragment extends BaseFragment {

    @BindView(R.id.title)
    public TextView titleTv;

    @BindView(R.id.type)
    public TextView typeTv;

    @BindView(R.id.distance)
    public TextView distanceTv;

    @BindView(R.id.loaction)
    public TextView loactionTv;

    @BindView(R.id.time)
    public TextView timeTv;

    @BindView(R.id.layout_oil)
    public View layoutOil;

    @BindView(R.id.oil)
    public TextView oil;

    @BindView(R.id.tv_over_speed)
    public TextView tv_over_speed;

    @BindView(R.id.fence_name_tv)
    public TextView fenceNameTv;

    @BindView(R.id.owner)
    public TextView owner;

    /**
     * Found in initViews; hidden while the video is full screen and shown again when it leaves
     * full screen.
     */
    public Toolbar toolbar;
    public ToolbarHelper toolbarHelper;
    /**
     * Set only when the map-ready callback passed in initMap fires, so it is null until the map
     * has loaded.
     */
    public GoogleMap googleMap;

    /**
     * Created in initMap; onStart, onStop, onDestroy and deviceClick use it without a null check.
     */
    public GoogleMapController mapHelper;

    /**
     * Filled by onEvent and then overwritten by readArguments; if it is still empty when initMap
     * runs, no detail request is made.
     */
    public String deviceAlarmId = "";
    /**
     * Set asynchronously by the location callback; bindAlarmDetail uses it only if it arrived
     * before the detail response.
     */
    public LatLng currentLatLng = null;
    /**
     * When true, the preview from the event fields is skipped and only the network detail fills
     * the screen.
     */
    public boolean formNotification = false;
    public String devName = "";
    public int devAlarmType = 0;
    public String devAlarmName = "";
    public Long devAlarmTime = 0L;
    public String devAddress = "";
    public String devFenceName = "";

    /**
     * Stays null unless the alarm has an mp4 URL, which is why the orientation handler checks it.
     */
    public CustomAlarmVideoOperateView videoOperateView;

    /**
     * A missing arguments bundle throws inside the try and is swallowed, so the values already set
     * by onEvent are kept; when the bundle exists but has no deviceAlarmId key, getString returns
     * null.
     */
    public void readArguments() {
        try {
            formNotification = getArguments().getBoolean("formNotification", false);
            deviceAlarmId = getArguments().getString("deviceAlarmId");
        } catch (Exception ignored) {

        }
    }

    /**
     * Draws a first version of the screen from the event fields, before the network detail
     * replaces it.
     */
    public final void updateAlarmInfoViews() {
        // 刷新设备信息
        titleTv.setText(devName);
        typeTv.setText(devAlarmName);
        timeTv.setText("：" + DateUtil.formatDateTime(devAlarmTime));
        if (!TextUtils.isEmpty(devAddress)) {
            loactionTv.setText(devAddress);
        }

        // For types 16 and 17 the fence row is shown only when a fence name exists; otherwise its
        // visibility is left as it is in the layout.
        if (devAlarmType == 16 || devAlarmType == 17) {
            //围栏告警
            if (!TextUtils.isEmpty(devFenceName)) {
                fenceNameTv.setVisibility(View.VISIBLE);
                fenceNameTv.setText(getStringValue(R.string.rs10142) + " : " + (TextUtils.isEmpty(devFenceName) ? "" : devFenceName));
            }
        } else {
            fenceNameTv.setVisibility(View.GONE);
        }
    }

    /**
     * The location request and the detail request both start here without waiting for each other,
     * so either may finish first.
     */
    public final void initMap() {
        // 地图初始化
        mapHelper = new GoogleMapController(getActivity(), getChildFragmentManager(), R.id.google_map, googleMap -> {
            this.googleMap = googleMap;
        });

        mapHelper.requestLocationPermission(new GoogleMapController.LocationCallback2() {
            @Override
            public void onLocated(LatLng latLng) {
                currentLatLng = latLng;
            }

            @Override
            public void onLocateFailed() {
                Logger.log("定位失败！");
            }
        });
        Log.e("TAG", "initMapView: " + deviceAlarmId);
        // Without an alarm id nothing is loaded, and the screen keeps only the preview.
        if (!TextUtils.isEmpty(deviceAlarmId)) {
            loadAlarmInfo(deviceAlarmId);
        }
    }

    /**
     * An empty URL shows the failure message and makes no request.
     */
    public final void downloadVideo(String url) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showShort(ResourceUtils.getString(R.string.rs10996));
            return;
        }
        // Both subscribing and observing happen on the IO scheduler, so the stream is read and
        // saved off the main thread.
        RetrofitProvider.getService().downloadStream(url)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        InputStream videoStream = body.byteStream();
                        // The file is named with the current millisecond timestamp followed by
                        // .mp4.
                        String fileName = System.currentTimeMillis() + ".mp4";
                        Uri save = MediaSaver.saveVideoToGallery(getContext(), videoStream, fileName);
                        // A non-null Uri from the gallery save is the only success signal.
                        boolean isSuccess = save != null;
                        if (isSuccess) {
                            ToastUtils.showShort(getStringValue(R.string.rs10995));
                        } else {
                            ToastUtils.showShort(getStringValue(R.string.rs10996));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Returns early when there is no bean or its mp4 URL is empty, leaving the video view
     * untouched and videoOperateView null.
     */
    public final void showAlarmVideo(AlarmVideoInfo bean) {
        if (bean == null) return;
        if (TextUtils.isEmpty(bean.getMp4())) return;
        // The player holds a single clip: the maximum is one and the URL goes into slot 0.
        videoOperateView = findView(R.id.custom_track_video_operate_view);
        videoOperateView.setOnScreenShotPermissionListener((androidPermission, permissionRemindBean, function1) -> {
            return requestVideoPermission(androidPermission, permissionRemindBean, function1);
        });
        videoOperateView.setVisibility(View.VISIBLE);
        videoOperateView.setMaxVideoNum(1);
        videoOperateView.setVideoUrl(0, bean.getMp4());
        videoOperateView.setVideoInterfaceForUser(new VideoInterfaceCallback() {

            // onDownload first shows a toast, then hands the file path to downloadVideo as a URL.
            @Override
            public void onDownload(boolean isImageFile, String filePath) {
                super.onDownload(isImageFile, filePath);
                ToastUtils.showShort(getStringValue(R.string.rs10997));
                downloadVideo(filePath);
            }

            @Override
            public void onFullScreenChanged(boolean isFullScreen) {
                super.onFullScreenChanged(isFullScreen);
                if (isFullScreen) {
                    //全屏时隐藏底部信息和标题栏
                    findView(R.id.devive_bottom_info).setVisibility(View.GONE);
                    toolbar.setVisibility(View.GONE);
                    DarkModeUtils.applyDarkModeForOrientation((Activity) getContext(), true, DarkModeUtils.isDarkMode(getContext()));
                } else {
                    findView(R.id.devive_bottom_info).setVisibility(View.VISIBLE);
                    toolbar.setVisibility(View.VISIBLE);
                    DarkModeUtils.applyDarkModeForOrientation((Activity) getContext(), false, DarkModeUtils.isDarkMode(getContext()));
                }
            }
        });
    }

    /**
     * Supplies the permission prompt that the video view asks for; the view's callback is resumed
     * only through onRefresh.
     */
    private Unit requestVideoPermission(Integer androidPermission, ArrayList<String> permissionRemindBean, Function1<? super Boolean, Unit> function1) {
        // 按权限类型选择提示内容
        PermissionRemindBean option = null;
        // A value of 1 selects the file-permission texts; any other value selects the audio texts.
        if (androidPermission == 1) {
            option = PermissionOptions.defaultFilePermission();
        } else {
            option = PermissionOptions.defaultAudioPermission();
        }

        // onReset and onItemsLoaded only show a toast and never invoke function1, so only
        // onRefresh lets the video action go on.
        PermissionTipsHelper.requestPermissionTips(getContext(), permissionRemindBean, option, new SelectionCallback() {
            @Override
            public void onReset() {
                ToastUtils.showShort(getString(R.string.rs10098));
            }

            @Override
            public void onItemsLoaded(int i, List<String> s) {
                ToastUtils.showShort(getString(R.string.rs10098));
            }

            @Override
            public void onRefresh() {
                function1.invoke(true);
            }
        });
        return null;
    }

    /**
     * Binds the fetched detail. If the map is not ready yet, the marker and camera work is
     * skipped, while title, type, address and time are still bound.
     */
    @SuppressLint("SetTextI18n")
    public final void bindAlarmDetail(AlarmDetailBean data) {
        showAlarmVideo(data.getExtData());
        if (mapHelper != null) {
            // 设置设备位置
            if (mapHelper.getGoogleMap() != null && !TextUtils.isEmpty(data.getLat()) && !TextUtils.isEmpty(data.getLng())) {
                // The latitude and longitude strings must be numeric when not empty, because
                // Double.parseDouble parses them directly.
                double lat = Double.parseDouble(data.getLat());
                double lon = Double.parseDouble(data.getLng());
                LatLng latLng = new LatLng(lat, lon);
                mapHelper.animateCameraWithZoom(latLng);

                // An icon id of 0 is replaced by 1, so MarkerMenu.resolveIcon gets "1" rather than
                // "0".
                int iconId = data.getDeviceBean().getIconId() == 0 ? 1 : data.getDeviceBean().getIconId();
                int resId = MarkerMenu.resolveIcon(
                        "" + iconId, "0", data.getIsNeedPay(),
                        data.getDeviceBean().getLockTime(),
                        data.getDeviceBean().getParkingUnlightedTime()
                );
                mapHelper.addMarker(new LatLng(lat, lon), resId);
            }


            try {
                titleTv.setText(data.getDeviceBean().getName());
            } catch (Exception e) {
                titleTv.setText("");
            }

            // The fence row is hidden first so that only types 16 and 17 show it again.
            fenceNameTv.setVisibility(View.GONE);
            // With no alarm type bean the id stays -1, matches no case, and typeTv keeps its
            // preview text.
            int typeId = -1;
            if (data.getAlarmTypeBean() != null) {
                typeId = data.getAlarmTypeBean().getAlarmTypeId();
            }
            switch (typeId) {
                case 12:
                    // 超速告警
                    tv_over_speed.setVisibility(View.VISIBLE);
                    String speedStr = UnitConverter.convertDistance("" + data.getSpeed(), true);
                    String value = speedStr + UnitConverter.convertUnitLabel("km/h");
                    tv_over_speed.setText(value);
                    // The speed row's label is its sibling in the layout, shown with it.
                    ((View) tv_over_speed.getParent()).setVisibility(View.VISIBLE);
                    break;
                case 16:
                case 17:
                    fenceNameTv.setVisibility(View.VISIBLE);
                    fenceNameTv.setText(getStringValue(R.string.rs10142) + " : " + (TextUtils.isEmpty(data.getFenceName()) ? "" : data.getFenceName()));
                    break;
                case 51:
                case 52:
                    layoutOil.setVisibility(View.VISIBLE);
                    try {
                        // The oil change is read from the "oilVariance" key of the info JSON; if
                        // parsing fails, the row shows " : -L".
                        Map<String, Object> valueMap = JsonUtils.INSTANCE.toMap(data.getInfo());
                        oil.setText(" : " + (TextUtils.isEmpty(String.valueOf(valueMap.get("oilVariance"))) ? "" : String.valueOf(valueMap.get("oilVariance")) + "L"));
                    } catch (Exception e) {
                        oil.setText(" : -L");
                    }
                    break;

            }
            if (data.getAlarmTypeBean() != null) typeTv.setText(data.getAlarmTypeBean().getName());

            String str = data.getAddress();
            // An empty address is shown as "N/A" instead of keeping the preview address.
            if (TextUtils.isEmpty(str)) str = "N/A";
            loactionTv.setText(str);

            timeTv.setText("：" + DateUtil.formatDateTime(data.getAlarmTime()));
            owner.setText("：" + data.getAccountName());

            // Both the distance and the my-location marker need the user's position, which may not
            // yet have arrived.
            if (currentLatLng != null) {
                //有拿到自己的位置经纬度和设备的位置经纬度求两者之间的距离
                double lat1 = currentLatLng.latitude;
                double lon1 = currentLatLng.longitude;

                if (!TextUtils.isEmpty(data.getLat()) && !TextUtils.isEmpty(data.getLng())) {
                    double lat2 = Double.parseDouble(data.getLat());
                    double lon2 = Double.parseDouble(data.getLng());
                    double distance = GeoUtils.distanceKm(lat1, lon1, lat2, lon2);
                    Logger.log("distance = " + distance);

                    try {
                        String distanceStr = UnitConverter.convertDistance(DateUtil.formatDoubleTrimmed(distance), true);
                        distanceTv.setText(getStringValue(R.string.rs10446) + ":" + distanceStr + UnitConverter.convertUnitLabel("km"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // replaceMarker is used for the user's own position, while the device marker above
                // is added with addMarker.
                if (mapHelper.getGoogleMap() != null) {
                    mapHelper.replaceMarker(currentLatLng, R.drawable.ic_my_location);
                }
            }
        }
    }

    /**
     * The loading dialog keyed by tag is hidden on both failure and success, so it never stays
     * open after a response.
     */
    public final void loadAlarmInfo(String deviceAlarmId) {
        DialogTrackManager.getInstance().showLoading(getContext(), tag);
        // The stored app language is sent with the request.
        String language = LanguageUtils.getStoredLanguage();
        RetrofitProvider.getService().getAlarmDetail(deviceAlarmId, language)
                .compose(RxTransformers.bindLifecycle(this))
                .subscribe(new NetworkObserver<AlarmDetailBean>(getContext(), false) {
                    @Override
                    public void onFailure(String message) {
                        DialogTrackManager.getInstance().hideLoading(tag);
                        Logger.log("getAlarmInfo ==>" + message);
                    }

                    @Override
                    public void onSuccess(AlarmDetailBean data) {
                        DialogTrackManager.getInstance().hideLoading(tag);
                        // A null result closes the dialog but binds nothing, so the preview stays
                        // on screen.
                        if (data == null) return;
                        bindAlarmDetail(data);
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_alarm_google;
    }

    /**
     * The satellite button lets the controller switch the map type and update the ImageView; the
     * traffic button uses its activated state as an on/off switch.
     */
    @OnClick({R.id.device_traffic_iv, R.id.device_satellite_iv})
    public void deviceClick(View view) {
        int id = view.getId();
        if (id == R.id.device_satellite_iv) {
            mapHelper.toggleMapType((ImageView) view);
        } else if (id == R.id.device_traffic_iv) {
            // The activated state is flipped first and then copied to the traffic layer, so an
            // inactive button becomes active and turns traffic on.
            view.setActivated(!view.isActivated());
            if (!view.isActivated()) {
                mapHelper.setTrafficEnabled(false);
            } else {
                mapHelper.setTrafficEnabled(true);
            }
        }
    }

    @Override
    public void initViews() {
        // Registering delivers any stored sticky event at once, which fills the fields before
        // readArguments and the preview below.
        EventBus.getDefault().register(this);
        registerPage();
        toolbar = findView(R.id.tracing_head);
        toolbarHelper = new ToolbarHelper(getActivity(), toolbar);
        toolbarHelper.showBackButton(true);
        toolbarHelper.setTitle(getStringValue(R.string.alarm_msg_info));
        readArguments();
        if (!formNotification) {
            updateAlarmInfoViews();
        }
        initMap();
    }

    /**
     * Sticky, so an event posted before this fragment registers is still delivered; only types 24
     * and 28 change state.
     */
    @Subscribe(sticky = true)
    public void onEvent(IEvent event) {
        if (event != null) {
            if (event.getType() == 24 || event.getType() == 28) {
                deviceAlarmId = event.getString("deviceAlarmId");
                Logger.log("设备详情 deviceAlarmId ：" + deviceAlarmId);
                formNotification = event.getBoolean("formNotification");
                devName = event.getString("devName");
                devAlarmType = event.getInt("devAlarmType");
                devAlarmName = event.getString("devAlarmName");
                devAlarmTime = event.getLong("devAlarmTime");
                devAddress = event.getString("devAddress");
                devFenceName = event.getString("devFenceName");
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 检查当前深色模式
        int currentMode = newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        switch (currentMode) {
            case Configuration.UI_MODE_NIGHT_NO:
                mapHelper.applyMapStyle();
                break;
            case Configuration.UI_MODE_NIGHT_YES:
                mapHelper.applyMapStyle();
                break;
        }
        int orientation = newConfig.orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 旋转至横屏
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            //切换到竖屏
            if (videoOperateView != null) videoOperateView.setFullScreen(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The map is cleared before the EventBus subscription is removed.
        mapHelper.clearMap();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        // The map controller is started before the base class and stopped in onStop before the
        // base class, in the same order.
        mapHelper.onStart();
        super.onStart();
    }

    @Override
    public void onStop() {
        mapHelper.onStop();
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The sensor is registered on resume and unregistered on pause, each only once a map
        // controller exists.
        if (mapHelper != null) {
            mapHelper.unregisterSensor();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapHelper != null) {
            mapHelper.registerSensor();
        }
    }
}
