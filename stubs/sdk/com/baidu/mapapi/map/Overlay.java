// Stand-in for the Baidu map SDK (not the real SDK): an item the map keeps until removed.
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class Overlay {
    BaiduMap map;
    boolean visible = true;
    int zIndex;
    Bundle extraInfo;

    public void remove() {
        if (map != null) map.overlays.remove(this);
        map = null;
    }

    public boolean isVisible() { return visible; }

    public void setVisible(boolean visible) { this.visible = visible; }

    public int getZIndex() { return zIndex; }

    public void setZIndex(int zIndex) { this.zIndex = zIndex; }

    public Bundle getExtraInfo() { return extraInfo; }

    public void setExtraInfo(Bundle extraInfo) { this.extraInfo = extraInfo; }
}
