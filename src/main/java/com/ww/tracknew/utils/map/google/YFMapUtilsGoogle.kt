/*
 * Wraps a GoogleMap for drawing markers, circles, polygons and polylines and for moving the
 * camera. The created map objects are returned so callers can update them in place later. Many
 * methods first call googleServiceEnable, which checks Play Services availability through
 * mContext, and they return null or do nothing when that check fails. setMap must supply the map
 * first; until then every googleMap?. call is a no-op. Animated moves sent to cameraUpdate go
 * through a queue so only one animation runs at a time, with each onFinish starting the next,
 * while moveCameraZoomTo and the no-animation methods act on the map directly.
 */
package com.ww.tracknew.utils.map.google

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.View
import app.geo.LatLng2
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.ww.tracknew.utils.map.google.utils.GoogleLatLngIsValid
import com.ww.tracknew.utils.map.interfaces.MapCommonUtils
import java.util.LinkedList

/**
 * 封装Google地图画点、画线等方法
 */
class YFMapUtilsGoogle(var mContext: Context?) {

    /**
     * Set through setMap; while null, every map call in this class does nothing and the drawing
     * methods return null.
     */
    var googleMap: GoogleMap? = null
    /**
     * Cached availability result: once true it is never checked again, while false is checked
     * again on each googleServiceEnable call.
     */
    var isEnable = false

    /**
     * Pending animated camera updates, taken head first by the private cameraUpdate.
     */
    private val cameraUpdateQueue = LinkedList<CameraUpdate>()
    /**
     * Animation duration in ms for each queued update; the entry is removed when its update is
     * polled.
     */
    private val cameraUpdateQueueMap = HashMap<CameraUpdate, Int>()
    /**
     * True from the call to animateCamera until one of its callbacks fires; while true, new
     * updates only wait in the queue.
     */
    private var isUpdate = false //地图移动动画是否正在执行
    /**
     * Time of the previous queued camera request, used for the 100 ms burst window.
     */
    private var lastMills = 0L

    /**
     * Shared by both getBitmapDescriptor overloads and keyed either by a boxed resource id or by a
     * View instance.
     */
    private val iconCache: HashMap<Any, BitmapDescriptor> = HashMap()

    private fun latLng(point: LatLng2?): LatLng {
        return LatLng(point!!.lat, point.lng)
    }

    // 移动视角
    fun cameraUpdate(update: CameraUpdate?) {
        // Queues the update with a 1 ms duration, so it runs as an animation but finishes almost
        // at once.
        cameraUpdate(update, 1)
    }

    /**
     * Bypasses the queue and does not touch isUpdate.
     */
    fun cameraUpdateWithNoAnim(update: CameraUpdate?) {
        if (update != null) {
            googleMap?.moveCamera(update)
        }
    }

    fun cameraUpdate(update: CameraUpdate?, duration: Int) {
        //距上次更新超过100毫秒时清空队列
        if (update != null) {
            // Example: calls at 0, 50 and 120 ms all stay queued, since the gaps are 50 and 70 ms.
            // A call at 250 ms is 130 ms after the last one, so it discards anything still pending
            // and starts a new burst.
            if (lastMills == 0L || System.currentTimeMillis() - lastMills >= 100) {
                cameraUpdateQueue.clear()
            }
            lastMills = System.currentTimeMillis()
            cameraUpdateQueueMap[update] = duration
            cameraUpdateQueue.add(update)
            // Starts the animation right away if none is running; otherwise the update waits for
            // the current animation's onFinish.
            cameraUpdate()
        }
    }

    /**
     * Takes one queued update and animates it, so at most one queued animation runs at a time; the
     * next is pulled only from onFinish.
     */
    private fun cameraUpdate() {
        if (!isUpdate) {
            val update = cameraUpdateQueue.pollFirst()
            val duration: Int? = cameraUpdateQueueMap.remove(update)
            if (update != null) {
                googleMap?.apply {
                    // Set before starting the animation so calls arriving meanwhile only enqueue.
                    isUpdate = true
                    // A missing duration entry falls back to 1 ms.
                    animateCamera(update, duration ?: 1, object : GoogleMap.CancelableCallback {
                        // A cancelled animation does not pull the next item, so queued updates
                        // wait until the public cameraUpdate is called again.
                        override fun onCancel() {
                            isUpdate = false
                        }

                        override fun onFinish() {
                            isUpdate = false
                            cameraUpdate()
                        }
                    })
                }
            }
        }
    }

