/*
 * Location provider contract: configure it with init, register a LocationResultInterface listener,
 * and start or stop location updates.
 */
package com.ww.tracknew.utils.map.interfaces;

import android.content.Context;

public interface LocationInterface {
    /**
     * 初始化配置
     */
    void init(Context context);

    void addLocationListener(LocationResultInterface locationResultInterface);

    void startLocation();

    void stopLocation();

}
