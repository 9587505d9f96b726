/*
 * Callback for a location result: a nullable coordinate plus an optional Bundle of extras.
 */
package com.ww.tracknew.utils.map.interfaces

import android.os.Bundle
import app.geo.LatLng2

interface LocationResultInterface {
    fun locationResult(latLng: LatLng2?,bundle: Bundle? = null)
}
