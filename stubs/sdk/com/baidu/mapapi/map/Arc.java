// Stand-in for the Baidu map SDK (not the real SDK): an arc through three points, kept by the map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Arc extends Overlay {
    LatLng start, middle, end;
    int color, width;
}
