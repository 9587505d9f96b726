/*
 * Shows one device on a Google map and keeps its status, marker, address and distance from the
 * user current by polling. A sticky EventBus event of type 21 supplies the device's starting
 * values. It arrives during the registration in initViews, so the toolbar, baselines and first
 * display can use it straight away. initViews then requests the map, and onMapReady places the car
 * marker and starts polling. Each poll runs scheduleRefresh, then message 1 on the handler, then
 * fetchDeviceInfo, which reschedules itself every refreshInterval and feeds updateDeviceInfo.
 * onPause stops polling, animation, orientation updates and video, and onResume restarts them.
 */
package com.ww.track.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.ww.appcore.bean.BaseBean;
import com.ww.appcore.bean.ChannelInfo;
import com.ww.appcore.bean.DeviceDetailBean;
import com.ww.appcore.bean.IEvent;
import com.ww.appcore.video.widget.CustomTrackVideoOperateView;
import com.ww.iopgps.R;
import com.ww.track.aop.permission.bean.PermissionRemindBean;
import com.ww.track.base.BaseFragment;
import com.ww.track.utils.AndroidGeocoderHelper;
import com.ww.track.utils.LanguageUtils;
import com.ww.tracknew.utils.map.google.MapAnimalUtils;
import com.ww.tracknew.utils.map.google.YFMapUtilsGoogle;

import app.common.DeviceStatusFormatter;
import app.common.GeoMath;
import app.common.MapLauncher;
import app.common.MapManager;
import app.common.ToolbarHelper;

import app.geo.LatLng2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.listener.SelectionCallback;

import app.devicemenu.MarkerMenu;

import app.media.MediaSaver;

import app.net.ApiObserver;
import app.net.RetrofitProvider;
import app.net.RxTransformers;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.track.aspect.PermissionTipsHelper;

import permission.PermissionOptions;

import util.DarkModeUtils;
import util.Logger;

import app.text.UnitConverter;

import player.VideoInterfaceCallback;

/**
 * Implementing OnMapReadyCallback lets initViews pass this to getMapAsync, so onMapReady runs once
 * the map is usable.
 */
public class TracingGoogleMapFragment extends BaseFragment implements OnMapReadyCallback {

    @BindView(R.id.ib_trace_location)
    public ImageButton ib_trace_location;
    @BindView(R.id.tv_trace_status)
    public TextView tv_trace_status;
    @BindView(R.id.tv_trace_distance)
    public TextView tv_trace_distance;
    @BindView(R.id.tv_trace_address)
    public TextView tv_trace_address;
    @BindView(R.id.tv_trace_time)
    public TextView tv_trace_time;

    /**
     * Formats epoch-millisecond GPS times for tv_trace_time in both refreshDisplay and
     * updateDeviceInfo.
     */
    public SimpleDateFormat sim=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * These fields and the ones below up to devGpsTime are filled by onEvent from the type 21
     * event; imei keys every server request.
     */
    public String imei, devName;
    /**
     * devicePoint is set only by onEvent, while lastPosition and lastDevicePosition hold the
     * previous polled positions; currentLocation is the user's own fix from the map location
     * listener.
     */
    public LatLng devicePoint,lastPosition,lastDevicePosition,currentLocation;

    /**
     * iconStatus seeds lastStatus, so the marker icon is rebuilt only when a polled status
     * differs.
     */
    public int iconType, iconCourse, iconStatus,lastStatus,mapType;

    public String parkingUnlightedTime, lockTime, isNeedPay;

    /**
     * The empty and zero defaults give refreshDisplay something to show if no event has set these
     * values.
     */
    public String statusText="";
    public String address="";
    public Long devGpsTime=0L;

