// Stand-in for the Baidu map SDK (not the real SDK): a point of interest on the map (this
// stand-in draws none, so none is ever clicked).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapPoi {
    private final LatLng position;

    MapPoi(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() { return position; }
}
