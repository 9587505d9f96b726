package app.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;

import app.geo.LatLng2;

import util.Logger;

import java.util.Map;

public class MapNavigator {

    /**
     * 检测并处理装配地图
     *
     * @param context      上下文
     * @param myLat        我的纬度
     * @param myLng        我的经度
     * @param posLat       目的地纬度
     * @param posLng       目的地经度
     * @param name         目的地
     * @param coordinateSystem  坐标系
     */
    public static void openMapApp(Context context, double myLat, double myLng, double posLat, double posLng, String name, int coordinateSystem) {
        // 优先级：谷歌>高德>腾讯>百度
        if (AppUtils.isAppInstalled("com.google.android.apps.maps")) {
            // GCJ02
            LatLng2 latLng = convertLatLng(posLat, posLng, coordinateSystem, 0);
            // Google navigation receives only the destination; the caller's own position is
            // ignored.
            openGoogleMap(context, latLng.latBound, latLng.lngBound);
        } else if (AppUtils.isAppInstalled("com.autonavi.minimap")) {
            // GCJ02
            LatLng2 latLng = convertLatLng(posLat, posLng, coordinateSystem, 0);
            LatLng2 latLng2 = convertLatLng(myLat, myLng, coordinateSystem, 0);
            // The start name is always null and is appended as the literal text "null" when a
            // start latitude is present.
            openAmap(context, latLng2.latBound, latLng2.lngBound, null, latLng.latBound, latLng.lngBound, TextUtils.isEmpty(name) ? "" : name);
        } else if (AppUtils.isAppInstalled("com.tencent.map")) {
            // GCJ02
            LatLng2 latLng = convertLatLng(posLat, posLng, coordinateSystem, 0);
            LatLng2 latLng2 = convertLatLng(myLat, myLng, coordinateSystem, 0);
            openQqMap(context, latLng2.latBound, latLng2.lngBound, null, latLng.latBound, latLng.lngBound, TextUtils.isEmpty(name) ? "" : name);
        } else if (AppUtils.isAppInstalled("com.baidu.BaiduMap")) {
            // BD09
            LatLng2 latLng = convertLatLng(posLat, posLng, coordinateSystem, 1);
            LatLng2 latLng2 = convertLatLng(myLat, myLng, coordinateSystem, 1);
            openBaiduMap(context, latLng2.latBound, latLng2.lngBound, null, latLng.latBound, latLng.lngBound, TextUtils.isEmpty(name) ? "" : name);
        } else {
            Logger.log("尚未安装以上任何地图");
        }
    }

    /**
     * 坐标转换
     *
     * @param lat  纬度
     * @param lng  经度
     * @param type 当前坐标类型，0：GCJ02坐标，1：百度坐标
     * @param dest 目标类型，0：GCJ02坐标，1：百度坐标
     */
    public static LatLng2 convertLatLng(double lat, double lng, int type, int dest) {
        LatLng2 latLng2 = new LatLng2(lat, lng);
        // Only BD09 to GCJ02 and GCJ02 to BD09 convert; equal or unknown type codes return the
        // input unchanged.
        if (1 == type && dest == 0) {
            // GCJ02 Coord
            Map<String, Double> newCoord = CoordTransform.bd09ToGcj02(lat, lng);
            latLng2 = new LatLng2(newCoord.get("lat"), newCoord.get("lon"));
        } else if (type == 0 && 1 == dest) {
            // BD Coord
            Map<String, Double> newCoord = CoordTransform.gcj02ToBd09(lat, lng);
            latLng2 = new LatLng2(newCoord.get("lat"), newCoord.get("lon"));
        }
        Log.e("TAG", "transLatLng: " + latLng2.latBound + "   " + latLng2.lngBound);
        return latLng2;
    }

    /**
     * 跳转谷歌地图
     *
     * @param context 上下文
     * @param lat     纬度
     * @param lng     经度
     */
    public static void openGoogleMap(Context context, double lat, double lng) {
        Uri uri = Uri.parse("google.navigation:q=" + lat + "," + lng);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage("com.google.android.apps.maps");
        context.startActivity(intent);
    }

    /**
     * 跳转 腾讯地图
     *
     * @param context  上下文
     * @param frlat 我的纬度
     * @param frlng 我的经度
     * @param frm     我的地点
     * @param tolat     目的地纬度
     * @param tolng     目的地经度
     * @param to      目的地地点
     */
    public static void openQqMap(Context context, double frlat, double frlng, String frm, double tolat, double tolng, String to) {
        StringBuilder route = new StringBuilder();
        route.append("qqmap://map/routeplan?type=drive");
        route.append("&policy=0");
        route.append("&referer=YOUR_APP_KEY");
        // A start latitude of exactly 0 is treated as "no start point", so the app uses its own
        // current location.
        if (frlat != 0) {
            route.append("&from=").append(frm);
            route.append("&fromcoord=").append(frlat).append(",").append(frlng);
        }
        route.append("&to=").append(Uri.encode(to));
        route.append("&tocoord=").append(tolat).append(",").append(tolng);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setPackage("com.tencent.map");
        intent.setData(Uri.parse(route.toString()));
        context.startActivity(intent);
    }

    /**
     * 跳转高德地图
     *
     * @param context  上下文
     * @param frlat 我的纬度
     * @param frlng 我的经度
     * @param frm     我的地点
     * @param tolat     目的地纬度
     * @param tolng     目的地经度
     * @param to      目的地地点
     */
    public static void openAmap(Context context, double frlat, double frlng, String frm, double tolat, double tolng, String to) {
        StringBuilder route = new StringBuilder();
        route.append("amapuri://route/plan?sourceApplication=YOUR_APP_NAME");
        if (frlat != 0) {
            route.append("&sname=").append(frm);
            route.append("&slat=").append(frlat);
            route.append("&slon=").append(frlng);
        }

        route.append("&dlat=").append(tolat);
        route.append("&dlon=").append(tolng);
        route.append("&dname=").append(Uri.encode(to));
        route.append("&dev=0").append("&t=0");

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setPackage("com.autonavi.minimap");
        intent.setData(Uri.parse(route.toString()));
        context.startActivity(intent);
    }

    /**
     * 跳转 手机百度地图
     *
     * @param context  上下文
     * @param frlat 我的纬度
     * @param frlng 我的经度
     * @param frm     我的地点
     * @param tolat     目的地纬度
     * @param tolng     目的地经度
     * @param to      目的地地点
     */
    public static void openBaiduMap(Context context, double frlat, double frlng, String frm, double tolat, double tolng, String to) {
        StringBuilder route = new StringBuilder();
        route.append("baidumap://map/direction?mode=driving&");
        // The base already ends with '&', so with no origin the next parameter produces
        // "&&destination".
        if (frlat != 0) {
            route.append("origin=latlng:");
            route.append(frlat).append(",").append(frlng);
            route.append("|name:").append(frm);
        }
        route.append("&destination=latlng:").append(tolat).append(",").append(tolng);
        route.append("|name:").append(Uri.encode(to));

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setPackage("com.baidu.BaiduMap");
        intent.setData(Uri.parse(route.toString()));
        context.startActivity(intent);
    }
}