    // 定时刷新设备信息
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        // Only what == 1 starts a poll, and scheduleRefresh is the only sender of that message.
        @Override public void handleMessage(Message msg) {
            if (msg.what != 1) return;
            fetchDeviceInfo();
        }
    };

    public GoogleMap googleMap;
    public MapManager mapManager;

    public ImageButton mapTypeButton, trafficButton;
    public MapAnimalUtils animalUtils;
    public YFMapUtilsGoogle mapUtils;

    public Marker deviceMarker;
    public AndroidGeocoderHelper geocoderHelper;
    public Toolbar toolbar;
    public CustomTrackVideoOperateView videoOperateView;

    /**
     * The success flag is not consulted, so whatever text the geocoder callback delivers is shown;
     * exceptions, such as a view already unbound, are swallowed.
     */
    private void updateAddress(boolean success, String address) {
        try {
            tv_trace_address.setText(address);
        } catch (Exception ignored) {}
    }


    /**
     * Its parameters match the video view's screenshot-permission listener, which is passed as a
     * method reference in setupVideoView. Action 1 shows the file-permission reminder and any
     * other value shows the location one. The callback receives true only through onRefresh, while
     * onReset and onItemsLoaded just show a toast.
     */
    private Unit requestVideoPermission(
            Integer action,
            ArrayList details,
            Function1<? super Boolean, Unit> callback
    ) {
        PermissionRemindBean remindBean;
        if (action == 1) {
            remindBean = PermissionOptions.defaultFilePermission();
        } else {
            remindBean = PermissionOptions.defaultLocationPermission();
        }
        PermissionTipsHelper.requestPermissionTips(
                getContext(),
                details,
                remindBean,
                new SelectionCallback() {
                    @Override
                    public void onReset() {
                        ToastUtils.showShort(getString(R.string.rs10098));
                    }

                    @Override
                    public void onItemsLoaded(int type, @NonNull List<String> selOptions) {
                        ToastUtils.showShort(getString(R.string.rs10098));
                    }

                    @Override
                    public void onRefresh() {
                        callback.invoke(true);
                    }
                }
        );
        return null;
    }
    /**
     * Once the video panel exists, its canFinish answer for the host activity decides the result;
     * otherwise the base class decides.
     */
    @Override
    public boolean isLazyLoadEnabled() {
        if(null != videoOperateView) {
            return videoOperateView.canFinish(getActivity());
        }
        return super.isLazyLoadEnabled();
    }


    /**
     * Clearing all pending messages first leaves at most one queued poll, so repeated calls, for
     * example from onResume and onMapReady, do not start parallel polling loops.
     */
    public final void scheduleRefresh(long delayMs) {
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(1, delayMs);
    }

    public final void cancelRefresh() {
        handler.removeCallbacksAndMessages(null);
    }
    /**
     * Builds the realtime-detail request. The address is left out because it is resolved
     * separately through geocoderHelper, and v is the current epoch second.
     */
    public final void fetchDeviceInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("imei", imei);
        params.put("mapType", String.valueOf(mapType));
        params.put("isNeedAddress", "false");
        params.put("v", (new Date().getTime() / 1000) + "");

        // The lifecycle binding ties the request to this fragment, so its result is tied to the
        // fragment's lifecycle.
        RetrofitProvider.getService().getRealtimeLocationDetail(params)
                .compose(RxTransformers.bindLifecycle(TracingGoogleMapFragment.this))
                .subscribe(new ApiObserver<DeviceDetailBean>() {
                    @Override
                    public void onFailure(String msg) {
                        // Rescheduling on failure keeps polling alive across network errors,
                        // retrying after refreshInterval.
                        scheduleRefresh(refreshInterval);
                        Logger.info("getDeviceInfo:" + msg);
                    }

                    @Override
                    public void onSuccess(DeviceDetailBean deviceInfo) {
                        // The next poll is scheduled before the result code is checked, so a
                        // nonzero code skips this update but polling still continues.
                        scheduleRefresh(refreshInterval);
                        if (deviceInfo.getResultBean().getCode() != 0) return;
                        updateDeviceInfo(deviceInfo);
                    }
                });
    }

    /**
     * Compares coordinates for exact equality, so an unchanged point only logs. A new point is
     * appended to the animation path, the animator is re-bound to the map and marker, and the
     * animation starts. Because initLastValues seeds lastPosition with devicePoint, a first poll
     * at the event's position does not animate.
     */
    public final void handleDevMove(LatLng info) {
        if(null != lastPosition && (lastPosition.longitude == info.longitude && lastPosition.latitude == info.latitude)){
            Log.e("handleDevMove","未获取新位置");
        }else{
            Log.e("handleDevMove","获取到新的位置=>"+lastPosition+"  "+info);
            animalUtils.addPoint(new LatLng2(info.latitude, info.longitude), "point");
            animalUtils.init(googleMap,mapUtils);
            animalUtils.setMarkers(deviceMarker);
            animalUtils.startAnimation();
            lastPosition = info;
            // The locate button is switched on at the first real movement and is never switched
            // off here.
            if(!ib_trace_location.isActivated()){
                ib_trace_location.setActivated(true);
            }
        }
    }
    /**
     * The polling period in milliseconds (10000 ms, or 10 s), used after every poll whether it
     * succeeded or failed.
     */
    public final long refreshInterval=10000L;
    /**
     * Shows the values delivered by the event before the first poll returns; the distance here is
     * measured to devicePoint rather than to a polled position.
     */
    public final void refreshDisplay()
    {
        tv_trace_status.setText(statusText);
        tv_trace_address.setText(address);
        tv_trace_time.setText(sim.format(new Date(devGpsTime)));
        //计算距离
            if (null != currentLocation && 0 != currentLocation.longitude) {
                try {
                    Double distance = GeoMath.distanceMeters(currentLocation, devicePoint);
                    String text;
                    // Above 1000 m the distance is shown in whole kilometres through the unit
                    // converter, for example 2400 m becomes "2" plus the km label. At 1000 m or
                    // less it is whole metres, for example 850.4 m becomes "850m".
                    if (distance > 1000) {
                        String distanceValue = UnitConverter.convertDistance(String.format("%.0f", distance / 1000), true);
                        String unit = UnitConverter.convertUnitLabel("km");
                        text = getStringValue(R.string.distance_to_you) + distanceValue + unit;
                    } else {
                        text = getStringValue(R.string.distance_to_you) + String.format("%.0f", distance) + "m";
                    }
                    tv_trace_distance.setText(text);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    /**
     * Each section after the status text has its own try block, so bad data in one part, such as a
     * missing status bean, does not stop the others.
     */
    @SuppressLint("DefaultLocale")
    public final void updateDeviceInfo(DeviceDetailBean deviceInfo) {
//设备状态
        String displayName = DeviceStatusFormatter.buildStatusText(deviceInfo,getContext());
        tv_trace_status.setText(displayName);
        //图标
        try{
            int status=deviceInfo.getDeviceStatusBean().getStatus();
            String lockTime=deviceInfo.getLockTime();
            String stayAccOnTime=deviceInfo.getStayAccOnTime();
            // The icon is rebuilt only on a status change; the first poll compares against
            // iconStatus, so the icon from addCarMarker is kept if the status is unchanged.
            if (lastStatus!=status){
                lastStatus=status;
                int icon= MarkerMenu.resolveIcon(""+iconType,""+status,deviceInfo.getIsNeedPay(),lockTime,stayAccOnTime);
                BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(icon);
                deviceMarker.setIcon(markerIcon);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        //LastGpsTime
        try{
            long lastGPStime=deviceInfo.getDeviceStatusBean().getGpsTime();
            tv_trace_time.setText(sim.format(new Date(lastGPStime)));
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            // Latitude and longitude arrive as strings. A parse failure lands in the outer catch
            // and skips the destination, distance, address and move steps for this poll.
            LatLng info = new LatLng(
                    Double.parseDouble(deviceInfo.getDeviceStatusBean().getLat())
                    , Double.parseDouble(deviceInfo.getDeviceStatusBean().getLng()
            ));
            // mapManager stays null until onMapReady, so a poll that arrives earlier skips the
            // destination update.
            if (mapManager != null) {
                mapManager.setDestination(info);
            }
            //计算距离
            if (null != currentLocation && 0 != currentLocation.longitude) {
                try {
                    double distance = GeoMath.distanceMeters(currentLocation, info);
                    String text;
                    if (distance > 1000) {
                        String distanceValue = UnitConverter.convertDistance(String.format("%.0f", distance / 1000), true);
                        String unit = UnitConverter.convertUnitLabel("km");
                        text = getStringValue(R.string.distance_to_you) + distanceValue + unit;
                    } else {
                        text = getStringValue(R.string.distance_to_you) + String.format("%.0f", distance) + "m";
                    }
                    tv_trace_distance.setText(text);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            //获取地址
            if (!info.equals(lastDevicePosition)) {
                // The looked-up address comes back through the listener registered in
                // initNavigation, which passes it to updateAddress.
                geocoderHelper.requestDeviceAddress(imei);
            }
            //设备移动点
            handleDevMove(info);
            // This is set after handleDevMove, which keeps its own lastPosition, so both baselines
            // move forward only after the position has been handled.
            lastDevicePosition = info;
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Relies on devName from the sticky event, which is delivered during registration earlier in
     * initViews.
     */
    public final void initToolbar() {
        applyStatusBarPadding();
        toolbar=(Toolbar) findView(R.id.tracing_head);
        ToolbarHelper adapter=new ToolbarHelper(getActivity(),toolbar);
        adapter.setTitle(devName);
        adapter.showBackButton(true);
    }

    /**
     * Seeds the comparison baselines from the event values, so the first poll neither animates nor
     * swaps the icon when nothing has changed.
     */
    public final void initLastValues() {
        lastPosition = devicePoint;
        lastStatus = iconStatus;
    }

    /**
     * An empty URL only shows a toast. Otherwise the stream is both fetched and saved on the IO
     * scheduler, off the main thread, under a name made from the current milliseconds plus ".mp4".
     * A non-null result from MediaSaver counts as saved.
     */
    public final void downloadVideo(String url) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showShort(getStringValue(R.string.rs11005));
            return;
        }
        ToastUtils.showShort(getStringValue(R.string.rs10997));
        RetrofitProvider.getService().downloadStream(url)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new io.reactivex.Observer<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody body) {
                        boolean isSaved = MediaSaver.saveVideoToGallery(getContext(), body.byteStream(), System.currentTimeMillis() + ".mp4") != null;
                        if (isSaved) {
                            ToastUtils.showShort(getStringValue(R.string.rs10995));
                        } else {
                            ToastUtils.showShort(getStringValue(R.string.rs10996));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(getStringValue(R.string.rs10996));
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }
                });
    }

    /**
     * An empty imei skips the request, and a failed request is ignored, so the video panel is
     * simply not set up.
     */
    public final void loadChannelList(String imei) {
        if (TextUtils.isEmpty(imei)) {
            return;
        }
        HashMap<String,Object> map=new HashMap<>();
        map.put("imei",imei);
        RetrofitProvider.getService().getCameraChannels(map).compose(RxTransformers.applySchedulers(getContext()))
                .subscribe(new ApiObserver<BaseBean<List<ChannelInfo>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<ChannelInfo>> list) {
                        setupVideoView(list.getData()); }

                    @Override
                    public void onFailure(String errorMsg) {
                    }
                });
    }


    /**
     * Only a non-empty channel list shows the panel; for null or empty lists videoOperateView
     * stays null, which the null checks in isLazyLoadEnabled, onConfigurationChanged and onPause
     * allow for.
     */
    public final void setupVideoView(List<ChannelInfo> channelInfo) {

        if (null != channelInfo && !channelInfo.isEmpty()) {
            videoOperateView = (CustomTrackVideoOperateView) findView(R.id.custom_track_video_operate_view);
            videoOperateView.setOnScreenShotPermissionListener(this::requestVideoPermission);

            videoOperateView.setVisibility(View.VISIBLE);
            videoOperateView.setData(channelInfo);
            videoOperateView.setVideoInterfaceForUser(new VideoInterfaceCallback() {
                @Override
                public void onDownload(boolean isMute, String url) {
                    super.onDownload(isMute, url);
                    downloadVideo(url);
                }

                @Override
                public void onFullScreenChanged(boolean isFullscreen) {
                    super.onFullScreenChanged(isFullscreen);
                    // Fullscreen hides the bottom panel and the toolbar and applies dark-mode
                    // styling for the new orientation. toolbar is already set because initToolbar
                    // runs before loadChannelList in initViews.
                    if (isFullscreen) {
                        findView(R.id.ll_trace_bottom).setVisibility(View.GONE);
                        toolbar.setVisibility(View.GONE);
                        DarkModeUtils.applyDarkModeForOrientation((Activity) getContext(), true, DarkModeUtils.isDarkMode(getContext()));
                    } else {
                        findView(R.id.ll_trace_bottom).setVisibility(View.VISIBLE);
                        toolbar.setVisibility(View.VISIBLE);
                        DarkModeUtils.applyDarkModeForOrientation((Activity) getContext(), false, DarkModeUtils.isDarkMode(getContext()));
                    }
                }
            });
        }
    }


    /**
     * The order matters here. Registering with EventBus delivers the sticky event, which sets
     * imei, devName, devicePoint and iconStatus. The toolbar, initLastValues, refreshDisplay and
     * loadChannelList all read those fields, so they must come after the registration.
     */
    @Override
    public void initViews() {
        // 初始化ButterKnife
        ButterKnife.bind(this, getContentView());
        EventBus.getDefault().register(this);

        geocoderHelper = new AndroidGeocoderHelper(getContext());
        animalUtils = new MapAnimalUtils();
        animalUtils.setIsNeedScreenHalf(false);

        mapUtils = new YFMapUtilsGoogle(getContext());
        initToolbar();
        initLastValues();

        // 获取地图碎片并注册回调
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.google_map_tracing);
        // The map is delivered asynchronously, so the marker, map manager and first poll from
        // onMapReady are set up only after initViews returns.
        mapFragment.getMapAsync(this);
        refreshDisplay();
        loadChannelList(imei);
    }

    //地址转换
    public final void initNavigation() {
        Locale locale = LanguageUtils.getLocale(LanguageUtils.getStoredLanguage());
        geocoderHelper.changeLanguage(locale, (success, addr) -> {
            updateAddress(success, addr);
        });
        ImageView ivNav=(ImageView) findView(R.id.iv_trace_nav);
        ivNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(devicePoint!=null){
                    MapLauncher.navigateToLocation(getContext(),devicePoint.latitude,devicePoint.longitude,"",mapType);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_google_map_tracing;
    }


    /**
     * Both night-mode branches reapply the map style and set each button's activated state to its
     * current value; exceptions, such as mapManager still being null before the map is ready, are
     * only printed.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int uiMode = newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        switch (uiMode) {
            case Configuration.UI_MODE_NIGHT_NO: {
                //白天模式-----全局样式
                try {
                    mapManager.applyMapStyle(getContext());
                    mapTypeButton.setActivated(mapTypeButton.isActivated());
                    trafficButton.setActivated(trafficButton.isActivated());
                    ib_trace_location.setActivated(ib_trace_location.isActivated());
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
                break;
            }

            case Configuration.UI_MODE_NIGHT_YES: {
                //黑夜模式-----全局样式
                try {
                    mapManager.applyMapStyle(getContext());
                    mapTypeButton.setActivated(mapTypeButton.isActivated());
                    trafficButton.setActivated(trafficButton.isActivated());
                    ib_trace_location.setActivated(ib_trace_location.isActivated());
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
                break;
            }
        }
        int orientation = newConfig.orientation;
        switch (orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                break;
            // Returning to portrait takes the video panel out of fullscreen, which fires
            // onFullScreenChanged and shows the toolbar and bottom panel again; landscape needs no
            // action.
            case Configuration.ORIENTATION_PORTRAIT:
                if(null != videoOperateView) {
                    videoOperateView.setFullScreen(false);
                }
                break;
        }
    }

    /**
     * Sticky, so the latest type 21 event reaches this fragment as soon as it registers; other
     * event types are ignored. The point arrives as a LatLng2 and is converted to a Google Maps
     * LatLng.
     */
    @Subscribe(sticky = true)
    public void onEvent(IEvent event) {
        if(null!=event&&event.getType()== 21){
            imei=event.getString("imei");                //设备IMEI
            devName=event.getString("gpsDevName");       //设备名称
            LatLng2 point2=event.getObject("point",LatLng2.class);
            devicePoint=new LatLng(point2.lat, point2.lng);             //设备位置
            iconType=event.getInt("iconType");
            iconCourse=event.getInt("iconCourse");       //设备朝向
            iconStatus=event.getInt("iconStatus");
            parkingUnlightedTime=event.getString("parkingUnlightedTime");    //设备停留时间
            lockTime=event.getString("lockTime");
            isNeedPay=event.getString("isNeedPay");
            statusText=event.getString("devStatusStr");
            address=event.getString("devAddress");
            devGpsTime=event.getLong("devGpsTime");
        }
    }

    /**
     * Configures the map through MapManager's chained setup and places the car marker and a point
     * marker only when devicePoint is known; otherwise deviceMarker stays null. It then starts
     * polling at once and sets up address lookup and navigation.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        mapUtils.setMap(googleMap);
        mapTypeButton = (ImageButton) findView(R.id.ib_trace_chg_map_type);
        trafficButton = (ImageButton) findView(R.id.ib_trace_traffic);
        mapManager = MapManager.create(googleMap, getContext());
        mapManager.configureUiSettings()
                .applyMapStyle(getContext())
                .useCustomMap()
                .zoomTo(16)
                .setMapTypeButton(mapTypeButton)
                .setTrafficButton(trafficButton)
                .setLocateButton(ib_trace_location)
                .attachFragment(this)
                .setLocationListener(new MapManager.OnLocationListener() {
                    @Override
                    public void onLocated(LatLng location) {
                        // On the first user fix only, an immediate poll fills in the distance
                        // without waiting up to 10 s; firstFix ensures this happens once.
                        if(null==currentLocation&&firstFix) {
                            firstFix = false;
                            scheduleRefresh(0);
                        }
                        currentLocation = location;
                        // Every fix updates currentLocation and asks for a route to devicePoint.
                        mapManager.requestRoute(devicePoint);
                    }
                });
        googleMap.moveCamera(CameraUpdateFactory.zoomTo(18f));
        if (devicePoint != null) {                                                   //移动基点到设备位置
            mapManager.setDestination(devicePoint);
            mapManager.moveCamera2(devicePoint);
            //添加Marker
            deviceMarker = mapManager.addCarMarker(iconStatus, iconType, isNeedPay, lockTime, parkingUnlightedTime, devicePoint, iconCourse);
            mapManager.addIconMarker(lastPosition, R.drawable.ic_location_point);
        }
        //刷新数据
        scheduleRefresh(0);
        initNavigation();
    }
    /**
     * One-shot flag for the location listener's immediate first-fix refresh.
     */
    public boolean firstFix=true;
    /**
     * Stops animation, orientation updates, video and polling before the base pause, so no poll
     * updates views while the fragment is paused.
     */
    @Override
    public void onPause(){
        if (null != animalUtils) {
            animalUtils.setIsStop(true);
        }
        if(null != mapManager) {
            mapManager.stopOrientationUpdates();
        }
        if(null != videoOperateView) {
            videoOperateView.pauseVideo();
        }
        cancelRefresh();
        super.onPause();
    }

    /**
     * Forwards permission results to mapManager, which requests them through its attached
     * fragment; results before the map is ready are not forwarded.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(mapManager!=null){
            mapManager.onPermissionResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Resumes animation and orientation updates, then polls immediately instead of waiting out the
     * interval cancelled in onPause.
     */
    @Override
    public void onResume(){
        super.onResume();
        if (null!=animalUtils){
            animalUtils.setIsStop(false);
        }
        if(null != mapManager) {
            mapManager.startOrientationUpdates();
        }
        scheduleRefresh(0);
    }

    @Override
    public void onDestroyView() {
        // Matches the registration in initViews, so a new view can register again and receive the
        // sticky event.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
