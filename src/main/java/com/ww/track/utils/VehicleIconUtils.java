/*
 * Maps vehicle status and type codes to drawable IDs by building a resource name and resolving it
 * with Resources.getIdentifier. The map and the vehicle list each use their own naming scheme. Map
 * lookups go through a static cache keyed by status and type, while list lookups resolve every
 * time. It also renders a View into a Bitmap.
 */
package com.ww.track.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.blankj.utilcode.util.LogUtils;
import com.ww.track.App;
import com.ww.track.R;

import java.util.HashMap;

public class VehicleIconUtils {
    /**
     * Both come from the application context once, when the class is first loaded, so App must
     * already hold its context then.
     */
    public static Context context = App.getAppContext();
    public static Resources res = App.getAppContext().getResources();

    /**
     * 根据车辆类型和状态获取图标的资源ID
     * 地图界面使用
     *
     * @param status
     * @param vehicleType
     * @return
     */
    public static int getResIdForMap(int status, int vehicleType) {
        // Type 0 becomes type 1 before the cache key and the resource name are built.
        vehicleType = vehicleType == 0 ? 1 : vehicleType;
        try {
            //根据状态和类型获取指定的资源ID
            Integer resId = vehicleCache.get(status + "_" + vehicleType);
            //判断是否缓存成功
            if (resId != null && resId != 0) {
                // A cached 0 is skipped, though the steps below never store 0 because they
                // substitute the offline icon.
                return resId;
            }

            //缓存失败
            //生成图片相的应字符串
            String statusStr = getStatusStrForMap(status);
            //根据字符串获取对应的资源ID
            int resIdWithName = res.getIdentifier("ic_device_" + statusStr + "_" + vehicleType, "drawable", context.getPackageName());
            //如果资源ID无效，返回不再线车辆的图标
            if (resIdWithName == 0) {
                // getIdentifier returns 0 when no drawable has that name. Example: status 1 with
                // type 0 gives key "1_1" and name "ic_device_driving_1".
                resIdWithName = R.drawable.ic_device_offline_1;
            }

            //保存获取到的资源ID
            vehicleCache.put(status + "_" + vehicleType, resIdWithName);

            // The fallback ID is cached too, so later calls with the same key skip getIdentifier.
            return resIdWithName;

        } catch (Exception e) {
            return R.drawable.ic_device_offline_1;
        }
    }

    /**
     * 根据车辆类型和状态获取图标
     * 车辆列表使用
     *
     * @param status
     * @param vehicleType
     * @return
     */
    public static int getResIdForVehicleList(int status, int vehicleType) {

        try {
            vehicleType = vehicleType == 0 ? 1 : vehicleType;
            String statusStr = getStatusStrForList(status);
            String iconNameForList = getIconNameForList(vehicleType);
            // Example: status 2 with type 3 gives "icon_dormancy_trunk". There is no cache and no
            // fallback here, so a missing drawable returns 0.
            int resIdWithName = res.getIdentifier("icon_" + statusStr + "_" + iconNameForList, "drawable", context.getPackageName());
            return resIdWithName;
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            // Only an exception reaches this default icon.
            return R.drawable.icon_offline_car;
        }
    }

    /**
     * 根据车辆状态获取相应字符串
     * 用于地图界面
     *
     * @param status
     * @return
     */
    public static String getStatusStrForMap(int status) {
        // Any status other than 0, 1 or 2, such as the -1 default, maps to "offline".
        String statusStr = "offline";
        switch (status) {
            case 0:
                statusStr = "static";
                break;
            case 1:
                statusStr = "driving";
                break;
            case 2:
                statusStr = "sleep";
                break;
            default:
                break;
        }
        return statusStr;
    }

    /**
     * 根据车辆状态获取相应字符串
     * 用于列表页
     *
     * @param status
     * @return
     */
    public static String getStatusStrForList(int status) {
        // Uses the same codes as the map variant, but with the list page's names.
        String statusStr = "offline";
        switch (status) {
            case 0:
                statusStr = "static";
                break;
            case 1:
                statusStr = "moving";
                break;
            case 2:
                statusStr = "dormancy";
                break;
            default:
                break;
        }
        return statusStr;
    }

    public static String getIconNameForList(int vehicleType) {
        // Codes with no case, such as 6 or 8 to 11, stay "car".
        String iconName = "car";
        switch (vehicleType) {
            case 1:
                iconName = "car";
                break;
            case 2:
                iconName = "emcar";
                break;
            case 3:
                iconName = "trunk";
                break;
            case 4:
                iconName = "bus";
                break;
            case 5:
                iconName = "normal";
                break;
            case 7:
                iconName = "boat";
                break;
            case 12:
                iconName = "oldman";
                break;
            case 13:
                iconName = "pet";
                break;
            case 14:
                iconName = "child";
                break;
            case 15:
                iconName = "excavator";
                break;
            case 16:
                iconName = "fork";
                break;
            case 17:
                iconName = "goods";
                break;
            case 18:
                iconName = "tricycle";
                break;
            default:
                break;
        }
        return iconName;
    }


    //获取指定view的图片
    public static Bitmap createDrawableFromView(Context context, View view) {
        // The context must be an Activity, because the cast on the next line throws otherwise; the
        // screen size is read from its default display.
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        view.setLayoutParams(new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT));
        // The raw pixel counts are passed as measure specs; their mode bits are zero, meaning
        // UNSPECIFIED, so the view measures to its content size.
        view.measure(metrics.widthPixels, metrics.heightPixels);
        view.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        view.buildDrawingCache();
        // The bitmap uses the measured size rather than the full-screen layout bounds.
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }


    //缓存已获取到的对应状态和类型的车辆资源ID
    private static HashMap<String, Integer> vehicleCache = new HashMap<>();

}
