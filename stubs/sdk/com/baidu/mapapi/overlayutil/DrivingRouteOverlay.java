// Stand-in for the Baidu map overlay utilities (not the real code): draws a driving route as a
// line with start and terminal markers.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import java.util.ArrayList;
import java.util.List;

public class DrivingRouteOverlay {
    private final BaiduMap map;
    private final List<Overlay> drawn = new ArrayList<>();
    private DrivingRouteLine route;

    public DrivingRouteOverlay(BaiduMap map) {
        this.map = map;
    }

    public void setData(DrivingRouteLine route) { this.route = route; }

    public int getLineColor() { return 0xFF3A8BFF; }

    public BitmapDescriptor getStartMarker() { return null; }

    public BitmapDescriptor getTerminalMarker() { return null; }

    public void addToMap() {
        removeFromMap();
        if (route == null || route.getPoints().size() < 2) return;
        List<LatLng> pts = route.getPoints();
        drawn.add(map.addOverlay(new PolylineOptions().points(pts).color(getLineColor()).width(10)));
        // Null icons from getStartMarker and getTerminalMarker are passed on unchanged here, while
        // the SDK's overlay draws its own start and end images in their place.
        drawn.add(map.addOverlay(new MarkerOptions().position(pts.get(0)).icon(getStartMarker())));
        drawn.add(map.addOverlay(new MarkerOptions().position(pts.get(pts.size() - 1)).icon(getTerminalMarker())));
    }

    public void removeFromMap() {
        for (Overlay o : drawn) o.remove();
        drawn.clear();
    }
}
