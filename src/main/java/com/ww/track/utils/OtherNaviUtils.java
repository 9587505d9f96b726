/*
 * Launches driving navigation in an installed third-party map app through an ACTION_VIEW intent
 * tied to that app's package. openNav picks the first installed app in the order Google, Gaode,
 * Tencent, Baidu. It converts the coordinates with transLatLng into the system that app expects,
 * then hands off to the matching open* method, which builds that app's URI. The open* methods can
 * also be called directly, but then the caller must pass coordinates already in that app's system,
 * and each one calls startActivity on the given Context.
 */
package com.ww.track.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import app.map.CoordTransform;
import com.ww.appcore.constans.LatLngCommon;

import java.util.Map;

public class OtherNaviUtils {

    public static final String PN_GAODE_MAP = "com.autonavi.minimap";//高德地图包名
    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";//百度地图包名
    public static final String PN_TENCENT_MAP = "com.tencent.map";//腾讯地图包名
    public static final String PN_GOOGLE_MAP = "com.google.android.apps.maps";//谷歌地图包名

    /**
     * type names the coordinate system of all four inputs, read by transLatLng as 0 for GCJ-02 and
     * 1 for Baidu. If none of the four packages is installed, only an error is logged and the user
     * sees nothing. An empty or null name becomes an empty string before it reaches the
     * destination field. Example: type 1 with only Gaode installed converts both points from Baidu
     * to GCJ-02 first, while with only Baidu installed the same input passes through unchanged.
     */
    public static void openNav(Context ctx, double curLat, double curLng, double lat, double lng, String name, int type) {
        if (AppUtils.isAppInstalled(PN_GOOGLE_MAP)) {
            //谷歌地图只需要传点位即可自己去规划
            LatLngCommon latLngCommon = transLatLng(lat, lng, type, 0);
            // Google receives only the destination; the current position is not passed.
            openGoogleNavi(ctx, latLngCommon.latitude, latLngCommon.longitude);
        } else if (AppUtils.isAppInstalled(PN_GAODE_MAP)) {
            LatLngCommon end = transLatLng(lat, lng, type, 0);
            // The current position goes through the same conversion, so start and end share one
            // coordinate system.
            LatLngCommon start = transLatLng(curLat, curLng, type, 0);
            openGaoDeNavi(ctx, start.latitude, start.longitude, null, end.latitude, end.longitude, TextUtils.isEmpty(name) ? "" : name);
        } else if (AppUtils.isAppInstalled(PN_TENCENT_MAP)) {
            LatLngCommon end = transLatLng(lat, lng, type, 0);
            LatLngCommon start = transLatLng(curLat, curLng, type, 0);
            openTencentMap(ctx, start.latitude, start.longitude, null, end.latitude, end.longitude, TextUtils.isEmpty(name) ? "" : name);
        } else if (AppUtils.isAppInstalled(PN_BAIDU_MAP)) {
            //百度地图只能用百度经纬度
            LatLngCommon end = transLatLng(lat, lng, type, 1);
            // With type already 1 no conversion happens; with type 0 both points are turned into
            // Baidu coordinates.
            LatLngCommon start = transLatLng(curLat, curLng, type, 1);
            openBaiDuNavi(ctx, start.latitude, start.longitude, null, end.latitude, end.longitude, TextUtils.isEmpty(name) ? "" : name);
        } else {
            LogUtils.e("尚未安装以上任何地图");
        }
    }

    //百度地图坐标转为高德或腾讯地图，或高德腾讯地图转百度坐标类型
    //坐标类型：0 为GCJ02（腾讯和高德），1 为百度坐标
    private static LatLngCommon transLatLng(double curLat, double curLng, int inputType, int outputType) {
        // Starts from the input as is, and only the two mixed pairs (1 to 0 and 0 to 1) replace it
        // with a converted point. Equal types, or any other value such as 2, return the input
        // unchanged. Index 0 of the converter's result is read as latitude and index 1 as
        // longitude, the same order the values are passed in.
        LatLngCommon isLatLng = new LatLngCommon(curLat, curLng);
        if (1 == inputType && outputType == 0) {
            double[] converted = CoordTransform.bd09ToGcj02(curLat, curLng);
            isLatLng = new LatLngCommon(converted[0], converted[1]);
        } else if (inputType == 0 && 1 == outputType) {
            double[] converted = CoordTransform.gcj02ToBd09(curLat, curLng);
            isLatLng = new LatLngCommon(converted[0], converted[1]);
        }
        // Every result is logged at error level, including unconverted ones.
        Log.e("TAG", "transLatLng: " + isLatLng.latitude + "   " + isLatLng.longitude);
        return isLatLng;
    }

