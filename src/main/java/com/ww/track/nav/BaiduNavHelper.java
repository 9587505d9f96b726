/*
 * Drives route navigation with the Baidu navigation SDK and keeps the device's latest network
 * location as a default start point. When the personalization setting enables in-app navigation,
 * init prepares a folder on external storage and asks for permissions through TestDialogFragment.
 * It then initializes the SDK, which on success sets hasInitSuccess and starts TTS; separately,
 * init asks for location permission and registers a LocationListener. startNav records start, end
 * and imei, and once both initialization checks pass it plans a route whose completion message
 * opens the navigation activity. The host must forward permission results to
 * onRequestPermissionsResult and call onDestroy to stop location updates.
 */
package com.ww.track.nav;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.baidu.mapapi.model.LatLng;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.IBaiduNaviManager;
import com.baidu.navisdk.adapter.struct.BNTTsInitConfig;
import com.baidu.navisdk.adapter.struct.BNaviInitConfig;
import com.blankj.utilcode.util.AppUtils;
import com.welrodor.utils.common.ToastUtils;
import com.welrodor.utils.view.ProgressDialog;
import com.ww.appcore.constans.ApiUrl;
import com.ww.track.R;
import com.ww.track.aop.annotation.PermissionCanceled;
import com.ww.track.aop.annotation.PermissionDenied;
import com.ww.track.aop.aspectj.TestDialogFragment;
import com.ww.track.aop.permission.bean.CancelInfo;
import com.ww.track.aop.permission.bean.DenyInfo;
import com.ww.track.aop.permission.bean.PermissionRemindBean;
import com.ww.track.aop.permission.callback.PermissionCallback;
import com.ww.track.utils.MetaDataUtils;
import com.ww.track.utils.personalutils.PersonalizeUtils;
import com.ww.tracknew.consts.PermissionRemindConst;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BaiduNavHelper {
    public final String TAG = this.getClass().getSimpleName()+"百度导航相关===>";

    private Context context;
    /**
     * Set only from the SDK's initSuccess callback; startNav refuses to plan routes until it is
     * true.
     */
    private boolean hasInitSuccess = false;
    static final String ROUTE_PLAN_NODE = "routePlanNode";
    private BNRoutePlanNode mStartNode = null;

    /**
     * Static, so shared by every instance. initDirs overwrites it with the app package name minus
     * dots (a.b.c becomes abc) before the SDK and TTS configs read it.
     */
    private static String APP_FOLDER_NAME = "tracker_nav";

    /**
     * External storage root found by initDirs and passed to the navigation SDK; null until then.
     */
    private String mSDCardPath = null;

    /**
     * Last network fix from mLocationListener; null until the first update arrives.
     */
    private LatLng currentLocationPoint = null;

    /**
     * Pending route endpoints, set by startNav. The end point is read again when the
     * route-complete message arrives.
     */
    private LatLng startPoint = null;
    private LatLng endPoint = null;

    /**
     * Passed through to the navigation activity as the imei extra.
     */
    private String imei = "";

    /**
     * Shown when route planning starts and hidden by the route failure or completion message.
     */
    private ProgressDialog loadingDialog = null;

    /**
     * Request code used for the authBaseArr request in realInitNavi and matched in
     * onRequestPermissionsResult.
     */
    private static final int authBaseRequestCode = 1;
    private static final int NORMAL = 0;
    private static final int EXTERNAL = 1;

    /**
     * 需要动态申请权限的
     */
    private static final String[] authBaseArr = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Kept so onDestroy can unregister mLocationListener; null if initLocation never got the
     * service.
     */
    private LocationManager mLocationManager;


    /**
     * realInitNavi can request permissions only when this context is an Activity.
     */
    public BaiduNavHelper(Context context){
        this.context = context;
        loadingDialog = new ProgressDialog(context);
    }


    public void init(){
        // Compared by reference with Boolean.TRUE, so a null or false setting returns here and
        // nothing is set up.
        if(PersonalizeUtils.Companion.getInstance().getIsAppNavi()!=Boolean.TRUE){
            return;
        }
        // SDK setup runs only when the storage folder is ready, but the location prompt below runs
        // either way.
        if(initDirs()){
            initNavi();
        }
        // This second prompt covers location only. A grant starts network location updates; a
        // denial or cancel only shows a message.
        ArrayList<String> permissionlist = new ArrayList<>();
        permissionlist.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissionlist.add(Manifest.permission.ACCESS_FINE_LOCATION);
        //动态申请权限
        new  TestDialogFragment(context).init(permissionlist, PermissionRemindConst.getLocationBean(), new PermissionCallback() {
            @Override
            public void ganted() {
                initLocation(PermissionRemindConst.getLocationBean());
            }

            @Override
            public void denied(int code, List<String> permissionList) {
                ToastUtils.show(context,context.getString(R.string.rs10098));
            }

            @Override
            public void cancel() {
                ToastUtils.show(context,context.getString(R.string.rs10098));
            }
        });
    }


    /**
     * Returns silently if the location service is unavailable or no location permission is held.
     */
    private void initLocation(PermissionRemindBean permissionRemindBean) {

        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (mLocationManager == null) {
            return;
        }
        //noinspection deprecation
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(context,
                        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
        {
            // Either fine or coarse location is enough; nothing is registered only when both are
            // missing.
            return;
        }
        // Network provider updates arrive at most every 1000 ms, with no minimum distance. The listener
        // stays registered until onDestroy.
        mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, mLocationListener);

    }

    /**
     * Annotation-marked handlers that show the same message as the dialog callbacks' denial and
     * cancel paths.
     */
    @PermissionDenied()
    public void denied(DenyInfo denyInfo) {
        ToastUtils.show(context,context.getString(R.string.rs10098));
    }
    @PermissionCanceled()
    public void cancel(CancelInfo cancelInfo) {
        ToastUtils.show(context,context.getString(R.string.rs10098));
    }



    /*
     * 初始化导航SDK
     */
    public void initNavi() {
        // Asks for phone state, coarse location and storage read/write; only a grant moves on to
        // realInitNavi.
        ArrayList<String> permissionlist = new ArrayList<>();
        permissionlist.add(Manifest.permission.READ_PHONE_STATE);
        permissionlist.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissionlist.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionlist.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        //动态申请权限
        new TestDialogFragment(context).init(permissionlist, PermissionRemindConst.getLocationBean(), new PermissionCallback() {
            @Override
            public void ganted() {
                realInitNavi();
            }

            @Override
            public void denied(int code, List<String> permissionList) {
                ToastUtils.show(context,context.getString(R.string.rs10098));
            }

            @Override
            public void cancel() {
                ToastUtils.show(context,context.getString(R.string.rs10098));
            }
        });
    }

    private void realInitNavi() {
        // 申请权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On Android 6.0 and later, storage write and fine location are checked again through
            // hasBasePhoneAuth before the SDK is configured.
            if (!hasBasePhoneAuth()) {
                // Without an Activity, no system request is made, so the method returns with the
                // SDK uninitialized and no message shown.
                if(context instanceof Activity){
                    ((Activity)context). requestPermissions(authBaseArr, authBaseRequestCode);
                }
                // The system result comes back through onRequestPermissionsResult, which restarts
                // from initNavi when everything is granted.
                return;
            }
        }

        // Uses the storage root and folder name set by initDirs, so initDirs must have succeeded
        // first.
        BNaviInitConfig config = new BNaviInitConfig.Builder()
                .sdcardRootPath(mSDCardPath)                         // 内置sd卡的根目录
                .appFolderName(APP_FOLDER_NAME)                // 导航使用的目录名
                .naviInitListener(new IBaiduNaviManager.INaviInitListener() {
                    @Override
                    public void onAuthResult(int status, String msg) {
                        String result;
                        // Status 0 means the key check passed; otherwise the SDK message is
                        // appended. Either way, the result is only logged.
                        if (0 == status) {
                            result = "key校验成功!";
                        } else {
                            result = "key校验失败, " + msg;
                        }
                        Log.e(TAG, result);
                    }

                    public void initStart() {
                        Log.e(TAG, "百度导航引擎初始化开始");
                    }

                    @Override
                    public void initSuccess() {
                        Log.e(TAG, "百度导航引擎初始化成功");
                        // TTS setup runs only after the engine reports success, and this flag is
                        // what startNav checks.
                        hasInitSuccess = true;
                        initTTS();
                    }

                    @Override
                    public void initFailed(int errCode) {
                        // hasInitSuccess stays false, so later startNav calls keep showing the
                        // initializing message.
                        Log.e(TAG, "百度导航引擎初始化失败");
                        Toast.makeText(context.getApplicationContext(), "百度导航引擎初始化失败 " + errCode, Toast.LENGTH_SHORT).show();
                    };
                })
                .build();

        BaiduNaviManagerFactory.getBaiduNaviManager().init(context, config);
    }

    /**
     * 检查是否有导航基本权限
     */
    private boolean hasBasePhoneAuth() {
        // Returns false at the first authBaseArr entry not granted to this package, and true only
        // when all are granted.
        PackageManager pm = context.getPackageManager();
        for (String auth : authBaseArr) {
            if (pm.checkPermission(auth, context.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }



    /**
     * Handles request code 1 only. Any non-zero grant result (PERMISSION_GRANTED is 0) shows a
     * message and stops. Otherwise the flow restarts from initNavi; an empty grantResults array
     * also gets there.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case authBaseRequestCode:
                for (int ret : grantResults) {
                    if (ret != 0) {
                        ToastUtils.show(context,"缺少导航基本的权限!");
                        return;
                    }
                }
                initNavi();
                break;
            default:
                break;
        }
    }

    /*
     * 创建导航使用的目录
     */
    private boolean initDirs() {
        // Returns false when external storage is not mounted, which keeps init from starting the
        // SDK.
        mSDCardPath = getSdcardDir();
        if (mSDCardPath == null) {
            return false;
        }
        // Must run before the File below and before realInitNavi and initTTS read APP_FOLDER_NAME.
        APP_FOLDER_NAME =   AppUtils.getAppPackageName().replaceAll("\\.","");
        Log.e("导航路径=>>",mSDCardPath+"--"+APP_FOLDER_NAME);
        File f = new File(mSDCardPath, APP_FOLDER_NAME);
        if (!f.exists()) {
            try {
                boolean mkdir = f.mkdir();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        return true;
    }

    /**
     * Returns the external storage path only in the MEDIA_MOUNTED state, otherwise null. initTTS
     * calls it again rather than reading mSDCardPath.
     */
    private String getSdcardDir() {
        if (Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            return Environment.getExternalStorageDirectory().toString();
        }
        return null;
    }



    /*
     * 初始化TTS，配置TTS播报参数
     */
    private void initTTS() {
        // 使用内置TTS
        BNTTsInitConfig config = new BNTTsInitConfig.Builder().context(context.getApplicationContext()).sdcardRootPath(getSdcardDir())
                .appFolderName(APP_FOLDER_NAME).appId(MetaDataUtils.Companion.getMetaDataString(context,"AMapId"))
                .appKey(MetaDataUtils.Companion.getMetaDataString(context,"AMapKey"))
                .secretKey(MetaDataUtils.Companion.getMetaDataString(context,"AMapSecretKey"))
                .build();
        // Called only from initSuccess. The TTS app id, key and secret come from MetaDataUtils
        // under the names AMapId, AMapKey and AMapSecretKey.
        BaiduNaviManagerFactory.getTTSManager().initTTS( config);
    }


    /**
     * Uses the last network fix as the start. If none has arrived yet, calRoutePlanNode returns
     * without planning or showing anything.
     */
    public void startNav(LatLng endPoint,String imei){
        startNav(this.currentLocationPoint,endPoint,imei);
    }

    /**
     * Fields are stored before the init check, so an early call keeps its points, but nothing
     * replays them. The caller must call again once initialized.
     */
    public void startNav(LatLng startPoint,LatLng endPoint,String imei ){
        this.startPoint = startPoint;
        this.imei = imei;
        this.endPoint = endPoint;
        if(!hasInitSuccess){
            ToastUtils.showMessage(context,"导航功能初始化中，请稍后再试");
            return;
        }


        // Both the local flag and the SDK's own isInited must hold. If the flag is set but the SDK
        // reports otherwise, the call returns silently.
        if(BaiduNaviManagerFactory.getBaiduNaviManager().isInited()){
            calRoutePlanNode();
        }
    }


    /**
     * Plans a two-node route, start then end, from latitude and longitude only.
     */
    private void calRoutePlanNode( ) {
        if(startPoint == null || endPoint == null) {
            return;
        }

        // The dialog stays visible until the handler receives message 1003 or 8000; any other
        // message leaves it shown.
        loadingDialog.show();

        BNRoutePlanNode startNode = new BNRoutePlanNode.Builder()
                .latitude(startPoint.latitude)
                .longitude(startPoint.longitude)
                .build();

        BNRoutePlanNode endNode = new BNRoutePlanNode.Builder()
                .latitude(endPoint.latitude)
                .longitude(endPoint.longitude)
                .build();

        List<BNRoutePlanNode> list = new ArrayList<>();
        list.add(startNode);
        list.add(endNode);


        // The handler uses the main looper, so the toast, dialog and startActivity calls run on
        // the main thread.
        BaiduNaviManagerFactory.getRoutePlanManager().routePlanToNavi(
                list,
                1,
                null,
                new Handler(Looper.getMainLooper().getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        switch (msg.what) {
                            // 算路失败
                            case 1003:
                            {
                                // Message 1003 means route planning failed: hide the dialog and
                                // show a short toast.
                                loadingDialog.hide();
                                android.widget.Toast.makeText(context.getApplicationContext(), "算路失败", Toast.LENGTH_SHORT).show();

                            }
                            break;
                            // 算路完成，进入导航页
                            case 8000:
                            {
                                // Message 8000 means the route is ready: open the activity named
                                // by ApiUrl.ACTIVITY_BAIDU_NAV in this package.
                                loadingDialog.hide();
                                Intent naviIntent = new Intent();
                                naviIntent.setClassName(context.getPackageName(),  ApiUrl.ACTIVITY_BAIDU_NAV );
                                // imei and endPoint are read when the message arrives, so a
                                // startNav call in between changes what the activity receives.
                                // mapType is always 1.
                                naviIntent.putExtra("imei",imei);
                                naviIntent.putExtra("mapType",1);
                                naviIntent.putExtra("defaultLat",endPoint.latitude);
                                naviIntent.putExtra("defaultLng",endPoint.longitude);
                                context.startActivity(naviIntent);
                            }
                            break;
                            default:
                                break;
                        }
                    }
                });

    }


    /**
     * Only onLocationChanged acts; each fix replaces currentLocationPoint with a new LatLng.
     */
    private LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            double lat = location.getLatitude();
            double lng = location.getLongitude();
            currentLocationPoint = new LatLng(lat, lng);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }


        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };

    /**
     * The owner must call this when done. It removes the listener registered in initLocation and
     * does nothing if none was registered.
     */
    public void onDestroy() {
        if(mLocationManager!=null){
            mLocationManager.removeUpdates(mLocationListener);
        }
    }
}
