/*
 * Wraps the Baidu navigation SDK so the app can plan a route between two points and open its own
 * guidance screen. checkAndRequestPermissions prepares a folder on external storage, asks for
 * storage and location permissions, then initializes the navigation engine, and TTS after it.
 * planRoute stores the endpoints and the imei, and plans the route only once the engine has
 * reported success. sdcardPath and the static appFolderName are set by prepareAppFolder and read
 * during SDK initialization. Granted location permission starts network location updates into
 * currentLocation, and stopLocation removes them.
 */
package app.navigation;

import android.Manifest;
import android.annotation.SuppressLint;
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

import app.common.AppMetaData;
import app.geo.MapConfig;
import app.listener.SelectionCallback;
import app.personalize.PersonalizeReader;
import app.track.aspect.PermissionTipsHelper;
import app.widget.LoadingDialog;

import permission.PermissionOptions;

import util.ToastUtil;

import com.baidu.mapapi.model.LatLng;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.IBaiduNaviManager;
import com.baidu.navisdk.adapter.struct.BNTTsInitConfig;
import com.baidu.navisdk.adapter.struct.BNaviInitConfig;
import com.ww.iopgps.R;
import com.ww.track.aop.permission.bean.PermissionRemindBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BaiduNaviHelper {

    public Context context;
    /**
     * Log prefix built from the runtime simple class name, used by every SDK init listener log.
     */
    public final String logTag = this.getClass().getSimpleName() + "百度导航相关===>";

    /**
     * Becomes true only in initSuccess and is never reset here; planRoute refuses to plan while it
     * is false.
     */
    public boolean initialized = false;    //是否已经初始化了

    /**
     * Static, so every instance shares it; prepareAppFolder overwrites it with the package name
     * minus dots, e.g. "com.example.app" becomes "comexampleapp".
     */
    public static String appFolderName = "sample_nav";

    public BNRoutePlanNode routeNode = null;
    /**
     * Filled by prepareAppFolder, stays null if storage is not mounted, and is passed as the SDK
     * root path in initBaiduNavi.
     */
    public String sdcardPath = null;

    public LatLng currentLocation = null;
    /**
     * startPoint, endPoint and imei are written by planRoute and read when the route result
     * arrives, with imei forwarded as an intent extra.
     */
    public LatLng startPoint = null;
    public LatLng endPoint = null;
    public String imei = "";
    public LoadingDialog loadingDialog = null;

    /**
     * Checked by hasPermissions and requested with request code 1 from initBaiduNavi on API 23 and
     * above, before the SDK is initialized.
     */
    public static final String[] REQUIRED_PERMISSIONS = new String[] {            //兼容Android M
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    public BaiduNaviHelper(Context context) {
        this.context = context;
        // Shown while a route is being planned and dismissed by the two handled result codes.
        loadingDialog = new LoadingDialog(context);
    }

    /**
     * 开始算路
     */
    public final void startRoutePlan() {

        // Returns without showing the dialog when either endpoint is missing.
        if (startPoint == null || endPoint == null) {
            return;
        }
        loadingDialog.show();
        BNRoutePlanNode sNode = new BNRoutePlanNode.Builder()
                .latitude(startPoint.latitude)
                .longitude(startPoint.longitude)
                .build();
        BNRoutePlanNode eNode = new BNRoutePlanNode.Builder()
                .latitude(endPoint.latitude)
                .longitude(endPoint.longitude)
                .build();

        List<BNRoutePlanNode> list = new ArrayList<BNRoutePlanNode>();
        list.add(sNode);
        list.add(eNode);
        // Nodes go in start-then-end order. The handler is bound to the main looper, so dialog
        // dismissal and the activity start run on the UI thread.
        BaiduNaviManagerFactory.getRoutePlanManager().routePlanToNavi(list, 1,
                null, new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        // Codes other than 8000 and 1003 fall through without dismissing the
                        // dialog.
                        switch (msg.what) {
                            case 8000:
                                //算路成功,跳转导航
                                loadingDialog.dismiss();
                                Intent intent = new Intent();
                                // Starts the guidance activity by class name inside this app's
                                // package. endPoint is read when the message arrives, so a
                                // planRoute call made before then changes the coordinates that are
                                // sent.
                                intent.setClassName(context.getPackageName(), MapConfig.GUIDE_ACTIVITY_CLASS);
                                intent.putExtra("imei", imei);
                                intent.putExtra("mapType", 1);
                                intent.putExtra("defaultLat", endPoint.latitude);
                                intent.putExtra("defaultLng", endPoint.longitude);
                                context.startActivity(intent);
                                break;
                            case 1003:
                                loadingDialog.dismiss();
                                Toast.makeText(context.getApplicationContext(), "算路失败", Toast.LENGTH_SHORT).show();
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * Returns the external storage root as a string, or null unless the state is exactly mounted;
     * a read-only mount also gives null. The local variable shadows the field, so the field is
     * untouched.
     */
    public final String getSdcardPath() {
        String sdcardPath = null;
        String sdState = Environment.getExternalStorageState();
        if (sdState.equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            sdcardPath = Environment.getExternalStorageDirectory().toString();
        }
        return sdcardPath;
    }

    /**
     * Asks PackageManager about this app's own package and returns false at the first permission
     * not granted, so it is true only when every entry in REQUIRED_PERMISSIONS is granted.
     */
    public final boolean hasPermissions() {
        PackageManager pm = context.getPackageManager();
        for (String permission : REQUIRED_PERMISSIONS) {
            int ret = pm.checkPermission(permission, context.getPackageName());
            if (ret != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 检查并申请权限
     */
    public void checkAndRequestPermissions(){
        // Continues only when the personalize flag compares equal to Boolean.TRUE; false or null
        // ends the method with no prompts.
        if (PersonalizeReader.Companion.getInstance().isAppNavi() != Boolean.TRUE)return;
        // The init-permission chain starts only if the folder is ready, but the location prompt
        // below is issued either way.
        if(prepareAppFolder()){
            requestInitPermissions();
        }
        ArrayList<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        // onItemsLoaded and onReset both show the same string resource; only onRefresh goes on to
        // start location updates.
        PermissionTipsHelper.requestPermissionTips(
                context,
                permissions,
                PermissionOptions.defaultLocationPermission(),
                new SelectionCallback() {
                    @Override
                    public void onItemsLoaded(int dataCount, List<String> permissionsDenied) {
                        ToastUtil.showToast(context, context.getString(R.string.rs10098));
                    }

                    @Override
                    public void onReset() {
                        ToastUtil.showToast(context, context.getString(R.string.rs10098));
                    }

                    @Override
                    public void onRefresh() {
                        //允许权限，请求位置信息
                        requestLocation(PermissionOptions.defaultLocationPermission());
                    }
                }
        );
    }
    /**
     * Sets both sdcardPath and appFolderName as side effects. Returns false when storage is not
     * mounted or mkdir throws.
     */
    public final boolean prepareAppFolder(){
        sdcardPath = getSdcardPath();
        if (sdcardPath == null) {
            return false;
        }
        appFolderName= com.blankj.utilcode.util.AppUtils.getAppPackageName().replaceAll("\\." , "");
        Log.e("导航路径=>>",sdcardPath + "--" + appFolderName);
        // The folder is created directly under the storage root, so a single mkdir is enough.
        File f = new File(sdcardPath, appFolderName);
        if (!f.exists()) {
            try {
                //noinspection ResultOfMethodCallIgnored
                f.mkdir();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    /**
     * Assigned by requestLocation and read by stopLocation to unregister the listener.
     */
    public LocationManager locationManager;

    /**
     * Registers network-provider updates, returning early only when both fine and coarse location
     * are denied; either one granted is enough.
     */
    @SuppressLint("MissingPermission")
    public final void requestLocation(PermissionRemindBean bean){
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            // Each flag is true when the permission is denied, not when it is granted.
            boolean fine_location =  androidx.core.content.ContextCompat.checkSelfPermission(context,Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED;
            boolean coarse_location = androidx.core.content.ContextCompat.checkSelfPermission(context,Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED;
            if (fine_location && coarse_location) {
                return ;
            }
            // Uses a minimum interval of 1000 ms and a minimum distance of 1000 m, delivering
            // fixes to locationListener.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 1000,locationListener);
        }
    }

    /**
     * Only onLocationChanged does work: each fix replaces currentLocation with a new LatLng.
     */
    public LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            currentLocation = new LatLng(latitude, longitude);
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

    //请求所需权限
    public void requestInitPermissions() {
        // Requests phone state, coarse location and storage read/write through the tips helper.
        // Approval runs initBaiduNavi.
        ArrayList<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.READ_PHONE_STATE);
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        PermissionTipsHelper.requestPermissionTips(
                context,
                permissions,
                PermissionOptions.defaultLocationPermission(),
                new SelectionCallback() {
                    @Override
                    public void onItemsLoaded(int dataCount, List<String> permissionsDenied) {
                        ToastUtil.showToast(context, context.getString(R.string.rs10098));
                    }

                    @Override
                    public void onReset() {
                        ToastUtil.showToast(context, context.getString(R.string.rs10098));
                    }

                    @Override
                    public void onRefresh() {
                        //允许权限，执行百度导航初始化
                        initBaiduNavi();
                    }
                }
        );
    }

    /**
     * 初始化百度导航sdk
     */
    public final void initBaiduNavi()
    {
        // On API 23 and above, the system check is repeated. If permissions are missing, an
        // Activity context requests them with code 1, which onRequestPermissionsResult handles.
        // Any other context just returns without initializing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!hasPermissions()) {
                if (context instanceof Activity) {
                    ((Activity)context).requestPermissions(REQUIRED_PERMISSIONS, 1);
                }
                return;
            }
        }

        // sdcardPath and appFolderName come from prepareAppFolder. Before it runs, sdcardPath is
        // still null and the folder name is "sample_nav".
        BNaviInitConfig config = new BNaviInitConfig.Builder().sdcardRootPath(sdcardPath).
                appFolderName(appFolderName).naviInitListener(new IBaiduNaviManager.INaviInitListener() {

                    @Override
                    public void onAuthResult(int status, String msg) {
                        String result;
                        // Status 0 is logged as a successful key check; the result is only logged
                        // and does not affect initialized.
                        if (0 == status) {
                            result = "key校验成功!";
                        } else {
                            result = "key校验失败, " + msg;
                        }
                        Log.e(logTag, result);
                    }

                    @Override
                    public void initStart() {
                        Log.e(logTag, "百度导航引擎初始化开始");
                    }

                    @Override
                    public void initSuccess() {
                        Log.e(logTag, "百度导航引擎初始化成功");
                        // The flag is set before TTS starts, so route planning does not wait for
                        // TTS.
                        initialized = true;
                        initTtsAfterNavi();
                    }

                    @Override
                    public void initFailed(int errCode) {
                        Log.e(logTag, "百度导航引擎初始化失败");
                        // initialized stays false, so later planRoute calls keep showing the
                        // waiting toast.
                        Toast.makeText(context.getApplicationContext(), "百度导航引擎初始化失败 " + errCode, Toast.LENGTH_SHORT).show();
                    }
                }).build();
        // The outcome arrives asynchronously through the listener above.
        BaiduNaviManagerFactory.getBaiduNaviManager().init(context, config);
    }

    /**
     * Builds the TTS config with a freshly read storage root, the current appFolderName, and
     * credentials read from manifest meta-data via AppMetaData.
     */
    public final void initTtsAfterNavi(){
        //TTS引擎需要单独初始化
        BNTTsInitConfig bnTtsInitConfig = new BNTTsInitConfig.Builder()
                .context(context.getApplicationContext())
                .sdcardRootPath(getSdcardPath())
                .appFolderName(appFolderName)
                .appId(AppMetaData.reader.readMetaData(context, "AMapId"))
                .appKey(AppMetaData.reader.readMetaData(context, "AMapKey"))
                .secretKey(AppMetaData.reader.readMetaData(context, "AMapSecretKey"))
                .build();

        BaiduNaviManagerFactory.getTTSManager().initTTS(bnTtsInitConfig);
    }

    /**
     * 根据坐标点算路
     *
     * @param startPoint 起点
     * @param endPoint 终点
     * @param imei 车辆imei：在导航页会用到
     */
    public void planRoute(LatLng startPoint, LatLng endPoint, String imei) {
        // The endpoints and imei are stored before the initialized check, so they stay set even
        // when the call is refused.
        this.startPoint = startPoint;
        this.imei = imei;
        this.endPoint = endPoint;
        if (!initialized) {
            ToastUtil.showToast(context, "导航功能初始化中，请稍后再试");
            return;
        }
        // Needs both this helper's flag and the SDK's own inited state; otherwise it returns
        // silently.
        if (BaiduNaviManagerFactory.getBaiduNaviManager().isInited()) {
            startRoutePlan();
        }
    }

    /**
     * Handles only request code 1. Any non-zero result (PERMISSION_GRANTED is 0) shows a toast and
     * stops. An empty grantResults passes the loop and continues.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            for (int ret : grantResults) {
                if (ret != 0) {
                    ToastUtil.showToast(context, "缺少导航基本的权限!");
                    return;
                }
            }
            // Goes back through the tips flow, whose onRefresh re-enters initBaiduNavi.
            requestInitPermissions();
        }
    }

    @SuppressLint("MissingPermission")
    public void stopLocation(){
        // Does nothing until requestLocation has assigned locationManager.
        if(locationManager != null){
            locationManager.removeUpdates(locationListener);
        }
    }

}
