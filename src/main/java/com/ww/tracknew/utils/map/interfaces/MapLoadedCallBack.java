/*
 * Callback fired when a custom map view has finished initialising; it receives an untyped Object.
 */
package com.ww.tracknew.utils.map.interfaces;

/**
 * 地图自定义View 初始化好了以后的回调
 */
public interface MapLoadedCallBack {
    void loaded(Object descriptor);
}