    // 添加点
    fun draw(
        point: LatLng2?,
        descriptor: BitmapDescriptor?,
        offsetBottom: Boolean = false,
        tag: String
    ): Marker? {
        // A null point yields no marker.
        if (point == null) {
            return null
        }
        return draw(
            LatLng(point.lat, point.lng),
            descriptor,
            offsetBottom,
            tag
        )
    }

    // 添加点
    fun draw(
        lng: LatLng?, descriptor: BitmapDescriptor?,
        offsetBottom: Boolean = false,
        tag: String
    ): Marker? {
        if (!googleServiceEnable()) {
            return null
        }
        if (lng == null) {
            return null
        }
        // Anchor values are fractions of the icon size. x 0.5 centres the icon horizontally; y 1.0
        // puts its bottom edge on the position, and y 0.5 centres it there.
        val anchorX = 0.5f
        val anchorY = if (offsetBottom) {
            1.0f
        } else {
            0.5f
        }
        return googleMap?.addMarker(
            MarkerOptions()
                .position(lng)
                .anchor(anchorX, anchorY)
                .icon(descriptor)
        )?.apply {
            setTag(tag)
        }
    }

    // 更新点
    fun drawOrUpdate(
        marker: Marker?,
        lng: LatLng?,
        descriptor: BitmapDescriptor?,
        offsetBottom: Boolean = false,
        tag: String
    ): Marker? {
        // A null marker goes through draw and its service check; an existing marker is updated in
        // place without that check.
        return if (marker == null) {
            draw(
                lng,
                descriptor,
                offsetBottom,
                tag
            )
        } else {
            // A null position or icon keeps the current one, but the anchor and tag are always
            // overwritten.
            lng?.let {
                marker.position = it
            }
            descriptor?.let {
                marker.setIcon(it)
            }
            val anchorY = if (offsetBottom) {
                1.0f
            } else {
                0.5f
            }
            marker.setAnchor(0.5f, anchorY)
            marker.tag = tag
            marker
        }
    }

    /**
     * With a null mContext and no earlier success, this returns false.
     */
    fun googleServiceEnable(): Boolean {
        if (isEnable) {
            return true
        }

        mContext?.apply {
            val result =
                GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS
            isEnable = result
        }
        return isEnable
    }

    fun getBitmapDescriptor(i: Int): BitmapDescriptor? {
        if (!googleServiceEnable()) {
            return null
        }

        // Each resource id is decoded once; later calls reuse the same descriptor.
        if (iconCache.containsKey(i)) {
            return iconCache[i]
        }
        val bitmapDescriptor = BitmapDescriptorFactory.fromResource(i)
        iconCache[i] = bitmapDescriptor
        return bitmapDescriptor
    }

    /**
     * Builds a pan-only update that keeps the current zoom level and hands it, with the int
     * argument, to the queued cameraUpdate.
     */
    fun moveCamera(lng: LatLng?, zoom: Int) {
        if (!googleServiceEnable()) {
            return
        }
        if (lng != null) {
            val update = CameraUpdateFactory
                .newLatLng(
                    com.google.android.gms.maps.model.LatLng(
                        lng.latitude, lng.longitude
                    )
                )
            cameraUpdate(update, zoom)
        }
    }

    /**
     * Moves instantly, bypassing the queue.
     */
    fun moveCameraWithNoAnim(lng: LatLng?) {
        if (!googleServiceEnable()) {
            return
        }
        if (lng != null) {
            val update: CameraUpdate = CameraUpdateFactory
                .newLatLng(
                    com.google.android.gms.maps.model.LatLng(
                        lng.latitude, lng.longitude
                    )
                )
            googleMap?.moveCamera(update)
        }
    }

