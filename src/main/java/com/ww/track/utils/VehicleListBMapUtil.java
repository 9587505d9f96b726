/*
 * Builds Baidu map overlay options for the vehicle list: a rotated vehicle icon marker built from
 * a map of string fields, and a label bubble rendered from a view. Both store the caller's index
 * in the marker's extra info bundle under "index". On a few listed brand and model combinations,
 * bitmaps are created with the screen density dpi instead of the default path.
 */
package com.ww.track.utils;

import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.ww.track.App;
import com.ww.track.bean.MapMarkerBean;
import com.ww.track.widget.MapBubbleTextView;

import java.util.Map;

public class VehicleListBMapUtil {
    /**
     * Resolves the drawable for the status and icon type, then wraps it. Only the one matched oppo
     * model goes through fromResourceWithDpi with the device density; every other device decodes
     * the resource through the app context.
     */
    public static BitmapDescriptor getBitmap(int status, int iconType) {
        int resId = VehicleIconUtils.getResIdForMap(status, iconType);
        BitmapDescriptor icon;
        if ("oppo".equalsIgnoreCase(Build.BRAND) && "PACM00".equals(Build.MODEL)) {
            icon = BitmapDescriptorFactory.fromResourceWithDpi(resId, CommonUtils.getDensityDpi());
        } else {
            icon = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(App.getContext().getResources(),
                    resId));
        }
        return icon;
    }

    /**
     * Reads string fields from the vehicle map. iconType defaults to 1 when absent or empty, and
     * course defaults to 0 when absent. A missing or non-numeric status, lat or lng makes the
     * parse calls throw.
     */
    public static OverlayOptions getVehicleMarkerOptions(int index, Map<String, String> vehicle) {
        int iconType = 1;
        if (vehicle.containsKey("iconType") && !"".equals(vehicle.get("iconType"))) {
            iconType = Integer.parseInt(vehicle.get("iconType"));
        }
        Log.e("TAG", "getVehicleMarkerOptions: "+Integer.parseInt(vehicle.get("status"))+"  "+iconType);
        if (iconType == 19) {
            Log.e("TAG", "getVehicleMarkerOptions: ");
        }
        BitmapDescriptor bitmap = getBitmap(Integer.parseInt(vehicle.get("status")), iconType);
        float course = 0.0f;
        if (vehicle.containsKey("course")) {
            course = Float.parseFloat(vehicle.get("course"));
        }
        LatLng latLng = new LatLng(Double.parseDouble(vehicle.get("lat")), Double.parseDouble(vehicle.get("lng")));
        Bundle extend = new Bundle();
        extend.putInt("index", index);
        OverlayOptions ooBubble = new MarkerOptions()
                .position(latLng)
                .anchor(0.5f, 0.01f)
                .rotate(course)
                .extraInfo(extend)
                .icon(bitmap);
        // Runs after the builder, so its anchor and yOffset override the default anchor (0.5,
        // 0.01) for headings between 90 and 270.
        setOptionsAnchorAndYoffset(ooBubble, course);
        return ooBubble;
    }

    /**
     * Shifts the anchor and yOffset linearly with heading, so 90 degrees maps to 40 of yOffset and
     * 0.4 of horizontal anchor. For course 225 the angle is 45, giving yOffset 20 and anchor x
     * 0.3; course 135 gives yOffset 20 and x 0.7. Course 180 is taken by the first branch, giving
     * yOffset 40 and x 0.1, and headings outside 90 to 270 keep the caller's anchor. The cast
     * needs a MarkerOptions instance.
     */
    private static void setOptionsAnchorAndYoffset(OverlayOptions ooBubble, float course) {
        if (course >= 180 && course < 270) {
            float angle = 270 - course;
            ((MarkerOptions) ooBubble).yOffset((int) (0.44444445f * angle)).anchor(0.5f - 0.0044444446f * angle, 0.01f);
        } else if (course >= 90 && course <= 180) {
            ((MarkerOptions) ooBubble).yOffset((int) (0.44444445f * (course - 90))).anchor(0.5f + 0.0044444446f * (180 - course), 0.01f);
        }
    }

    /**
     * The brand is matched ignoring case and the model exactly. Only the listed model names take
     * the dpi path; any other device, including other models of those brands, uses plain fromView.
     */
    public static OverlayOptions getBubbleOption(MapMarkerBean mapMarkerBean, MapBubbleTextView mapBubbleTextView) {
        BitmapDescriptor infoWindowBitmap = null;
        Bundle bundle = new Bundle();
        bundle.putInt("index", mapMarkerBean.getIndex());
        if ("vivo".equalsIgnoreCase(Build.BRAND)) {// some models render the bubble with the screen density dpi
            if ("V1829A".equals(Build.MODEL) || "vivo NEX S".equals(Build.MODEL) || "vivo X21A".equals(Build.MODEL)) {
                infoWindowBitmap = BitmapDescriptorFactory.fromViewWithDpi(mapBubbleTextView, CommonUtils.getDensityDpi());
            } else {
                infoWindowBitmap = BitmapDescriptorFactory.fromView(mapBubbleTextView);
            }
        } else if ("oppo".equalsIgnoreCase(Build.BRAND)) {
            if ("PACM00".equals(Build.MODEL)) {
                infoWindowBitmap = BitmapDescriptorFactory.fromViewWithDpi(mapBubbleTextView, CommonUtils.getDensityDpi());
            } else {
                infoWindowBitmap = BitmapDescriptorFactory.fromView(mapBubbleTextView);
            }
        } else if ("xiaomi".equalsIgnoreCase(Build.BRAND)) {
            if ("MI 8".equals(Build.MODEL)) {
                infoWindowBitmap = BitmapDescriptorFactory.fromViewWithDpi(mapBubbleTextView, CommonUtils.getDensityDpi());
            } else {
                infoWindowBitmap = BitmapDescriptorFactory.fromView(mapBubbleTextView);
            }
        } else {
            infoWindowBitmap = BitmapDescriptorFactory.fromView(mapBubbleTextView);
        }
        // Anchor (0.5, 0.99) puts the bubble's bottom centre on the device point, so the bubble is
        // drawn above the point while the vehicle icon, anchored near its top, hangs below it.
        OverlayOptions ooBubble = new MarkerOptions()
                .position(mapMarkerBean.getDevPoint())
                .anchor(0.5f, 0.99f)
                .extraInfo(bundle)
                .icon(infoWindowBitmap);
        return ooBubble;
    }
}
