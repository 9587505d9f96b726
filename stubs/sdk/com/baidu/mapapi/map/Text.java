// Stand-in for the Baidu map SDK (not the real SDK): a text label kept by the map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Text extends Overlay {
    String text;
    LatLng position;
    int bgColor, fontColor, fontSize, rotate;
}
