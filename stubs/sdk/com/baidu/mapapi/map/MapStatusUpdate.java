// Stand-in for the Baidu map SDK (not the real SDK): a camera change the map applies to itself.
package com.baidu.mapapi.map;

import java.util.function.Consumer;

public final class MapStatusUpdate {
    final Consumer<BaiduMap> action;

    MapStatusUpdate(Consumer<BaiduMap> action) {
        this.action = action;
    }
}
