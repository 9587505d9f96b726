/*
 * Declares the map operations for adding or updating POI markers by string tag, and for removing
 * them and their info windows.
 */
package com.ww.tracknew.utils.map.google

import app.geo.LatLng2
import com.ww.mapllibrary.utils.map.bean.MapExtraData

interface MapPoiInterface {

    fun addUpdatePoiMarker(
        latLng: LatLng2?,
        resId: Int,
        extraData: MapExtraData,
        tag: String
    )

    fun removePoiMarker(tag: String)

    fun removeAllPoiWindow(tag: String? = null)

    fun removeAllPoi()
}
