/*
 * Plays back a recorded track on a Google map. The base replay class calls back into it, and it
 * moves a device marker, grows a polyline through the visited points and draws start, end and
 * stay-point markers. It keeps its own copy of the points in replayList. It also shares state
 * across callbacks: drawLineList holds the polyline vertices, the marker fields hold what is on
 * the map, cacheMap maps a marker tag to its point, and number counts stay points. firstPoint
 * clears the map before playback starts. currentReplayPoint and currentReplayVirtualPoint extend
 * the line as playback runs. dragToProgress rebuilds the line and markers up to the dragged index.
 * A tapped marker shows an info bitmap built from the view getters this class calls.
 */
package com.ww.tracknew.utils.map

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.ww.tracknew.utils.map.google.YFMapUtilsGoogle
import com.ww.tracknew.utils.map.interfaces.MapCommonUtils
import com.blankj.utilcode.util.SizeUtils
import map.route.ReplayHelper2
import app.geo2.LatLng2
import app.geo2.PointInfo2
import replay.ReplayCallback

abstract class GoogleReplayHelper(
    val mContext: Context,
    val googleMap: GoogleMap?
) :
    ReplayCallback() {

    private var replayList = ArrayList<PointInfo2>()

    /**
     * Created once by drawDeviceMarker; after that only its position and rotation change, and
     * resetDevice removes it.
     */
    var deviceMarker: Marker? = null
    private var beginMarker: Marker? = null
    private var endMarker: Marker? = null
    private var infoWindowMarker: Marker? = null  //独立marker信息窗
    /**
     * Numbered stay-point markers keyed by tags such as "tag_stay_marker_3", so a redraw with the
     * same number reuses the marker.
     */
    private var cacheStayPointMap = HashMap<String, Marker?>()

    private var drawTextureLine: Polyline? = null
    private var stayMarker: Marker? = null

    /**
     * Time of the last camera check, used by cameraCheckCallback to run that check at most once
     * per 150 units of play time.
     */
    private var lastPlayTime: Long = 0

    private val TAG_BEGIN_MARKER = "begin_marker"
    private val TAG_END_MARKER = "end_marker"
    private val TAG_STAY_MARKER = "tag_stay_marker"
    private val TAG_MARKER_INFO = "TAG_MARKER_INFO"
    private val TAG_MARKER_DEVICE = "TAG_MARKER_DEVICE"

    //缓存当前的独立停留点
    private var cacheMap = HashMap<String, PointInfo2>()
    private var defaultZoom: Float = 17F  //移动定位设备时使用的地图大小

    /**
     * Wraps every map drawing and camera call used here. It is bound to googleMap in init, so it
     * needs a non-null map to draw anything.
     */
    private var mapUtils = YFMapUtilsGoogle(mContext)
    /**
     * Null in gives null out, so callers can pass optional replay points straight through.
     */
    fun translateLatLng(point: LatLng2?): LatLng? =
        point?.let { LatLng(it.lat, it.lng) } ?: null

    init {
        mapUtils.setMap(googleMap)
        mapUtils.setLogoPadding(0, 0, 0, SizeUtils.dp2px(20F))
        //设置独立停留点Marker的监听
        googleMap?.setOnMarkerClickListener { marker ->
            val tag = marker.tag.toString()
            // A marker with no tag becomes the string "null". That string matches no branch but
            // the last and finds no cached point.
            ReplayHelper2.INSTANCE.printBanner("$${cacheMap[tag]}", true)
            if (tag == TAG_STAY_MARKER) {
                //独立停留点
                val view = getStopPointViewInfo(cacheMap[tag], 0)
                if (null != view) {
                    infoWindowMarker = mapUtils.drawOrUpdateMarkerInfo(
                        infoWindowMarker,
                        marker.position,
                        BitmapDescriptorFactory.fromBitmap(MapCommonUtils.view2Bitmap(view)),
                        TAG_MARKER_INFO
                    )?.apply {
                        // The highest z-index keeps the info bitmap drawn above the start, end and
                        // stay markers.
                        zIndex = Float.MAX_VALUE
                    }
                }
                mapUtils.moveCameraZoomTo(marker.position, -1F, false) {
                    // Runs after the camera move and shifts the view 150 pixels vertically, so the
                    // tapped marker sits off centre.
                    googleMap.moveCamera(CameraUpdateFactory.scrollBy(0f, -150f))
                }
            } else if (tag == TAG_END_MARKER) {
                //终点
                val view = getStopPointViewInfo(cacheMap[tag], 2)
                if (null != view) {
                    infoWindowMarker = mapUtils.drawOrUpdateMarkerInfo(
                        infoWindowMarker,
                        marker.position,
                        BitmapDescriptorFactory.fromBitmap(MapCommonUtils.view2Bitmap(view)),
                        TAG_MARKER_INFO
                    )?.apply {
                        zIndex = Float.MAX_VALUE
                    }
                }
                mapUtils.moveCameraZoomTo(marker.position, -1F, false) {
                    googleMap.moveCamera(CameraUpdateFactory.scrollBy(0f, -150f))

                }
            } else if (tag == TAG_BEGIN_MARKER) {
                val view = getStopPointViewInfo(cacheMap[tag], 1)
                if (null != view) {
                    infoWindowMarker = mapUtils.drawOrUpdateMarkerInfo(
                        infoWindowMarker,
                        marker.position,
                        BitmapDescriptorFactory.fromBitmap(MapCommonUtils.view2Bitmap(view)),
                        TAG_MARKER_INFO
                    )?.apply {
                        zIndex = Float.MAX_VALUE
                    }
                }
                mapUtils.moveCameraZoomTo(marker.position, -1F, false) {
                    googleMap.moveCamera(CameraUpdateFactory.scrollBy(0f, -150f))

                }
            } else {
                // Numbered stay markers carry tags like "tag_stay_marker_2", so they land here and
                // find their point in cacheMap under that full tag.
                val view = getStopPointViewInfo(cacheMap[tag], 0)
                if (null != view) {
                    infoWindowMarker = mapUtils.drawOrUpdateMarkerInfo(
                        infoWindowMarker,
                        marker.position,
                        BitmapDescriptorFactory.fromBitmap(MapCommonUtils.view2Bitmap(view)),
                        TAG_MARKER_INFO
                    )?.apply {
                        zIndex = Float.MAX_VALUE
                    }
                }
                mapUtils.moveCameraZoomTo(marker.position, -1F, false) {
                    googleMap.moveCamera(CameraUpdateFactory.scrollBy(0f, -150f))

                }
            }
            // Returning true consumes the click, which suppresses the map's default info window
            // and camera move for this marker.
            true
        }
        // Tapping empty map closes any open info bitmap.
        googleMap?.setOnMapClickListener {
            infoWindowMarker?.remove()
            infoWindowMarker = null
        }

    }

    /**
     * Running count of stay points drawn so far. It numbers their tags and views, and resetV2 sets
     * it back to 0.
     */
    private var number = 0
    /**
     * Vertices of the played-back polyline, in play order.
     */
    private val drawLineList = ArrayList<LatLng>()

    /**绘制拖动轨迹 */
    private fun drawDragTextureLine(index: Int) {
        val data = replayList
        drawLineList.clear()
        if (drawTextureLine != null) {
            drawTextureLine?.remove()
        }
        data?.let {
            run {
                // Keeps points 0 through index. For example, index 3 gives four vertices, and
                // index 0 gives one, so no line is drawn.
                for (i in data.indices) {
                    if (index >= i) {
                        val latLng =
                            translateLatLng(data[i].toLatLng())
                        latLng?.let { drawLineList.add(latLng) }
                    }
                }
            }
        }
        if (drawLineList.size >= 2)
            drawTextureLine = mapUtils.drawOrUpdateTextureLine(drawTextureLine, drawLineList)
    }

    //谷歌地图不处理屏幕偏移
    override fun setScreenPointOffset(data: Array<Int>) {
    }

    /**重置地图视图,包括删除停留点 BeginMarker EndMarker 轨迹线  */
    private fun resetV2() {
        // Leaves deviceMarker and cacheMap alone; resetDevice clears the device, and cacheMap
        // entries are overwritten on redraw.
        number = 0
        for (item in stopPointMarkers)
            item.remove()
        if (null != beginMarker) {
            beginMarker?.remove()
        }
        if (null != endMarker) {
            endMarker?.remove()
        }
        if (null != drawTextureLine) {
            drawTextureLine?.remove()
        }
        beginMarker = null
        endMarker = null
        drawTextureLine = null
        stayMarker?.remove()
        stayMarker = null

        infoWindowMarker?.remove()
        infoWindowMarker = null

        for (item in cacheStayPointMap)
            item.value?.remove()
        cacheStayPointMap.clear()

        drawLineList.clear()
    }

    private fun resetDevice() {
        deviceMarker?.remove()
        deviceMarker = null
    }

    /**[1] 切换地图图层  */
    override fun setMapType(satellite: Boolean) {
        mapUtils.setMapType(satellite)
    }

    //返回列表数据
    override fun getData(): ArrayList<PointInfo2> {
        return replayList
    }

    override fun getItem(index: Int): PointInfo2? = if (index in replayList.indices) replayList[index] else null


    /**设置对应的地图gps坐标数据 */
    override fun setData(list: ArrayList<PointInfo2>?) {
        // Copies the points into its own list, so later changes to the caller's list do not change
        // what is replayed.
        super.setData(list)
        replayList.clear()
        list?.let { replayList.addAll(it) }
    }

    //轨迹模拟回放相关

    //设备不在屏幕内时移动地图
    override fun cameraCheckCallback(lastPlayTime: Long, tempVirtualPoint: LatLng2) {
        super.cameraCheckCallback(lastPlayTime, tempVirtualPoint)
        // A smaller new time means playback went back, for example after a drag. The stored time
        // drops to 0, so the check below runs at once.
        if (this.lastPlayTime > lastPlayTime) {
            this.lastPlayTime = 0
        }
        // The camera check runs once the new time is at least 150 past the stored one, and each
        // run moves the stored time forward.
        if (lastPlayTime >= this.lastPlayTime + 150) {
            this.lastPlayTime = lastPlayTime
            val l = translateLatLng(tempVirtualPoint)
            // The camera moves only when the interpolated device position has left the visible
            // area.
            if (!mapUtils.pointIsOnscreen(l))
                mapUtils.moveCamera(l, 15)
        }
    }

    /**
     * 实时更新设备的下一条地图位置
     */
    override fun currentReplayVirtualPoint(
        index: Int,
        point: LatLng2?,
        extraPoint: LatLng2?,
        tempVirtualPoint: LatLng2,
        willCenter: Boolean
    ) {
        super.currentReplayVirtualPoint(index, point, extraPoint, tempVirtualPoint, willCenter)
        val l = translateLatLng(tempVirtualPoint)
        // When willCenter is false, the last vertex is replaced instead of appended. For example,
        // [A, B, v1] followed by v2 gives [A, B, v2], so the line's tail follows the moving marker
        // without piling up in-between points.
        if (!willCenter)
            drawLineList.removeLastOrNull()

        l?.let { deviceMarker?.position = l }

        l?.let { drawLineList.add(it) }
        if (drawLineList.size >= 2)
            drawTextureLine = mapUtils.drawOrUpdateTextureLine(drawTextureLine, drawLineList)
    }

    /**
     * 拖动方向或角度 调整图片位置
     */
    override fun rotate(index: Int, angle: Float): Animator? {

        // Returns null, so no animation runs when there is no device marker yet.
        if (deviceMarker == null) {
            return null
        }
        //不需要动画 则直接返回 这里将索引赋值
        if (angle == Float.MAX_VALUE) {
            deviceMarker?.rotation = index.toFloat()
            return null
        }
        var angle = clockwiseToCounterClockwise(angle)
        //上次放置角度
        var lastRotate: Float = deviceMarker!!.rotation
        var differenceRotate: Float = Math.abs(angle - lastRotate)

        var fromDegrees: Float
        var toDegrees: Float

        //差值大于180,则需要转角,如300->60
        if (differenceRotate > 180) {
            if (angle > lastRotate) {
                fromDegrees = lastRotate + 360
                toDegrees = angle
            } else {
                fromDegrees = lastRotate
                toDegrees = angle + 360
            }
        } else {
            fromDegrees = lastRotate
            toDegrees = angle
        }

        // The gap is the raw difference before wrapping, so 350→5 counts as 345 and gets 250 ms.
        var duration: Long =
            when (differenceRotate.toInt()) {
                in 0 until 6 -> 1
                in 6 until 11 -> 100
                else -> 250
            }


        // Turns under 10 degrees snap at once. The 1 ms case is therefore never animated; only a
        // gap of exactly 10 uses 100 ms, and 11 or more uses 250 ms.
        if (differenceRotate < 10) {
            deviceMarker?.rotation = angle
            return null
        }

        // The animator is returned unstarted; the caller decides when to start it.
        val valueAnimator =
            ValueAnimator.ofFloat(fromDegrees, toDegrees)
        valueAnimator.duration = duration
        valueAnimator.addUpdateListener {
            val value = it.animatedValue as Float
            deviceMarker?.rotation = value
        }
        return valueAnimator

    }

    //触发第一个点的位置 处理初始化工作
    override fun firstPoint(index: Int, point: LatLng2?) {
        super.firstPoint(index, point)
        // Clears everything left from an earlier run before drawing the start marker, then zooms
        // to the first point at defaultZoom.
        drawLineList.clear()
        resetV2()
        resetDevice()
        drawBeginMarker(index)

        mapUtils.moveCameraZoomTo(translateLatLng(point), defaultZoom, true)

    }

    //触发最后一个点的位置 告知设备已经运动到最后一个点
    override fun lastPoint(index: Int, point: LatLng2?) {
        super.lastPoint(index, point)
        // drawEndMarker ignores any index before the last one.
        drawEndMarker(translateLatLng(point), index)

    }

    //监听回放状态
    override fun replayStatus(status: Boolean) {
        super.replayStatus(status)
    }

    //回放到当前点
    override fun currentReplayPoint(
        index: Int,
        point: LatLng2?,
        extraPoint: LatLng2?,
        cameraPoint: LatLng2?
    ) {
        super.currentReplayPoint(index, point, extraPoint, cameraPoint)
        // Creates the device marker only on the first call; later calls leave it where it is.
        drawDeviceMarker(translateLatLng(point))
        // The camera follows only when the camera point goes off screen.
        if (!mapUtils.pointIsOnscreen(translateLatLng(cameraPoint)))
            mapUtils.moveCamera(translateLatLng(cameraPoint), 1)
        //绘制轨迹
        translateLatLng(point)?.let { drawLineList.add(it) }

        //拖动时不进入
        drawStopPointV2(index, false)


    }

    //按序号缓存停留点marker
    private fun drawStopPoint(point: PointInfo2, index: Int) {
        // index is the running stay-point number, not the list position. For example, the third
        // stay point gets tag "tag_stay_marker_3".
        var markerTag = TAG_STAY_MARKER + "_" + index

        val view = getStayPointView(index)
        if (null == view)
            return
        // Only points whose stayFlag is "1" get a marker; getStayPointView is still called for the
        // others.
        if (point.stayFlag == "1") {
            // Writes the sequence number back into the shared PointInfo2, so its info view can
            // show it.
            point.tempNumber = index
            val marker =
                mapUtils.drawOrUpdate(
                    cacheStayPointMap[markerTag],
                    LatLng(point.lat, point.lng),
                    mapUtils.getBitmapDescriptor(view),
                    true,
                    markerTag
                )
            // The z-index equals the sequence number, so later stay points draw above earlier
            // ones.
            marker?.zIndex = index.toFloat()
            cacheStayPointMap[markerTag] = marker
            // Lets the click listener find this point by the marker's own tag.
            cacheMap[markerTag] = point
        }
    }

    //true 重新绘制可拖动marker
    private fun drawStopPointV2(index: Int, willClear: Boolean) {
        val data = replayList
        if (data.isEmpty()) {
            return
        }
        // Rebuilds the numbering from scratch for points before index. For example, stay flags at
        // 2, 5 and 7 with index 6 give markers 1 and 2 for points 2 and 5.
        if (willClear) {
            for (item in stopPointMarkers)
                item.remove()
            number = 0
            for (item in 0 until index) {
                if (data[item].stayFlag == "1")
                    drawStopPoint(data[item], ++number)
            }
        } else {
            // During normal playback, each stay point reached gets the next number.
            if (data[index].stayFlag == "1") {
                drawStopPoint(data[index], ++number)
            }
        }
    }

    private var stopPointMarkers = ArrayList<Marker>()

    /** 在指定点[point]创建DeviceMarker */
    private fun drawDeviceMarker(point: LatLng?) {
        point?.run {
            if (deviceMarker == null)
                deviceMarker = mapUtils.drawOrUpdate(
                    deviceMarker,
                    this,
                    mapUtils.getBitmapDescriptor(getDeviceIcon()),
                    false,
                    TAG_MARKER_DEVICE
                )
        }
    }

    /**
     * A duration of 0 moves the camera without animation, which dragToProgress uses so the view
     * jumps straight to the dragged track.
     */
    private fun bestInMap(list: ArrayList<LatLng>, animationDuration: Int = 150) {
        mapUtils.pointBastInScreen(list).also {
            if (animationDuration != 0)
                mapUtils.cameraUpdate(it, animationDuration)
            else
                mapUtils.cameraUpdateWithNoAnim(it)
        }
    }

    override fun showBestInMap() {
        // Only fits the view while not replaying and once at least two vertices exist.
        if (!isStartedReplaying())
            if (drawLineList.size > 1) {
                bestInMap(drawLineList)
            }
    }


    /*** 将clockwise顺时钟转角度转为counterClockwise逆时钟角度*/
    fun clockwiseToCounterClockwise(clockwiseAngle: Float): Float {
        // Kotlin's % keeps the sign of the dividend, so -90 gives -90 and the +360 makes it 270.
        // For example, 725 gives 5; results lie in [0, 360).
        var internalAngle = clockwiseAngle % 360
        if (internalAngle < 0) {
            internalAngle += 360
        }
        return internalAngle
    }


    //绘制起点
    private fun drawBeginMarker(index: Int) {
        if (index < 0) {
            return
        }
        // Always placed on the first list point, whatever index is. Only a negative index skips
        // it.
        replayList.firstOrNull()?.let {
            run {
                val point = it.toLatLng()
                beginMarker = mapUtils.drawOrUpdate(
                    this.beginMarker,
                    LatLng(point.lat, point.lng),
                    mapUtils.getBitmapDescriptor(getStartPointResId()),
                    true,
                    TAG_BEGIN_MARKER
                )
                beginMarker?.zIndex = Float.MAX_VALUE
                // Lets a tap on the start marker look up its point for the info view.
                cacheMap[TAG_BEGIN_MARKER] = it
            }
        }
    }

    //绘制终点
    private fun drawEndMarker(point: LatLng?, index: Int) {
        // For a list of size 5, only index 4 draws. A track with one point never gets an end
        // marker.
        if (index < replayList.size - 1 || replayList.size <= 1) {
            return
        }
        point?.run {
            endMarker = mapUtils.drawOrUpdate(
                this@GoogleReplayHelper.endMarker,
                this, mapUtils.getBitmapDescriptor(getEndPointResId()), true, TAG_END_MARKER
            )
            endMarker?.zIndex = Float.MAX_VALUE
            // The marker is placed at the given position, but its info comes from the last list
            // item.
            cacheMap[TAG_END_MARKER] = replayList.last()
        }
    }


    /** 绘制单个停留点[point] */
    private fun drawSingleStayPoint(point: PointInfo2?, index: Int) {
        point?.run {
            if (stayFlag != "1")
                return
            point.tempNumber = index
            stayMarker =
                mapUtils.drawOrUpdate(
                    stayMarker,
                    LatLng(lat, lng),
                    mapUtils.getBitmapDescriptor(getStayPointResId()),
                    true,
                    TAG_STAY_MARKER
                )
            stayMarker?.zIndex = Float.MAX_VALUE
            cacheMap[TAG_STAY_MARKER] = point
        }
    }

    //放置结束后刷新 实时地图信息
    override fun dragToProgress(index: Int, point: LatLng2?, angle: Int) {
        super.dragToProgress(index, point, angle)
        deviceMarker?.rotation = angle.toFloat()
        // Clears the line and markers before redrawing them for the new position; the device
        // marker is kept and moved.
        resetV2()
        val newPoint: LatLng? = point?.let { translateLatLng(point) }
        newPoint?.let { deviceMarker?.position = it }
        // 多个点才启动
        if (replayList.size > 1) {
            //绘制拖动轨迹
            drawDragTextureLine(index)
            // 回放中直接移动到该点，否则显示整条轨迹
            if (isStartedReplaying()) {
                point?.let { mapUtils.moveCameraWithNoAnim(LatLng(it.lat, it.lng)) }
            } else {
                bestInMap(drawLineList, animationDuration = 0)
            }
            drawBeginMarker(index)
            drawEndMarker(newPoint, index)
            // Stay points before index are renumbered and redrawn. resetV2 already removed the old
            // markers and cleared cacheStayPointMap, so new markers are created.
            drawStopPointV2(index, true)
        } else {
            // Reached with zero or one point. With zero points there is nothing to draw or move
            // to.
            val beginPoint = replayList.singleOrNull()
            beginPoint?.let {
                drawSingleStayPoint(it, -1)
                // 移动到该点，使用默认比例尺
                mapUtils.moveCameraZoomTo(
                    LatLng(it.lat, it.lng), defaultZoom
                ) {}
            }
        }

    }

}
