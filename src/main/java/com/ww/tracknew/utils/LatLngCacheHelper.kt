/*
 * Keeps the latest user position in memory together with the time it was set, and writes the user
 * and device positions to preferences as coordinate strings. getCacheLatLng reads both strings
 * back, prefers the device position over the user position, and returns null when neither is
 * valid. clear resets only the in-memory position and time, and the stored strings stay.
 */
package com.ww.tracknew.utils

import android.util.Log
import util.PreferenceHelper
import app.geo.LatLng2 as LatLngCommon

/**
 * 缓存大地坐标系，同时把用户坐标和设备坐标保存到 Acache
 */
class LatLngCacheHelper {
    private var timeMills: Long = 0
    private var latLngCommon: LatLngCommon? = null
    val mapType: Int = 0
    companion object {
        val sInstance: LatLngCacheHelper by lazy (mode = LazyThreadSafetyMode.NONE) {
            LatLngCacheHelper()
        }

    }
    fun setLatLng(latLngCommon: LatLngCommon?) {
        this.latLngCommon = latLngCommon
        Log.e("TAG", "缓存大地坐标系==>$latLngCommon")
        // The time is read back through getMills and set back to 0 by clear.
        timeMills = System.currentTimeMillis()
        PreferenceHelper.get().put("LAST_USER_LATLNG", this.latLngCommon?.toCoordinateString())
    }

    fun setDeviceLatLng(latLngCommon: LatLngCommon?) {
        PreferenceHelper.get().put("LAST_VEHICLE_LATLNG", latLngCommon?.toCoordinateString())
    }

    /**
     * 设备缓存的坐标：第一优先级
     * 没有的话，就用用户缓存的坐标：第二优先级
     */
    fun getCacheLatLng(): LatLngCommon? {
        val lastUserLatLongStr = PreferenceHelper.get().getString("LAST_USER_LATLNG")
        val lastVehicleLatLongStr = PreferenceHelper.get().getString("LAST_VEHICLE_LATLNG")
        val lastUserLatLong = LatLngCommon(lastUserLatLongStr)
        val lastVehicleLatLng = LatLngCommon(lastVehicleLatLongStr)

        // The device position wins whenever it is valid, even when a newer user position exists.
        if(lastVehicleLatLng.isInvalid().not()) return lastVehicleLatLng

        if(lastUserLatLong.isInvalid().not()) return lastUserLatLong

        return null
    }


    fun getLatLng(): LatLngCommon? = latLngCommon
    fun getMills(): Long = timeMills

    fun clear() {
        latLngCommon = null
        timeMills = 0
    }
}
