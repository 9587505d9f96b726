/*
 * Converts coordinates between map systems by delegating to MapCoordinateTransUtil, and wraps
 * every call so that a failure returns a fallback instead of throwing. In google2Baidu and
 * baidu2Google, ChinaMapUtil decides which routine runs: inside China the gcj routines are used,
 * and outside it the wgs routines. A null argument throws at the !!, and the catch turns it into
 * false, (0.0, 0.0) or the unchanged input.
 */
package com.ww.tracknew.utils

import com.ww.appcore.constans.LatLngCommon

object MapLatLngProcessUtils {
    /**
     * 判断是否在中国
     */
    fun isInChina(lat: Double?, lng: Double?): Boolean {
        try {
            // A null lat or lng throws here and is reported as outside China.
            return ChinaMapUtil.isInsideChina(lat!!,lng!!)
        } catch (e: java.lang.Exception) {
            return false
        }

    }

    @JvmStatic
    fun wgs2gcj(lat: Double?, lng: Double?): Pair<Double, Double> {
        try {
            val ds = MapCoordinateTransUtil.wgs2gcj(lat!!, lng!!)
            return Pair(ds[0], ds[1])
        } catch (e: java.lang.Exception) {
            // Callers cannot tell this fallback apart from a real point at (0.0, 0.0).
            return Pair(0.0,0.0)
        }
    }

    fun google2Baidu(latLngCommon: LatLngCommon?): LatLngCommon? {
        if(latLngCommon==null) return null
        try {
            val ds = if (isInChina(latLngCommon.lat, latLngCommon.lng))
                MapCoordinateTransUtil.gcj2bd(latLngCommon.lat, latLngCommon.lng)
            else
                MapCoordinateTransUtil.wgs2bd(latLngCommon.lat, latLngCommon.lng)

            return LatLngCommon(ds[0], ds[1])
        } catch (e: java.lang.Exception) {
            // On failure the input point is returned unconverted, so the caller cannot tell that
            // the conversion did not happen.
            return latLngCommon
        }
    }

    fun baidu2Google(latLngCommon: LatLngCommon?): LatLngCommon? {
        if(latLngCommon==null) return null
        try {
            val ds = if (isInChina(latLngCommon.lat, latLngCommon.lng))
                MapCoordinateTransUtil.bd2gcj(latLngCommon.lat, latLngCommon.lng)
            else
                MapCoordinateTransUtil.bd2wgs(latLngCommon.lat, latLngCommon.lng)

            return LatLngCommon(ds[0], ds[1])
        } catch (e: java.lang.Exception) {
            return latLngCommon
        }
    }

    fun bd2wgs(lat: Double?, lng: Double?): Pair<Double, Double> {
        try {
            val ds = MapCoordinateTransUtil.bd2wgs(lat!!, lng!!)
            return Pair(ds[0], ds[1])
        } catch (e: java.lang.Exception) {
            return Pair(0.0,0.0)
        }
    }
    fun wgs2gcj(lat: String?, lng: String?): Pair<Double, Double> {
        try {
            return wgs2gcj(lat!!.toDouble(),lng!!.toDouble())
        } catch (e: java.lang.Exception) {
            return Pair(0.0,0.0)
        }
    }
}
