// Stand-in for the Baidu map SDK (not the real SDK): start settings of a map view.
package com.baidu.mapapi.map;

public final class BaiduMapOptions {
    int mapType = BaiduMap.MAP_TYPE_NORMAL;
    boolean rotateGestures = true, zoomControls = true;
    MapStatus status;

    public BaiduMapOptions mapType(int type) { mapType = type; return this; }

    public BaiduMapOptions rotateGesturesEnabled(boolean enabled) { rotateGestures = enabled; return this; }

    public BaiduMapOptions zoomControlsEnabled(boolean enabled) { zoomControls = enabled; return this; }

    public BaiduMapOptions mapStatus(MapStatus status) { this.status = status; return this; }
}
