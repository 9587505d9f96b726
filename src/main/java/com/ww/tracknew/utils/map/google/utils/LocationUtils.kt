/*
 * Supplies device locations through the Google Play services fused location provider. Each fix is
 * converted with CoordConverter.convertWgsToGcj before it is handed to the registered
 * LocationResultInterface. init must run first, because it stores the context that the Play
 * services check needs and creates the client; before that, calls on the client are skipped.
 * addLocationListener delivers the last known location once, while startLocation and stopLocation
 * register and remove the same locationCallback for repeated updates.
 */
package com.ww.tracknew.utils.map.google.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Looper
import android.util.Log
import app.map.CoordConverter
import app.map.LocationCache
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.ww.tracknew.utils.map.interfaces.LocationInterface
import com.ww.tracknew.utils.map.interfaces.LocationResultInterface
import app.geo.LatLng2

class LocationUtils : LocationInterface {
    private var fusedLocationClient: FusedLocationProviderClient? = null
    var mContext: Context? = null
    private var locationListener: LocationResultInterface? = null
    /**
     * Time of the previous update callback in milliseconds, used only to log the gap between
     * updates; it starts at 0, so the first logged gap is the whole current time.
     */
    private var lastMills: Long = 0L

    /**
     * 判断google地图服务是否可用
     */
    private fun googleServiceEnable(): Boolean {
        // Without a context the check cannot run, and the method reports false.
        mContext?.let {
            val availability = GoogleApiAvailability.getInstance()
            val resultCode = availability.isGooglePlayServicesAvailable(it)
            if (resultCode == ConnectionResult.SUCCESS) {
                return true
            }
        }
        return false
    }

    @SuppressLint("MissingPermission")
    override fun addLocationListener(locationListener: LocationResultInterface?) {
        this.locationListener = locationListener
        if (!googleServiceEnable()) {
            // When Play services are unavailable, the listener is told through a null result
            // rather than getting no call at all.
            locationListener?.apply {
                locationResult(null, null)
            }
            return
        }
        fusedLocationClient?.lastLocation?.apply {
            addOnSuccessListener { location ->
                val l_ = CoordConverter.convertWgsToGcj(location?.latitude, location?.longitude)
                try {
                    // An exception while caching is caught, so the listener below is still called.
                    LocationCache.getLazyInstance().lastLocation = LatLng2(l_)
                }catch (e:Exception){
                    e.printStackTrace()
                }
                locationListener?.locationResult(LatLng2(l_))

                Log.e("TAG", "获取上一次的位置:$location ")
            }

        }
        // The failure listener is attached to a separate lastLocation task from the success
        // listener above.
        fusedLocationClient?.lastLocation?.apply {
            addOnFailureListener {
                Log.e("TAG", "addOnFailureListener: ")
            }
        }
    }

    override fun init(mContext: Context?) {
        this.mContext = mContext
        // Throws if mContext is null, since the client needs a context.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(mContext!!)
        Log.e("TAG", "谷歌地图初始化 ")
    }

    private var locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // A batch may hold several locations; each is converted and delivered in order.
            for(location in locationResult.locations) {
                val l_ = CoordConverter.convertWgsToGcj(location.latitude, location.longitude)
                locationListener?.locationResult(LatLng2(l_))
            }
            Log.e("TAG", "谷歌地图获取位置信息:${System.currentTimeMillis() - lastMills}   $locationResult")
            lastMills = System.currentTimeMillis()
        }
    }


    @SuppressLint("MissingPermission")
    override fun startLocation() {
        if (!googleServiceEnable()) {
            return
        }
        Log.e("TAG", "谷歌地图开始定位")
        val locationRequest = LocationRequest.create()
        // Both intervals are 10000 ms, so updates are requested about every 10 seconds and no
        // faster.
        locationRequest.interval = 10000
        locationRequest.fastestInterval = 10000
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        fusedLocationClient?.requestLocationUpdates(
                locationRequest,
                locationCallback, Looper.getMainLooper())
    }

    override fun stopLocation() {
        if (!googleServiceEnable()) {
            return
        }
        Log.e("TAG", "谷歌地图结束定位")
        // Removal matches the callback object that was passed to requestLocationUpdates, which is
        // why locationCallback is kept as a field.
        fusedLocationClient?.removeLocationUpdates(locationCallback)
    }
}