    // 移动并缩放视角
    @JvmOverloads
    fun moveCameraZoomTo(
        lng: LatLng?,
        zoom: Float,
        animation: Boolean = true,
        callback: (() -> Unit)? = null
    ) {
        if (!googleServiceEnable()) {
            return
        }
        if (lng != null) {
            val update: CameraUpdate =
                if (zoom == -1.0f) {
                    CameraUpdateFactory.newLatLng(
                        LatLng(
                            lng.latitude, lng.longitude
                        )
                    )
                } else {
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(
                            lng.latitude, lng.longitude
                        ), zoom
                    )
                }

            // The animated path runs for 200 ms and calls the callback only from onFinish, so a
            // cancelled animation never invokes it. The non-animated path calls it right after
            // moveCamera.
            if (animation) {
                val durationMs = 200
                googleMap?.animateCamera(
                    update,
                    durationMs,
                    object : GoogleMap.CancelableCallback {
                        override fun onFinish() {
                            callback?.invoke()
                        }

                        override fun onCancel() {
                        }
                    })
            } else {
                googleMap?.moveCamera(update)
                callback?.invoke()
            }
        }
    }

    /**
     * Goes through the queue with a 1 ms duration, so it follows a running queued animation
     * instead of cancelling it.
     */
    fun zoomTo(zoom: Float) {
        if (!googleServiceEnable()) {
            return
        }
        CameraUpdateFactory.zoomTo(zoom)?.apply {
            cameraUpdate(this)
        }
    }

    /**
     * Returns false for a null point, when there is no map or projection, or when reading the
     * visible region throws.
     */
    fun pointIsOnscreen(lng: LatLng?): Boolean {
        try {
            val latLngBounds = googleMap?.projection?.visibleRegion?.latLngBounds
            return if (lng == null) {
                false
            } else {
                latLngBounds != null && latLngBounds.contains(lng)
            }
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * Must run before any drawing or camera call here has an effect.
     */
    fun setMap(it: GoogleMap?) {
        googleMap = it
    }

    /**
     * The Maps SDK keeps its logo and controls inside this padding.
     */
    fun setLogoPadding(left: Int, top: Int, right: Int, bottom: Int) {
        googleMap?.setPadding(
            left,
            top,
            right,
            bottom
        )
    }

    // 地图展示所有的点
    fun pointBastInScreen(list: List<LatLng>?): CameraUpdate? {
        if (!googleServiceEnable()) {
            return null
        }
        if (list == null) {
            return null
        }
        // Fewer than two points gives null, so a single point produces no bounds update.
        if (list.size < 2) {
            return null
        }
        // n and m hold the minimum and maximum latitude, and x and z the minimum and maximum
        // longitude, all seeded from the first point. Example: (10,20), (12,18) and (11,25) give
        // southwest (10,18) and northeast (12,25).
        var n: Double = list[0].latitude
        var x: Double = list[0].longitude
        var m: Double = list[0].latitude
        var z: Double = list[0].longitude
        for (it in list) {
            // Points that GoogleLatLngIsValid rejects are logged and left out of the min/max scan.
            if (!GoogleLatLngIsValid.INSTANCE.isValid(it.latitude, it.longitude)) {
                Log.e("TAG", "经纬度有问题=> $it ")
                continue
            }

            if (it.latitude > m) {
                m = it.latitude
            }
            if (it.longitude > z) {
                z = it.longitude
            }
            if (it.latitude < n) {
                n = it.latitude
            }
            if (it.longitude < x) {
                x = it.longitude
            }
        }

        // The 100 is the padding in pixels kept between the bounds and the map edges.
        return CameraUpdateFactory.newLatLngBounds(
            com.google.android.gms.maps.model.LatLngBounds(
                com.google.android.gms.maps.model.LatLng(
                    n,
                    x
                ), com.google.android.gms.maps.model.LatLng(
                    m,
                    z
                )
            ), 100
        )
    }

    fun drawPolygonOverlay(list: List<LatLng>?, mFillColor: Int, strokePolygon: Int): Polygon? {

        if (!googleServiceEnable()) {
            return null
        }

        // A null list gives null. The polygon is not clickable and has a 2 px outline.
        return if (list != null) {
            googleMap?.addPolygon(
                PolygonOptions()
                    .addAll(list)
                    .clickable(false)
                    .fillColor(mFillColor)
                    .strokeWidth(2F)
                    .strokeColor(strokePolygon)
            )
        } else null
    }

    fun drawCircleOverlay(point: LatLng2?, radius: Int, mFillColor: Int, strokePolygon: Int): Circle? {
        if (!googleServiceEnable()) {
            return null
        }

        // The radius is in metres; the circle is not clickable and has a 2 px outline.
        return googleMap?.addCircle(
            CircleOptions()
                .center(latLng(point))
                .radius(radius.toDouble())
                .strokeWidth(2F)
                .strokeColor(strokePolygon)
                .fillColor(mFillColor)
                .clickable(false)
        )
    }

    /**
     * 画轨迹线
     */
    fun drawTextureLine(c: List<LatLng>, iconString: String): Polyline? {
        if (!googleServiceEnable()) {
            return null
        }
        // Colour and width are fixed for every line drawn here.
        val polylineOptions = PolylineOptions()
            .addAll(c)
            .color(Color.parseColor("#03C96D"))
            .width(15F)

        return googleMap?.addPolyline(
            polylineOptions
        )
    }

    /**
     * 画或更新轨迹线
     */
    fun drawOrUpdateTextureLine(polyline: Polyline?, c: List<LatLng>): Polyline? {
        if (!googleServiceEnable()) {
            return null
        }

        // An existing polyline only has its point list replaced and keeps its colour and width;
        // only a null polyline is drawn fresh.
        return if (polyline == null) {
            drawTextureLine(c, "")
        } else {
            polyline.points = c
            polyline
        }
    }

    fun drawOrUpdateMarkerInfo(
        marker: Marker?,
        lng: LatLng?,
        descriptor: BitmapDescriptor?,
        tag: String
    ): Marker? {
        if (!googleServiceEnable()) {
            return null
        }

        // New markers use anchor y 1.25, which places the icon above the point with a gap of a
        // quarter of its height.
        return if (marker == null) {
            if (lng == null) {
                return null
            }
            googleMap?.addMarker(
                MarkerOptions()
                    .position(lng)
                    .anchor(0.5f, 1.25f)
                    .icon(descriptor)
            )?.apply {
                setTag(tag)
            }
        } else {
            // An existing marker keeps its current anchor, unlike in drawOrUpdate.
            lng?.let {
                marker.position = it
            }
            descriptor?.let {
                marker.setIcon(it)
            }
            marker.tag = tag
            marker
        }
    }

    fun setMapType(satellite: Boolean) {
        if (!googleServiceEnable()) {
            return
        }

        if (!satellite) {
            googleMap?.mapType = GoogleMap.MAP_TYPE_NORMAL
        } else {
            googleMap?.mapType = GoogleMap.MAP_TYPE_SATELLITE
            googleMap?.mapType = GoogleMap.MAP_TYPE_HYBRID
        }
    }


    /**
     * Cached per View instance: view2Bitmap runs only on a cache miss, so later changes to the
     * same view's contents do not produce a new bitmap.
     */
    fun getBitmapDescriptor(view: View): BitmapDescriptor? {
        if (!googleServiceEnable()) {
            return null
        }
        return iconCache[view]
            ?: BitmapDescriptorFactory.fromBitmap(MapCommonUtils.view2Bitmap(view)).apply {
                iconCache[view] = this
            }
    }

    /**
     * Has no effect if setMap has not supplied a map yet; a null function registers a listener
     * that does nothing.
     */
    fun setOnMapLoadedCallback(function: (() -> Unit)?) {
        googleMap?.setOnMapLoadedCallback {
            function?.invoke()
        }
    }

}
