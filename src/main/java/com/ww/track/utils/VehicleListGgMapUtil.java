/*
 * Builds Google map marker options for the vehicle list. These are a coloured text bubble drawn by
 * a caller-supplied icon generator, and a rotated vehicle icon decoded from a status-dependent
 * drawable.
 */
package com.ww.track.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.welrodor.google.map.ui.IconGenerator;
import com.ww.track.App;

import java.util.Map;

public class VehicleListGgMapUtil {
    /**
     * Changes the shared generator's colour and text style before drawing, so those settings stay
     * on it for later calls. Checked bubbles use one colour and unchecked ones the other.
     */
    public static MarkerOptions getBubbleOption(LatLng latLng, String vehicleNumber, boolean isCheck, IconGenerator icon) {
        MarkerOptions ooBubble = null;
        if (isCheck) {
            icon.setColor(Color.parseColor("#F4683D"));
        } else {
            icon.setColor(Color.parseColor("#4286FF"));
        }
        icon.setTextStyle(8);
        ooBubble = new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromBitmap(icon.makeIcon(vehicleNumber)));
        return ooBubble;
    }

    /**
     * Follows the same parsing rules as the Baidu version: iconType defaults to 1 when missing or
     * empty, course to 0 when missing, and a missing status, lat or lng throws. The icon rotates
     * by course with no anchor adjustment.
     */
    public static MarkerOptions getVehicleMarkerOptions(Map<String, String> vehicle) {
        int iconType = 1;
        if (vehicle.containsKey("iconType") && !"".equals(vehicle.get("iconType"))) {
            iconType = Integer.parseInt(vehicle.get("iconType"));
        }
        Bitmap bitmap = getBitmapAccordingToStatus(Integer.parseInt(vehicle.get("status")), iconType);
        float course = 0.0f;
        if (vehicle.containsKey("course")) {
            course = Float.parseFloat(vehicle.get("course"));
        }
        LatLng latLng = new LatLng(Double.parseDouble(vehicle.get("lat")), Double.parseDouble(vehicle.get("lng")));
        MarkerOptions ooBubble;
        ooBubble = new MarkerOptions()
                .position(latLng)
                .rotation(course)
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap));
        return ooBubble;
    }

    /**
     * Moves the horizontal anchor by 0.4 per 90 degrees: course 225 gives x 0.3 and course 135
     * gives x 0.7, while course 180 is taken by the first branch and gives x 0.1.
     */
    private static void setOptionsAnchorAndYoffset(MarkerOptions options, float course) {
        if (course >= 180 && course < 270) {
            float angle = 270 - course;
            options.anchor(0.5f - 0.0044444446f * angle, 0.01f);
        } else if (course >= 90 && course <= 180) {
            options.anchor(0.5f + 0.0044444446f * (180 - course), 0.01f);
        }
    }

    private static Bitmap getBitmapAccordingToStatus(int status, int iconType) {
        int resId = VehicleIconUtils.getResIdForMap(status, iconType);
        Bitmap icon = null;
        icon = BitmapFactory.decodeResource(App.getContext().getResources(), resId);
        return icon;
    }
}
