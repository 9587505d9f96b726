/*
 * Shows one tracked device: a map with a rotated marker at its last reported position, detail and
 * expiry text, and buttons that pass the device to the tracking, replay, alarm, instruction and
 * settings screens. initViews takes the imei and name from the arguments or from a sticky EventBus
 * event, builds the map and dialogs, and then starts three request chains: realtime location,
 * account roles followed by device brief, and a localized address lookup. Each parsed realtime
 * reply goes through applyDeviceDetail, which fills the views, rebuilds the status text and moves
 * the marker. A Handler repeats that request every ten seconds between onResume and onPause. Other
 * screens get their input from sticky IEvent posts made just before they open, and dataLoaded
 * blocks most of those buttons until a first reply has been parsed.
 */
package com.ww.track.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import util.DensityUtil;
import util.Logger;
import util.PreferenceHelper;
import util.ToastUtil;

import app.navigation.BaiduNaviHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.ww.appcore.bean.DeviceBriefBean;
import com.ww.appcore.bean.DeviceDetailBean;
import com.ww.appcore.bean.DevicePermission;
import com.ww.appcore.bean.IEvent;
import com.ww.appcore.bean.MessageResult;
import com.ww.iopgps.R;
import com.ww.track.activity.AlarmActivity;
import com.ww.track.activity.InstructionsActivity;
import com.ww.track.activity.PanoramaActivity;
import com.ww.track.activity.ReplayActivity;
import com.ww.track.activity.TracingActivity;
import com.ww.track.activity.TravelActivity;
import com.ww.track.activity.webview.WebDeviceSettingActivity;
import com.ww.track.base.BaseFragment;
import com.ww.track.utils.AndroidGeocoderHelper;
import com.ww.track.utils.LanguageUtils;
import com.ww.track.widget.ShareLocationTimeDialog;

import app.common.AppUtil;
import app.common.DateUtil;
import app.common.DeviceInfoPanel;
import app.common.LocationMapController;
import app.common.ShareHelper;
import app.common.ToolbarHelper;
import common.ViewClickUtils;

import app.geo.LatLng2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.devicemenu.MarkerMenu;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import api.ApiConfig;

import org.json.JSONException;
import org.json.JSONObject;

import app.net.ApiObserver;
import app.net.NetworkObserver;
import app.net.RetrofitProvider;
import app.net.RxTransformers;

import settings2.CacheHelper;

import com.umeng.socialize.media.UMImage;

import dialog.AlertInputDialog;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * 设备详情
 */

