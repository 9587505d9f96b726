/*
 * Draws driving routes on a Baidu map using this app's line color and markers. It overrides the
 * getters of the SDK's `DrivingRouteOverlay` for the line color, the start marker and the terminal
 * marker.
 */
package app.common;

import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.ww.iopgps.R;

public class RouteLineOverlay extends DrivingRouteOverlay {

    public RouteLineOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    @Override
    public int getLineColor() {
        // Route lines use the fixed color `#497FEA`.
        return Color.parseColor("#497FEA");
    }

    @Override
    public BitmapDescriptor getStartMarker() {
        return BitmapDescriptorFactory.fromResource(R.drawable.ic_my_location);
    }

    @Override
    public BitmapDescriptor getTerminalMarker() {
        return BitmapDescriptorFactory.fromResource(R.drawable.ic_location_point);
    }

}
