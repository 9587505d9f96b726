/*
 * Customizes the Baidu driving-route overlay by overriding its route line color and its start and
 * end marker icons.
 */
package com.ww.track.utils;

import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.ww.track.R;

public class TracingDrivingRouteOverlay extends DrivingRouteOverlay {


    public TracingDrivingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    @Override
    public int getLineColor() {
        return Color.parseColor("#497FEA");
    }

    @Override
    public BitmapDescriptor getStartMarker() {
        // Each call builds a new descriptor from the drawable resource; the color is also parsed
        // again on every call.
        return BitmapDescriptorFactory.fromResource(R.drawable.ic_my_location);
    }

    @Override
    public BitmapDescriptor getTerminalMarker() {
        return BitmapDescriptorFactory.fromResource(R.drawable.ic_location_point);
    }

}
