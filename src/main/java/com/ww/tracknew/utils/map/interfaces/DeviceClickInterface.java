/*
 * Device click callback carrying a type, a Bundle and an event type.
 */
package com.ww.tracknew.utils.map.interfaces;

import android.os.Bundle;

/**
 * 设备的点击事件
 */
public interface DeviceClickInterface {
    void click(int type, Bundle bundle, int eventType);
}
