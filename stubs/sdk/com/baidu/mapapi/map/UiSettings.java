// Stand-in for the Baidu map SDK (not the real SDK): gesture and control switches the map keeps.
package com.baidu.mapapi.map;

public final class UiSettings {
    boolean compass = true, rotate = true, overlook = true;

    public void setCompassEnabled(boolean enabled) { compass = enabled; }

    public void setRotateGesturesEnabled(boolean enabled) { rotate = enabled; }

    public void setOverlookingGesturesEnabled(boolean enabled) { overlook = enabled; }
}