@Deprecated
public class DeviceDetailFragment extends BaseFragment {
    /**
     * The view fields below are filled by ButterKnife from ids in the layout that getLayoutId
     * returns, so initViews and every later method can use them directly without findViewById.
     */
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.setting_layout)
    public FlexboxLayout settingLayout;
    @BindView(R.id.setting_layout_bottom)
    public FlexboxLayout settingLayoutBottom;
    @BindView(R.id.mapView)
    public MapView mapView;
    @BindView(R.id.data_device_type)
    public TextView dataDeviceType;
    @BindView(R.id.data_sign_time)
    public TextView dataSignTime;
    @BindView(R.id.data_location_time)
    public TextView dataLocationTime;
    @BindView(R.id.device_name)
    public TextView deviceNameTv;
    @BindView(R.id.modify_title_iv)
    public View modify_title_iv;
    @BindView(R.id.device_status_time_tv)
    public TextView deviceStatusTimeTv;
    @BindView(R.id.device_location_tv)
    public TextView deviceLocationTv;
    @BindView(R.id.device_mode_tv)
    public TextView deviceModeTv;
    @BindView(R.id.user_name_tv)
    public TextView userNameTv;
    @BindView(R.id.device_mileage_tv)
    public TextView deviceMileageTv;
    @BindView(R.id.device_record_name_tv)
    public TextView deviceRecordNameTv;
    @BindView(R.id.device_code_tv)
    public TextView deviceCodeTv;
    @BindView(R.id.device_active_time_tv)
    public TextView deviceActiveTimeTv;
    @BindView(R.id.device_active_owner_tv)
    public TextView deviceOwnerTv;
    @BindView(R.id.device_expire_time_tv)
    public TextView deviceExpireTimeTv;
    @BindView(R.id.vehicle_iv)
    public ImageView vehicleImg;
    @BindView(R.id.device_alarm)
    public RelativeLayout deviceAlarmRl;
    @BindView(R.id.device_setting)
    public RelativeLayout deviceSettingRl;

    /**
     * These helpers are created in initViews, initMap and initShareDialog, and are only set once
     * those have run; lifecycle callbacks such as onDestroy null-check the ones they release.
     */
    public ShareHelper shareHelper;
    public ShareLocationTimeDialog shareDialog;
    public AndroidGeocoderHelper deviceHelper;
    public ImageView panoramaImage;
    public DeviceInfoPanel settingRenderer;
    public ToolbarHelper toolbarHelper;

    public LocationMapController mapManager;
    /**
     * Sent as the "mapType" parameter on every realtime request. No code shown here changes it
     * from 1.
     */
    public int mapType = 1;

    /**
     * Becomes true after the first non-empty realtime reply has been parsed. The track, playback,
     * alarm, setting and instruction buttons do nothing until then, so the events they post always
     * carry parsed device values.
     */
    public boolean dataLoaded = false;
    /**
     * imei starts as an empty string, so the TextUtils.isEmpty checks in the refresh runnable,
     * initMap and the click handlers skip network calls until the arguments or a type-1 event
     * supply a value.
     */
    public String imei = "" ,deviceName;
    //定位类
    public BaiduNaviHelper locationHelper;
    /**
     * Lets the location listener record only the first fix; later callbacks remove the listener
     * instead.
     */
    public boolean firstLocation = true;
    /**
     * Panorama state written only by panoramaHandler: a 9090 message stores url and title and
     * marks it available, a 9091 message clears the url and marks it unavailable.
     */
    public boolean panoramaAvailable = true;
    public String panoramaUrl = "", panoramaTitle;
    /**
     * Set from each realtime reply: true when the reply holds a deviceStatusBean object that has
     * an accStatus key.
     */
    public boolean hasAccStatus = false;
    /**
     * canSendInstruction comes from the account roles and is passed to the instruction screen as
     * "isSend". hasInstructionPermission comes from the device brief.
     */
    public boolean hasInstructionPermission = false;
    public boolean canSendInstruction = false;
    /**
     * Read once in initViews from preferences. When true, the alarm and setting rows are hidden.
     */
    public boolean isDeviceLogin = false;
    /**
     * Icon type from the latest detail, with 0 mapped to 1, so it is never 0 after
     * applyDeviceDetail has run. It is passed to the marker icon lookup and to the track and
     * replay events.
     */
    public int iconId;
    /**
     * course is the device heading from the status bean. updateMarker turns it into the marker
     * rotation as 360 - course. status is the raw status code shown through getDeviceStatusText.
     */
    public int course;
    public int status;
    /**
     * Copied from the most recent detail. sendRenameInstruction sends them back unchanged with the
     * new name, and the setting button forwards vin and carOwner.
     */
    public String vin , carOwner , licenseNumber , deviceMobile;
    /**
     * Both are forwarded to the tracing screen. statusText is "status elapsed" from
     * applyDeviceDetail, and address is the last geocoder result from showAddress.
     */
    public String statusText = "";
    public String address = "";
    /**
     * Last GPS time from the status bean, forwarded to tracing as devGpsTime. It starts at 0 until
     * a detail with a status bean has been applied.
     */
    public Long gpsTime = 0L;
    /**
     * The refresh runnable reposts itself, so once onResume posts it, it reloads every ten seconds
     * until onPause or onDestroy removes it. An empty imei skips only the load, not the repost.
     */
    public Handler refreshHandler = new Handler();
    public Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            if (!TextUtils.isEmpty(imei)) {
                loadDeviceInfo(imei);
            }
            refreshHandler.postDelayed(this, 10 * 1000);
        }
    };

    /**
     * Handles the two panorama messages by their what codes and reads the url and title from the
     * message bundle. Any other code falls through to the default handling.
     */
    @SuppressLint("HandlerLeak")
    public Handler panoramaHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 9090:
                    panoramaAvailable = true;
                    Bundle data = msg.getData();
                    panoramaUrl = data.getString("url");
                    panoramaTitle = data.getString("title");
                    Logger.log("街景数据 title ："+panoramaTitle
                            +"    url = "+panoramaUrl);
                    showPanoramaImage(panoramaUrl);
                    break;
                case 9091:
                    //当前点没有街景
                    panoramaUrl = "";
                    panoramaAvailable = false;
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * 显示全景图片
     *
     * @param url
     */
    public final void showPanoramaImage(String url) {
        // The ImageView is looked up again on each call. The Glide load is skipped when the
        // fragment is not attached, because Glide.with(this) needs a host activity.
        panoramaImage = (ImageView) findView(R.id.panoramaIv);
        if (isAdded()) {
            Glide.with(this)
                    .load(url)
                    .into(panoramaImage);
        }
    }

    /**
     * Set from the sticky type-1 event in onEvent, which can arrive before initViews, so initViews
     * can show these cached values before the network reply.
     */
    public DeviceDetailBean deviceDetail = null;//由事件传入

    /**
     * The bundle must hold a nested Bundle under "data" with "imei" and "name" keys. initViews
     * reads it without a null check once arguments are present.
     */
    public static DeviceDetailFragment newInstances(Bundle bundle) {
        DeviceDetailFragment fragment = new DeviceDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initViews() {
        // When arguments exist but have no "data" bundle, getBundle returns null and the next line
        // throws.
        if(getArguments() != null){
            Bundle bundle = getArguments().getBundle("data");
            imei = bundle.getString("imei");
            deviceName = bundle.getString("name");
        }
        deviceHelper = new AndroidGeocoderHelper(getContext());
        settingRenderer = new DeviceInfoPanel(getContext());
        // A device login hides the alarm and setting rows. Any other login shows them, and the
        // later account-type check can still hide the setting row.
        isDeviceLogin = PreferenceHelper.getInstance().getBoolean("is_device_login");
        if (isDeviceLogin) {
            deviceAlarmRl.setVisibility(View.GONE);
            deviceSettingRl.setVisibility(View.GONE);
        }else{
            deviceAlarmRl.setVisibility(View.VISIBLE);
            deviceSettingRl.setVisibility(View.VISIBLE);
        }
        // Registering delivers any pending sticky IEvent right away, on this thread, under the
        // default posting mode. A type-1 event therefore overwrites the argument imei and name and
        // fills deviceDetail before initMap runs its first load.
        EventBus.getDefault().register(this);
        toolbarHelper = new ToolbarHelper(getActivity(), mToolbar);
        toolbarHelper.setTitle(getStringValue(R.string.device_detail));
        toolbarHelper.setToolbarColor(getColorValue(R.color.white));//颜色
        toolbarHelper.showBackButton(true);//返回按钮
        // shareDialog is created later in initShareDialog, but that runs in this same initViews,
        // before any tap can reach this action.
        toolbarHelper.setRightButton(R.drawable.ic_share, new ToolbarHelper.ToolbarAction() {
            @Override
            public void onAction() {
                //  弹出分享时间的对话框
                shareDialog.open(imei, deviceName);
                shareDialog.show();
            }
        });
        // Order matters: initMap creates mapManager, which applyDeviceDetail, updateMarker and
        // setupMarkerClick all use, and deviceDetail is only shown once the map exists, so the
        // cached marker can be placed before the network reply arrives.
        initMap();
        if (deviceDetail != null) {
            applyDeviceDetail(deviceDetail);
        }
        startLocationHelper();
        initShareDialog();
        setupMarkerClick();
        loadPermission();
        (findView(R.id.inst_iv)).setVisibility(View.INVISIBLE);
        // Starts the localized address lookup. Its result arrives through showAddress.
        loadAddress();
        //账号类型为8时 设备 不能改名字 不能设置
        try {
            // Wrapped in try/catch so a failed preference read cannot stop initViews.
            if (PreferenceHelper.getInstance().getInt("band_account_type") == 8) {
                modify_title_iv.setVisibility(View.GONE);
                deviceSettingRl.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Maps the stored language code to a Locale and asks the geocoder helper to switch to it. The
     * helper reports each address through showAddress.
     */
    public final void loadAddress() {
        Locale skipLocale;
        String current = LanguageUtils.getStoredLanguage();
        skipLocale = LanguageUtils.getLocale(current);
        deviceHelper.changeLanguage(skipLocale, this::showAddress);
    }

    /**
     * Shows the address and caches it for the tracing event. Any exception while setting the text
     * is swallowed, which leaves the cached address unchanged.
     */
    private void showAddress(boolean success, String address) {
        try {
            deviceLocationTv.setText(address);
            this.address = address;
        } catch (Exception e) {
        }
    }

    /**
     * marker is created on the first updateMarker call and then moved in place. previousLatLng
     * keeps the prior point so a heading can be computed between successive replies.
     */
    public Marker marker;
    public LatLng lastMarkerLatLng;
    public LatLng currentLatLng, previousLatLng, convertedLatLng;

    /**
     * 更新marker方向
     *
     * @param startLatLng 前一个位置点
     * @param endLatLng   当前位置点
     */
    public final void updateHeading(LatLng startLatLng, LatLng endLatLng) {
        //计算角度
        computeBearing(startLatLng, endLatLng);
        // Only the stored course is applied here, so this call rotates the marker only when a
        // marker already exists.
        if (marker != null) {
            marker.setRotate(course);
        }
    }

    /**
     * 计算角度 (正北为基准)
     *
     * @param startLatLng 前一个位置点
     * @param endLatLng   当前位置点
     */
    public final double computeBearing(LatLng startLatLng, LatLng endLatLng) {
        // 计算斜率k
        double slope = computeSlope(startLatLng, endLatLng);
        // Double.MAX_VALUE is the sentinel computeSlope returns for equal longitudes. For example,
        // (0,0) to (1,0) gives 0 and (1,0) to (0,0) gives 180.
        if (slope == Double.MAX_VALUE) {
            // 正北或正南方向
            return (endLatLng.latitude > startLatLng.latitude) ? 0 : 180;
        }
        // A zero slope means equal latitudes: eastward gives -90 and westward gives 90.
        if (slope == 0) {
            // 正东或正西方向
            return (endLatLng.longitude > startLatLng.longitude) ? -90 : 90;
        }
        float baseAngle = 0f;
        // The sign test picks the half-plane. For (0,0) to (1,1): slope 1, product 1 > 0, so the
        // result is 0 + 45 - 90 = -45. For (0,0) to (1,-1): slope -1, product -1 < 0, so the
        // result is 180 - 45 - 90 = 45.
        if ((endLatLng.latitude - startLatLng.latitude) * slope < 0) {
            // 切线在二，三象限
            baseAngle = 180f;
        }
        return baseAngle + Math.atan(slope) / Math.PI * 180 - 90;
    }

    /**
     * 计算斜率
     *
     * @param startLatLng 前一个位置点
     * @param endLatLng   当前位置点
     */
    public final double computeSlope(LatLng startLatLng, LatLng endLatLng) {
        // Latitude change over longitude change. Equal longitudes return Double.MAX_VALUE instead
        // of dividing by zero, and computeBearing tests for that exact value.
        if (endLatLng.longitude == startLatLng.longitude) {
            return Double.MAX_VALUE;
        }
        double d = (endLatLng.latitude - startLatLng.latitude) / (endLatLng.longitude - startLatLng.longitude);
        return d;
    }



    public ViewClickUtils mapOverlay;

    /**
     * Builds the map controller first, since everything after it goes through mapManager. It then
     * hides zoom and scale controls, locks rotation and overlook at zoom 18, loads the device if
     * the imei is already known, and finally requests location permissions with locationListener.
     */
    public final void initMap() {
        mapManager = new LocationMapController(getContext(), mapView);
        mapOverlay = new ViewClickUtils(getContext(), mapManager.getMapView());
        //地图元素控制
        mapManager.setZoomControlsVisible(false); // 隐藏 缩放元素
        mapManager.setScaleControlVisible(false); // 隐藏 比例尺
        mapManager.setRotateEnabled(false); // 禁用 地图旋转
        mapManager.setOverlookingEnabled(false); // 禁用 3D视角
        mapManager.setZoom(18);
        //加载数据
        if (!TextUtils.isEmpty(imei)) {
            loadDeviceInfo(imei);
        }
        //开始定位
        mapManager.requestPermissionsAndLocate(locationListener);
    }

    public boolean mapReady = true;

    /**
     * 设置Marker的点击事件
     */
    public void setupMarkerClick() {
        // Any marker tap shows a highlight image as an info window at that marker's position.
        // Tapping the window hides it again, and updateMarker also hides it on each refresh.
        BaiduMap baiduMap = mapManager.getBaiduMap();
        if (baiduMap != null) {
            baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    LatLng position = marker.getPosition();
                    final BaiduMap baiduMap = mapManager.getBaiduMap();
                    InfoWindow.OnInfoWindowClickListener listener = new InfoWindow.OnInfoWindowClickListener() {
                        @Override
                        public void onInfoWindowClick() {
                            baiduMap.hideInfoWindow();
                        }
                    };
                    ImageView iv = new ImageView(getContext());
                    iv.setMaxWidth(DensityUtil.dp2px(getContext(), 33.0F));
                    iv.setMaxHeight(DensityUtil.dp2px(getContext(), 40.0F));
                    iv.setImageResource(R.drawable.ic_device_selected);
                    // The image is capped at 33 by 40 dp, and the y offset of -15 places the
                    // window relative to the marker's anchor.
                    InfoWindow mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(iv), position, -15, listener);
                    baiduMap.showInfoWindow(mInfoWindow);
                    // Returning true consumes the tap, so the map runs no default marker-click
                    // handling.
                    return true;
                }
            });
        }
    }

    public final void startLocationHelper() {
        // This navigation helper only requests permissions here. Its permission results are
        // forwarded from onRequestPermissionsResult, and it is stopped in onDestroy.
        locationHelper = new BaiduNaviHelper(getContext());
        locationHelper.checkAndRequestPermissions();
    }

    public BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            double lat = bdLocation.getLatitude();
            double lon = bdLocation.getLongitude();
            Logger.log("latitude = " + lat + "------longitude = " + lon);
            // Only the first fix is stored. Any later callback detaches the listener, so at most
            // two callbacks reach this code.
            if (firstLocation) {
                firstLocation = false;
                convertedLatLng = new LatLng(lat, lon);
                // A latitude whose string form equals Double.MIN_VALUE's is treated as no fix, and
                // the last known system location is converted instead.
                if ("4.9E-324".equals("" + lat)) {
                    convertLocation();
                }
            } else {
                mapManager.removeLocationListener(locationListener);
            }
        }
    };

    public final void convertLocation() {
        //如果获取不到位置的话，就先获取最后一次的位置
        Location lastKnownLocation = mapManager.getLastKnownLocation();
        // Uses the controller's last known Android location when one exists, and otherwise leaves
        // convertedLatLng at the raw value. The point is converted from GPS coordinates to the
        // Baidu map coordinate system before storing.
        if (lastKnownLocation != null) {
            Logger.log("location = " + new Gson().toJson(lastKnownLocation));
            LatLng loc = new LatLng(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude());
            //gps坐标转百度地图坐标
            CoordinateConverter converter = new CoordinateConverter();
            converter.from(CoordinateConverter.CoordType.GPS);
            LatLng convert = converter.coord(loc).convert();
            Logger.log("convert = " + new Gson().toJson(convert));
            convertedLatLng = convert;
        }
    }

    // -----------------------------------------location for baidu mapView  end

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_detail;
    }

    public final void initShareDialog() {
        // Wires the time-choice dialog to ShareHelper. The chosen platform and time arrive in
        // onShare, and every platform is sent the same device name, prompt text and thumbnail.
        shareHelper = new ShareHelper(getActivity());
        //初始化对话框
        shareDialog = new ShareLocationTimeDialog(getContext());
        shareDialog.setShareListener(new ShareLocationTimeDialog.ShareListener() {
            @Override
            public void onShare(int platform, String time) {
                Logger.log(platform + "---hhaha-:" + time);
                String pic = "http://images.example/share_thumb.png";
                // Platforms 1, 2 and 3 map to the WeChat, QQ and Facebook share calls. Any other
                // value shares nothing.
                switch (platform) {
                    case 1:
                        shareHelper.shareToWeixin(deviceName, "点击链接查看位置", new UMImage(getContext(), pic), time);
                        break;
                    case 2:
                        shareHelper.shareToQq(deviceName, "点击链接查看位置", new UMImage(getContext(), pic), time);
                        break;
                    case 3:
                        shareHelper.shareToFacebook(deviceName, "点击链接查看位置", new UMImage(getContext(), pic), time);
                        break;
                }
            }
        });
    }

    /************* 点击事件（maps, share, alarm） start *****************/
    @OnClick(value = {
            R.id.data_location_time, R.id.data_sign_time, R.id.device_active_owner_tv,
            R.id.device_alarm, R.id.device_mileage, R.id.device_name_copy,
            R.id.device_panorama_iv, R.id.device_playback, R.id.device_satellite_iv,
            R.id.device_setting, R.id.device_track, R.id.device_traffic_iv,
            R.id.inst_iv, R.id.modify_title_iv, R.id.refresh_iv
    })
    public void deviceClick(View view) {
        // A single handler for every bound click id, switched on the view id. Cases that return
        // early leave the rest of the switch unrun.
        switch (view.getId()) {
            case R.id.data_location_time:
                showToast(getString(R.string.location_time));
                break;
            case R.id.data_sign_time:
                showToast(getString(R.string.signal_time));
                break;
            case R.id.device_active_owner_tv:
                // Copies the owner text only when it is not blank. Any failure while copying is
                // ignored, and no toast is shown.
                try {
                    String owner = deviceOwnerTv.getText().toString().trim();
                    if (!TextUtils.isEmpty(owner)) {
                        copyToClipboard(owner);
                        showToast(getString(R.string.copied));
                    }
                } catch (Exception e) {
                    // 复制失败时忽略
                }
                break;
            case R.id.device_mileage:
                openActivity(TravelActivity.class, false);
                break;
            case R.id.device_name_copy:
                // The "copied" toast is shown even when the imei is empty and nothing was copied.
                if (!TextUtils.isEmpty(imei)) {
                    copyToClipboard(imei);
                }
                showToast(getString(R.string.copied));
                break;
            case R.id.refresh_iv:
                if (!TextUtils.isEmpty(imei)) {
                    loadDeviceInfo(imei);
                } else {
                    Logger.log("deviceImei can not null");
                }
                break;
            // Opens an input dialog prefilled with the current name. An empty entry keeps the
            // dialog open and shows a toast, and a non-empty one closes it and sends the rename
            // request.
            case R.id.modify_title_iv:
                new AlertInputDialog(getContext())
                        .build()
                        .setTitle(getStringValue(R.string.modify_device_name))
                        .setInputText(deviceName)
                        .setMessageVisible(true)
                        .setRightListener(new AlertInputDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm(String message, Dialog dialog) {
                                if (TextUtils.isEmpty(message)) {
                                    showToast(getStringValue(R.string.rs10021) + "！");
                                } else {
                                    dialog.dismiss();
                                    sendRenameInstruction(message);
                                }
                            }
                        }).show();
                break;
            case R.id.device_track:
                // Tracing needs both a parsed reply and a current position, because the event's
                // "point" is built from currentLatLng.
                if (!dataLoaded || currentLatLng == null) {
                    return;
                }
                Map<String, Object> device4Track = new HashMap<>();
                device4Track.put("imei", imei);
                device4Track.put("point", new LatLng2(currentLatLng.latitude, currentLatLng.longitude));
                device4Track.put("gpsDevName", deviceName);
                device4Track.put("iconType", iconId);
                device4Track.put("iconCourse", course);
                device4Track.put("iconStatus", status);
                device4Track.put("devStatusStr", statusText);
                device4Track.put("devAddress", address);
                device4Track.put("devGpsTime", gpsTime);
                // Posted as sticky so the tracing screen, which registers after it opens, still
                // receives the type-21 map. The same pattern is used for the 22, 25, 2 and 3
                // events below.
                EventBus.getDefault().postSticky(new IEvent(21, device4Track));
                openActivity(TracingActivity.class, false);//跟踪
                break;
            case R.id.device_playback:
                if (!dataLoaded) {
                    return;
                }
                Map<String, Object> device4Replay = new HashMap<>();
                device4Replay.put("imei", imei);
                // Replay can open without a position, in which case the map has no "point" entry.
                if (currentLatLng != null) {
                    device4Replay.put("point", new LatLng2(currentLatLng.latitude, currentLatLng.longitude));
                }
                device4Replay.put("gpsDevName", deviceName);
                device4Replay.put("iconType", iconId);
                EventBus.getDefault().postSticky(new IEvent(22, device4Replay));
                openActivity(ReplayActivity.class, false);//回放
                break;
            case R.id.device_alarm:
                if (!dataLoaded) {
                    return;
                }
                Map<String, Object> device4Alarm = new HashMap<>();
                device4Alarm.put("imei", imei);
                device4Alarm.put("gpsDevName", deviceName);
                EventBus.getDefault().postSticky(new IEvent(25, device4Alarm));
                openActivity(AlarmActivity.class, false);//报警
                break;
            case R.id.device_setting:
                // The settings data goes out twice: as a sticky type-2 event with vin and
                // carOwner, and as intent extras with the imei and a web url built from
                // ApiConfig.baseUrl and the imei.
                if (!dataLoaded) {
                    return;
                }
                Map<String, Object> device4Setting = new HashMap<>();
                device4Setting.put("imei", imei);
                device4Setting.put("vin", vin);
                device4Setting.put("carOwner", carOwner);
                EventBus.getDefault().postSticky(new IEvent(2, device4Setting));
                Intent intent = new Intent();
                intent.setClass(getContext(), WebDeviceSettingActivity.class);
                intent.putExtra("imei", imei);
                intent.putExtra("url", AppUtil.buildWebUrl(ApiConfig.baseUrl, imei));
                startActivity(intent);
                break;
            case R.id.device_satellite_iv:
                // 交给地图控制器处理
                mapManager.toggleMapType((ImageView) view);
                break;
            case R.id.device_traffic_iv:
                // 地图是否显示实时交通状况
                view.setActivated(!view.isActivated());
                if (!view.isActivated()) {
                    // 关闭实时路况
                    mapManager.setTrafficEnabled(false);
                    return;
                }
                mapManager.setTrafficEnabled(true);
                break;

            case R.id.inst_iv:
                if (!dataLoaded) {
                    return;
                }
                Map<String, Object> device4Inst = new HashMap<>();
                device4Inst.put("imei", imei);
                device4Inst.put("isSend", canSendInstruction);
                EventBus.getDefault().postSticky(new IEvent(3, device4Inst));
                openActivity(InstructionsActivity.class, false);//指令
                break;
            case R.id.device_panorama_iv:
                // The panorama screen opens at the current device position. Without a position, a
                // toast is shown and the button's activated state is cleared.
                if (currentLatLng != null) {
                    Intent intent1 = new Intent(getActivity(), PanoramaActivity.class);
                    intent1.putExtra("latitude", currentLatLng.latitude);
                    intent1.putExtra("longitude", currentLatLng.longitude);
                    intent1.putExtra("title", panoramaTitle);
                    startActivity(intent1);
                } else {
                    showToast(getStringValue(R.string.rs10068));
                    view.setActivated(false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the new name together with the current owner, mobile, license and vin, so the update
     * carries the other brief fields as last loaded. Empty owner, mobile or license values are
     * sent as empty strings.
     */
    public final void sendRenameInstruction(String newName) {
        Map<String, String> params = new HashMap<>();
        params.put("name", newName);
        params.put("imei", imei);
        params.put("carOwner", TextUtils.isEmpty(carOwner) ? "" : carOwner);
        params.put("deviceMobile", TextUtils.isEmpty(deviceMobile) ? "" : deviceMobile);
        params.put("licenseNumber", TextUtils.isEmpty(licenseNumber) ? "" : licenseNumber);
        params.put("vin", vin);
        // The map is serialized by Gson into a JSON request body, and the call is bound to this
        // fragment's lifecycle.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(params));
        RetrofitProvider.getService().updateDeviceBrief(LanguageUtils.getStoredLanguage(), body)
                .compose(RxTransformers.bindLifecycle(this))
                .subscribe(new NetworkObserver<MessageResult>(getContext()) {
                    @Override
                    public void onSuccess(MessageResult messageResult) {
                        if (messageResult != null) {
                            MessageResult.ResultBean resultBean = messageResult.getResultBean();
                            if (resultBean != null) {
                                int code = resultBean.getCode();
                                // Only a result code of 0 updates the title and deviceName. Any
                                // other code shows the server's result text, and a null result or
                                // bean does nothing.
                                if (code == 0) {
                                    showToast(getStringValue(R.string.rs10038) + "！");
                                    deviceNameTv.setText(newName);
                                    deviceName = newName;
                                } else {
                                    showToast(resultBean.getResult());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        Logger.log("setInstruction ==>" + errMsg);
                    }

                });
    }

    /************* 点击事件（maps, share, alarm）  end *****************/

    public final void loadDeviceInfo(String deviceImei) {
        // Each load first passes the imei to the geocoder helper, so the address lookup is
        // requested again on every refresh, then fetches the realtime location with the stored
        // language.
        saveImei(deviceImei);
        String lang = LanguageUtils.getStoredLanguage();
        Map<String, String> params = new HashMap<>();
        params.put("imei", deviceImei);
        params.put("mapType", String.valueOf(mapType));
        params.put("lang", lang);
        RetrofitProvider.getService().getRealtimeLocationRaw(params)
                .compose(RxTransformers.bindLifecycle(this))
                .subscribe(new NetworkObserver<ResponseBody>(getContext(), false) {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        if (responseBody != null) {
                            try {
                                // The body can be read only once, so the string is kept and reused
                                // by the JSON check, the Gson parse and both panel fills.
                                String stringResult = responseBody.string();
                                if (!TextUtils.isEmpty(stringResult)) {
                                    JSONObject jsonObject = new JSONObject(stringResult);
                                    // A reply with a deviceStatusBean sets hasAccStatus. A reply
                                    // with only a resultBean shows its message and finishes the
                                    // host activity, and parsing of the same string continues
                                    // below.
                                    if (jsonObject.has("deviceStatusBean")) {
                                        JSONObject devStatusJO = jsonObject.getJSONObject("deviceStatusBean");
                                        hasAccStatus = devStatusJO.has("accStatus");
                                        Logger.log("hasAccStatus = " + hasAccStatus);
                                    } else if (jsonObject.has("resultBean")) {
                                        ToastUtil.show(getContext(), jsonObject.getJSONObject("resultBean").getString("result"));
                                        getActivity().finish();
                                    }

                                    // The whole reply is mapped to DeviceDetailBean. A non-null
                                    // bean refreshes every view through applyDeviceDetail.
                                    DeviceDetailBean deviceDetailBean = new Gson().fromJson(stringResult, DeviceDetailBean.class);
                                    if (deviceDetailBean != null) {
                                        applyDeviceDetail(deviceDetailBean);
                                    }
                                    // Set after any non-empty body, whether or not a bean was
                                    // parsed.
                                    dataLoaded = true;

                                    // The status code is passed as a string, or as "" when there
                                    // is no status bean, and the renderer fills the top items with
                                    // it.
                                    String stateCode = "";
                                    if (deviceDetailBean != null && deviceDetailBean.getDeviceStatusBean() != null) {
                                        stateCode = deviceDetailBean.getDeviceStatusBean().getStatus() + "";
                                    }
                                    settingRenderer.fillTopItems(stringResult, settingLayout,stateCode);
                                    settingRenderer.fillBottomItems(stringResult, settingLayoutBottom);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        Logger.log("getDeviceInfo ==>" + errMsg);
                    }

                });
    }

    /**
     * Hands the imei to the geocoder helper, which reports the address later through the
     * showAddress callback.
     */
    public final void saveImei(String deviceImei) {
        deviceHelper.requestDeviceAddress(deviceImei);
    }

    /**
     * 获取用户设置的权限
     */
    public final void loadPermission() {
        // Fetches the roles for the cached account id. canSendInstruction comes from those roles,
        // and only after that is the device brief requested, so the two calls always run in that
        // order.
        String accountId = CacheHelper.getAccountId();
        RetrofitProvider.getService().getAccountRoles(accountId)
                .compose(RxTransformers.bindLifecycle(this))
                .subscribe(new ApiObserver<DevicePermission>() {
                    @Override
                    public void onSuccess(DevicePermission devicePermission) {
                        if (devicePermission != null) {
                            canSendInstruction = devicePermission.hasSendInstruction(devicePermission.getRoles());
                            if (!TextUtils.isEmpty(imei)) {
                                loadDeviceBrief(imei);
                            } else {
                                Logger.log("设备imei号不可为空！");
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        Logger.log("getPermission ==>" + errMsg);
                    }

                });
    }

    /**
     * 加载设备信息（是否有指令权限）
     *
     * @param deviceImei 设备imei
     */
    public final void loadDeviceBrief(String deviceImei) {
        // Stores the per-device instruction permission from the brief. The instruction icon is
        // kept invisible here, as it is in initViews.
        RetrofitProvider.getService().getDeviceBrief(deviceImei)
                .compose(RxTransformers.bindLifecycle(this))
                .subscribe(new ApiObserver<DeviceBriefBean>() {

                    @Override
                    public void onSuccess(DeviceBriefBean deviceBrief) {
                        if (deviceBrief != null) {
                            hasInstructionPermission = deviceBrief.hasInstructionPermission();
                            (findView(R.id.inst_iv)).setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        Logger.log("getDeviceBrief ==>" + errMsg);
                    }
                });
    }

    /**
     * The text is trimmed before it is placed on the clipboard.
     */
    public void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(text.trim());
    }

    /*****************************地图操作*************************************/
    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时执行mapView.onResume()，实现地图生命周期管理
        mapManager.resume();

        // 每10秒刷新一次设备状态
        if (refreshHandler != null) {
            refreshHandler.postDelayed(refreshRunnable, 10 * 1000);
        }

    }

    @Override
    public void onPause() {
        // Pausing the map and removing the runnable stops the ten-second polling while the
        // fragment is off screen. onResume starts it again.
        super.onPause();
        //在activity执行onPause时执行mapView.onPause()，实现地图生命周期管理
        mapManager.pause();

        // 移除 Handler 回调函数
        if (refreshHandler != null) {
            refreshHandler.removeCallbacks(refreshRunnable);
        }
    }

    @Override
    public void onDestroy() {
        // Releases the map, stops location and clears every pending Handler message and callback.
        // It then unregisters from EventBus, which balances the registration made in initViews.
        super.onDestroy();

        //在activity执行onDestroy时执行mapView.onDestroy()，实现地图生命周期管理
        if (mapManager != null) {
            mapManager.release();
        }
        //关闭定位
        if (locationHelper != null) {
            locationHelper.stopLocation();
        }
        // 移除 Handler 回调函数
        if (refreshHandler != null) {
            refreshHandler.removeCallbacksAndMessages(null);
        }

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results are passed on to the navigation helper that requested them in
        // startLocationHelper.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //处理百度定位权限请求反馈
        if (locationHelper != null) {
            locationHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    /**
     * Sticky, so a type-1 event posted before this fragment registered is still delivered when
     * initViews registers.
     */
    @Subscribe(sticky = true)
    public void onEvent(IEvent iEvent) {
        if (iEvent != null) {
            switch (iEvent.getType()) {
                case 1:
                    // Type 1 builds a cached DeviceDetailBean from the event's strings. status,
                    // statusTime, heartTime and gpsTime must be numeric strings, or parsing
                    // throws; gpsAddress and iconType are optional.
                    imei = iEvent.getString("imei");
                    deviceName = iEvent.getString("name");
                    deviceDetail = new DeviceDetailBean();
                    deviceDetail.setName(deviceName);
                    deviceDetail.setImei(imei);
                    if(!TextUtils.isEmpty(iEvent.getString("gpsAddress"))){
                        deviceDetail.setGpsAddress(iEvent.getString("gpsAddress"));
                    }
                    DeviceDetailBean.DeviceStatusBean deviceStatusBean = new DeviceDetailBean.DeviceStatusBean();
                    deviceStatusBean.setStatus(Integer.parseInt(iEvent.getString("status")));
                    deviceStatusBean.setStatusTime(Long.parseLong(iEvent.getString("statusTime")));
                    deviceStatusBean.setHeartTime(Long.parseLong(iEvent.getString("heartTime")));
                    deviceStatusBean.setGpsTime(Long.parseLong(iEvent.getString("gpsTime")));
                    deviceStatusBean.setLat(iEvent.getString("lat"));
                    deviceStatusBean.setLng(iEvent.getString("lng"));
                    deviceDetail.setDeviceStatusBean(deviceStatusBean);
                    DeviceDetailBean.DeviceTypeBean deviceTypeBean = new DeviceDetailBean.DeviceTypeBean();
                    if(iEvent.getString("iconType") != null){
                        deviceTypeBean.setDeviceTypeId(Integer.parseInt(iEvent.getString("iconType")));
                    }
                    deviceDetail.setDeviceTypeBean(deviceTypeBean);
                    break;
                // Type 8 triggers an immediate realtime reload when an imei is known.
                case 8:
                    if(!TextUtils.isEmpty(imei))
                        loadDeviceInfo(imei);
                    break;
            }
        }
    }

    /* 解析从设备 获取的 设备信息 并显示 */
    public final void applyDeviceDetail(DeviceDetailBean deviceDetailBean) {

        // Fills every view from one DeviceDetailBean and updates the fields that the click
        // handlers forward. It is used both for the cached event bean and for each network reply.
        if (!TextUtils.isEmpty(deviceDetailBean.getImgUrl())) {
            Glide.with(getContext().getApplicationContext())
                    .load(deviceDetailBean.getImgUrl())
                    .placeholder(R.drawable.svg_iter_icon_device_info_vehicle)
                    .error(R.drawable.svg_iter_icon_device_info_vehicle)
                    .into(vehicleImg);
        }
        int iconType = deviceDetailBean.getIconId();
        // An icon id of 0 becomes 1, and the result is also saved under "switch_icon" in
        // preferences.
        iconId = iconType == 0 ? 1 : iconType;
        PreferenceHelper.getInstance().put("switch_icon", iconId);
        vin = deviceDetailBean.getVin();
        carOwner = deviceDetailBean.getCarOwner();
        licenseNumber = deviceDetailBean.getLicenseNumber();
        deviceName = deviceDetailBean.getName();
        deviceMobile = deviceDetailBean.getDeviceMobile();
        deviceNameTv.setText(deviceDetailBean.getName());
        deviceDetailBean.getIsWireless();
        float mileage = deviceDetailBean.getMileage();
        float instantOil = deviceDetailBean.getInstantOil();
        float fuelLevel = deviceDetailBean.getFuelLevel();
        //打印数据
        Logger.log("-mileage:" + mileage + "--instantOil:" + instantOil + "--fuelLevel:" + fuelLevel);
        Logger.log("--isTrue:" + (mileage != 0.0f));

        DeviceDetailBean.DeviceStatusBean deviceStatusBean = deviceDetailBean.getDeviceStatusBean();
        if (deviceStatusBean != null) {
            course = deviceStatusBean.getCourse();
            status = deviceStatusBean.getStatus();
            // lat and lng arrive as strings and are parsed directly, so a missing or non-numeric
            // value throws here.
            currentLatLng = new LatLng(Double.parseDouble(deviceStatusBean.getLat()), Double.parseDouble(deviceStatusBean.getLng()));
            // The heading is recomputed only when both latitude and longitude differ from the
            // previous point. A move along a single axis, or a repeated point, keeps the old
            // heading.
            if (previousLatLng != null
                    && currentLatLng.latitude != previousLatLng.latitude
                    && currentLatLng.longitude != previousLatLng.longitude) {
                updateHeading(previousLatLng, currentLatLng);
            }
            previousLatLng = currentLatLng;
            //设备状态
            String statusStr = "" + getDeviceStatusText(deviceStatusBean.getStatus(), deviceStatusBean.getSpeed());
            // For example, status 1 at 40 km/h, with a status time 125 s ago, gives statusText
            // "<moving> 40km/h 2<minute>5<second>". The view text puts "·" before the elapsed time
            // and appends the location-type text.
            String time = formatElapsedTime(deviceStatusBean.getStatusTime());
            statusText = statusStr + " " + time;
            gpsTime = deviceStatusBean.getGpsTime();
            String hashTime = TextUtils.isEmpty(time) ? "" : ("·" + time);
            String locationType = statusStr + "" + hashTime + " " + getLocationTypeText(deviceStatusBean.getLocationType()); //定位类型
            deviceStatusTimeTv.setText(locationType);
            // A heart time or GPS time of 0 leaves the previous text in place rather than showing
            // a zero date.
            if (deviceStatusBean.getHeartTime() != 0) {
                dataSignTime.setText(DateUtil.formatDateTime(deviceStatusBean.getHeartTime()));
            }
            if (deviceStatusBean.getGpsTime() != 0) {
                dataLocationTime.setText(DateUtil.formatDateTime(deviceStatusBean.getGpsTime()));
            }
            /* 加入 图标控制 */
            updateMarker(deviceDetailBean, currentLatLng);
        }

        DeviceDetailBean.DeviceTypeBean deviceTypeBean = deviceDetailBean.getDeviceTypeBean();
        if (deviceTypeBean != null) {
            deviceModeTv.setText(TextUtils.isEmpty(deviceTypeBean.getTypeName()) ? "" : deviceTypeBean.getTypeName());
            dataDeviceType.setText(deviceTypeBean.getTypeName() + "-" + getStringValue(deviceTypeBean.isWireless() ? R.string.wireless : R.string.wired));
        }

        deviceOwnerTv.setText(deviceDetailBean.getOwnerName());
        if (TextUtils.isEmpty(deviceDetailBean.getLicenseNumber())) {
            deviceRecordNameTv.setVisibility(View.GONE);
        } else {
            deviceRecordNameTv.setVisibility(View.VISIBLE);
            deviceRecordNameTv.setText(deviceDetailBean.getLicenseNumber());
        }
        deviceCodeTv.setText(TextUtils.isEmpty(deviceDetailBean.getImei()) ? "" : deviceDetailBean.getImei());
        // Activation, end and platform end times are in seconds and are multiplied by 1000 before
        // formatting as days.
        if (deviceDetailBean.getActivateTime() != 0) {
            deviceActiveTimeTv.setText(DateUtil.formatDay(deviceDetailBean.getActivateTime() * 1000L));
        }
        //根据账号类型显示设备到期时间
        if (PreferenceHelper.getInstance().getBoolean("is_device_login")) {
            if (deviceDetailBean.getIsDealer() == 0) {
                deviceExpireTimeTv.setText(DateUtil.formatDay(deviceDetailBean.getEndTime() * 1000L));
            } else if (deviceDetailBean.getIsDealer() == 1) {
                if (deviceDetailBean.getPlatformEndtime() != 0) {
                    // A platform end time at or after the fixed day parsed here shows the rs10141
                    // string instead of a date. A platform end time of 0 skips the expiry view
                    // entirely.
                    long time99 = DateUtil.parseDay("2112-01-01");
                    if (time99 < (deviceDetailBean.getPlatformEndtime() * 1000L + 1)) {
                        deviceExpireTimeTv.setText(getStringValue(R.string.rs10141));
                    } else {
                        deviceExpireTimeTv.setText(DateUtil.formatDay(deviceDetailBean.getPlatformEndtime() * 1000L));
                    }
                }
            }
        } else {
            int accountType = PreferenceHelper.getInstance().getInt("band_account_type");
            if (accountType == 1 || accountType == 8 || accountType == 4 || accountType == 3 || accountType == 7) {
                deviceExpireTimeTv.setText(DateUtil.formatDay(deviceDetailBean.getEndTime() * 1000L));
            } else if (accountType == 5 || accountType == 2 || accountType == 6) {
                if (deviceDetailBean.getPlatformEndtime() != 0) {
                    long time99 = DateUtil.parseDay("2112-01-01");
                    if (time99 < (deviceDetailBean.getPlatformEndtime() * 1000L + 1)) {
                        deviceExpireTimeTv.setText(getStringValue(R.string.rs10141));
                    } else {
                        deviceExpireTimeTv.setText(DateUtil.formatDay(deviceDetailBean.getPlatformEndtime() * 1000L));
                    }
                }
            }
        }
        //车主信息
        String carOwner = deviceDetailBean.getCarOwner();
        userNameTv.setText(TextUtils.isEmpty(carOwner) ? "" : carOwner);
    }

    /**
     * 更新marker
     */
    public final void updateMarker(DeviceDetailBean deviceDetailBean, LatLng latLng) {
        // Hides any tap highlight first, so the info window never stays at an old position once
        // the marker moves.
        mapManager.getBaiduMap().hideInfoWindow();
        DeviceDetailBean.DeviceStatusBean deviceStatusBean = deviceDetailBean.getDeviceStatusBean();
        if (marker == null) {
            // The marker rotation is 360 - course. For example, course 90 gives 270. The icon is
            // resolved from the icon id, status, payment flag, lock time and ACC-on time.
            int distance = (360 - course);
            int iconDes = MarkerMenu.resolveIcon("" + iconId, "" + deviceStatusBean.getStatus(), deviceDetailBean.getIsNeedPay(), deviceDetailBean.getLockTime(), deviceDetailBean.getStayAccOnTime());
            marker = mapManager.addRotatedMarker(latLng, iconDes, distance);
            mapManager.animateToLatLng(latLng);
        } else {
            // An existing marker is moved, rotated and given a new icon rather than being
            // recreated, and the map animates to the new point in both branches.
            marker.setPosition(latLng);
            int distance = (360 - course);
            marker.setRotate(distance);
            int iconDes = MarkerMenu.resolveIcon("" + iconId, "" + deviceStatusBean.getStatus(), deviceDetailBean.getIsNeedPay(), deviceDetailBean.getLockTime(), deviceDetailBean.getStayAccOnTime());
            BitmapDescriptor tag = mapManager.loadBitmapDescriptor(iconDes);
            marker.setIcon(tag);
            mapManager.animateToLatLng(latLng);
        }
        lastMarkerLatLng = latLng;
    }

    /**
     * 根据定位类型获取显示文字
     */
    public final String getLocationTypeText(int type) {
        // Location types 0, 1, 2 and 4 have texts. Any other type, including 3, gives "".
        String text = "";
        switch (type) {
            case 0:
                text = getStringValue(R.string.locationType_0);
                break;
            case 1:
                text = getStringValue(R.string.locationType_1);
                break;
            case 2:
                text = getStringValue(R.string.locationType_2);
                break;
            case 4:
                text = getStringValue(R.string.locationType_4);
                break;
            default:
                break;
        }
        return text;
    }

    /**
     * 根据设备状态码获取显示文字，行驶中时附带车速
     **/
    public final String getDeviceStatusText(int status, int speed) {
        // Only status 1 appends the speed. For example, speed 60 gives "<status 1 text> 60km/h".
        // Codes other than 0, 1, 10, 20 and 30 give "".
        String text = "";
        switch (status) {
            case 0:
                text = getStringValue(R.string.device_status_0);
                break;
            case 1:
                text = getStringValue(R.string.device_status_1) + " " + speed + "km/h";
                break;
            case 10:
                text = getStringValue(R.string.device_status_2);
                break;
            case 20:
                text = getStringValue(R.string.device_status_3);
                break;
            case 30:
                text = getStringValue(R.string.device_status_4);
                break;
        }
        return text;
    }

    /**
     * 格式化时间显示（已停留时间）
     *
     * @param fromTime 状态的开始时间戳
     * @return 已经过的时间文字
     */
    public final String formatElapsedTime(long fromTime) {
        String timeStr = "";
        // fromTime is compared with System.currentTimeMillis, so it is in milliseconds. A zero or
        // negative difference, such as a time in the future, returns "".
        long elapsedSeconds = (System.currentTimeMillis() - fromTime) / 1000;
        if (elapsedSeconds == 0) {
            return timeStr;
        }
        // 计算小时数、分钟数和秒数
        int hours = (int) (elapsedSeconds / 3600);
        int minutes = (int) ((elapsedSeconds - hours * 3600) / 60);
        int seconds = (int) (elapsedSeconds % 60);

        if (elapsedSeconds > 0) {
            if (hours > 0) {
                // Past 24 hours only days and hours are shown. For example, 90061 s gives hours
                // 25, so the result is 1 day 1 hour. 3725 s gives 1 hour 2 minutes, and 125 s
                // gives 2 minutes 5 seconds.
                if (hours / 24 > 0) {
                    timeStr = (hours / 24) + getStringValue(R.string.day) + (hours % 24) + getStringValue(R.string.hour);
                } else {
                    timeStr = hours + getStringValue(R.string.hour) + minutes + getStringValue(R.string.minute);
                }
            } else if (minutes > 0) {
                timeStr = minutes + getStringValue(R.string.minute) + seconds + getStringValue(R.string.second);
            } else {
                timeStr = seconds + getStringValue(R.string.second);
            }
        }
        return timeStr;
    }

}