    /**
     * 打开百度地图导航，当前纬度传0时不带起点
     */
    public static void openBaiDuNavi(Context context, double curLat, double curLng, String curName, double endLat, double endLon, String end) {
        StringBuilder builder = new StringBuilder();
        //origin 为起点，格式为：
        // &origin=latlng:39.98732043117948,116.480072004731|name:我的位置
        builder.append("baidumap://map/direction?mode=driving&");
        // Only the latitude is tested, so a point with latitude exactly 0 and any longitude counts
        // as having no origin. This clause has no leading ampersand because the prefix already
        // ends with one.
        if (curLat != 0) {
            builder.append("origin=latlng:");
            builder.append(curLat);
            builder.append(",");
            builder.append(curLng);
            builder.append("|name:");
            builder.append(curName);
        }
        //destination 为目的地点位，目的地地址格式为：
        // &destination=latlng:36.057944,103.796992|name:兰州
        builder.append("&destination=latlng:");
        builder.append(endLat);
        builder.append(",");
        builder.append(endLon);
        builder.append("|name:");
        builder.append(end);

        String url = builder.toString();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage(PN_BAIDU_MAP);
        intent.setData(Uri.parse(url));
        // If the Baidu package has no activity for this URI, startActivity throws
        // ActivityNotFoundException and nothing here catches it. Callers that skip openNav
        // therefore need to check installation themselves.
        context.startActivity(intent);
    }

    /**
     * 打开腾讯地图导航，当前纬度传0时不带起点
     */
    public static void openTencentMap(Context context, double curLat, double curLng, String curName, double endLat, double endLon, String end) {
        StringBuilder builder = new StringBuilder();
        //from 起点的名称  fromcoord:起点的坐标
        //to     终点的名称  tocoord:终点的坐标
        //policy 导航时的规划策略
        //referer 开发者应用的名称
        builder.append("qqmap://map/routeplan?type=drive&policy=0&referer=examplecorp");
        // Both start parameters are added or skipped together, keyed only on curLat being exactly
        // 0.
        if (curLat != 0) {
            builder.append("&from=" + curName);
            builder.append("&fromcoord=" + curLat + "," + curLng);
        }
        builder.append("&to=" + end);
        // Coordinates are sent as latitude,longitude, e.g. 36.057944,103.796992.
        builder.append("&tocoord=" + endLat + "," + endLon);
        String url = builder.toString();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage(PN_TENCENT_MAP);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

    /**
     * 打开高德地图导航，当前纬度传0时不带起点
     */
    public static void openGaoDeNavi(Context context, double curLat, double curLng, String curName, double endLat, double endLon, String end) {
        StringBuilder builder = new StringBuilder();
        //dev 起终点坐标的标准
        //t 算路方式
        //sourceApplication 是发起调用的来源appname
        builder.append("amapuri://route/plan?" + "sourceApplication=exampleapp");
        if (curLat != 0) {
            builder.append("&sname=" + curName);
            builder.append("&slat=" + curLat + "&slon=" + curLng);
        }
        // The destination fields and the fixed dev=0 and t=0 are always appended last, so the URI
        // names a destination even when the start is left out.
        builder.append("&dlat=" + endLat + "&dlon=" + endLon + "&dname=" + end + "&dev=0&t=0");
        String url = builder.toString();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage(PN_GAODE_MAP);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

    //谷歌导航只需要传经纬度即可
    public static void openGoogleNavi(Context ctx, double lat, double lng) {
        //lat是纬度 lng经度
        Uri geoLocation = Uri.parse("google.navigation:q=" + lat + "," + lng);
        // Only a single q=lat,lng target is sent, e.g. lat 39.9 and lng 116.4 give q=39.9,116.4.
        Intent intent = new Intent(Intent.ACTION_VIEW, geoLocation);
        intent.setPackage(PN_GOOGLE_MAP);
        ctx.startActivity(intent);
    }
}
