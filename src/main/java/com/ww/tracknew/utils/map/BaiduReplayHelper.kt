/*
 * Replays a recorded track on a Baidu map. setData fills replayList, and a replay driver in the
 * ReplayCallback base class then calls back with point indexes. The callbacks move one device
 * marker and grow a textured polyline from drawLineList. They also place start, end and numbered
 * stop markers, and keep the moving point near a focus spot that is centred horizontally and sits
 * at topHeight/2 + 100. Each drawn marker gets a tag, and its PointInfo2 is cached in cacheMap
 * under that tag, so the click listener can build the matching info window. firstPoint and
 * dragToProgress clear all map objects through resetV2 and redraw from replayList, so setData must
 * run before them.
 */
package com.ww.tracknew.utils.map

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Point
import android.os.Handler
import android.os.Looper
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapPoi
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.Polyline
import com.baidu.mapapi.model.LatLng
import com.ww.tracknew.utils.map.baidu.YFMapUtilsBaidu
import com.blankj.utilcode.util.ScreenUtils
import map.route.ReplayHelper2
import app.geo2.LatLng2
import app.geo2.PointInfo2
import replay.ReplayCallback
import kotlin.math.abs

/**
 * Des  地图播放帮助类
 */
abstract class BaiduReplayHelper(val mContext: Context, val googleMap: BaiduMap?) : ReplayCallback() {

    //回放点集合
    private var replayList = ArrayList<PointInfo2>()

    //地图操作
    private var mapUtils: YFMapUtilsBaidu = YFMapUtilsBaidu(mContext).apply {
        // The helper is built at construction with the same nullable map that the listeners below
        // attach to, so every draw call goes to that map.
        setMap(googleMap)
    }

    //实时定位点marker
    var marker: Marker? = null

    //屏幕顶部基准线
    private var topHeight = 0


    //开始点marker
    private var beginMarker: Marker? = null

    //结束点marker
    private var endMarker: Marker? = null

    //绘线
    private var drawTextureLine: Polyline? = null

    //停留点marker
    private var stayMarker: Marker? = null

    //信息窗marker
    private var infoWindowMarker: Marker? = null

    //绘线点集合
    private val drawLineList = ArrayList<LatLng>()


    /**
     * Timestamp of the last accepted camera check. cameraCheckCallback compares against it to
     * limit how often the camera is checked.
     */
    private var lastPlayTime = 0L


    //停留点
    private var number = 0
    private var stopPointMarkers = ArrayList<Marker>()

    /**
     * The tag constants are passed to the mapUtils draw calls, and the click listener compares
     * them with the "tag" string read from the marker's extraInfo.
     */
    private val TAG_BEGIN_MARKER = "begin_marker"
    private val TAG_END_MARKER = "end_marker"
    private val TAG_STAY_MARKER = "tag_stay_marker"
    private val TAG_MARKER_INFO = "TAG_MARKER_INFO"
    private val TAG_MARKER_DEVICE = "TAG_MARKER_DEVICE"
    /**
     * Keys are marker tags. The begin, end and single-stay entries are each overwritten on redraw.
     * Numbered stop points use keys of the form "tag_stay_marker_N", so in the click listener they
     * fall through to the final else branch.
     */
    private var cacheMap: HashMap<String?, PointInfo2> = HashMap()
    /**
     * Maps each stop-point key to its marker, so drawOrUpdate can reuse that marker when the same
     * stop number is drawn again. resetV2 removes and clears every entry.
     */
    private var cacheStayPointMap: HashMap<String, Marker?> = HashMap()
    private var defaultZoom = 18f

    init {
        // Every branch looks up the cached point by tag and draws the info window at the tapped
        // marker. It passes type 0 for stay or other points, 1 for the begin marker and 2 for the
        // end marker. The listener then returns true to consume the click.
        googleMap?.setOnMarkerClickListener { Marker ->
            var tag = Marker.extraInfo?.getString("tag");

            ReplayHelper2.INSTANCE.printBanner("$${cacheMap[tag]}", true)
            if (tag == TAG_STAY_MARKER) {
                var view = getStopPointViewInfo(cacheMap[tag], 0)
                if (view != null) {
                    //绘制信息窗口
                    infoWindowMarker =
                        mapUtils.drawOrUpdateMarkerInfo(infoWindowMarker, Marker.position, mapUtils.getMapIcon(view), TAG_MARKER_INFO)
                    // MAX_VALUE keeps the info window above the begin and stay markers (MAX-1),
                    // the end marker (MAX-11) and the device marker (MAX-100).
                    infoWindowMarker?.zIndex = Integer.MAX_VALUE
                }

                var point = getScreenPointOffset()
                Marker.position?.run {
                    // This is the same call point2Center makes, aiming the tapped marker at the
                    // focus spot.
                    mapUtils.pointTest(this, Point(ScreenUtils.getScreenWidth() / 2, topHeight / 2 + 100))
                }
            } else if (tag == TAG_END_MARKER) {
                // For the end marker, the drawing is posted to the main looper, so it runs after
                // the click callback has returned.
                Handler(Looper.getMainLooper()).post {
                    var tag2 = tag;
                    var view = getStopPointViewInfo(cacheMap[tag2], 2)
                    if (view != null) {
                        //绘制信息窗口
                        infoWindowMarker =
                            mapUtils.drawOrUpdateMarkerInfo(infoWindowMarker, Marker.position, mapUtils.getMapIcon(view), TAG_MARKER_INFO)
                        infoWindowMarker?.zIndex = Integer.MAX_VALUE
                    }
                    Marker.position?.run {
                        mapUtils.pointTest(this, Point(ScreenUtils.getScreenWidth() / 2, topHeight / 2 + 100))
                    }
                }

            } else if (tag == TAG_BEGIN_MARKER) {
                var view = getStopPointViewInfo(cacheMap[tag], 1)
                if (view != null) {
                    //绘制信息窗口
                    infoWindowMarker =
                        mapUtils.drawOrUpdateMarkerInfo(infoWindowMarker, Marker.position, mapUtils.getMapIcon(view), TAG_MARKER_INFO)
                    infoWindowMarker?.zIndex = Integer.MAX_VALUE
                }
                getScreenPointOffset().run {
                    Marker.position?.run {
                        mapUtils.pointTest(this, Point(ScreenUtils.getScreenWidth() / 2, topHeight / 2 + 100))
                    }
                }

            } else {
                var view = getStopPointViewInfo(cacheMap[tag], 0)
                if (view != null) {
                    //绘制信息窗口
                    infoWindowMarker =
                        mapUtils.drawOrUpdateMarkerInfo(infoWindowMarker, Marker.position, mapUtils.getMapIcon(view), TAG_MARKER_INFO)
                    infoWindowMarker?.zIndex = Integer.MAX_VALUE
                }

                getScreenPointOffset().run {
                    Marker.position?.run {
                        mapUtils.pointTest(this, Point(ScreenUtils.getScreenWidth() / 2, topHeight / 2 + 100))
                    }
                }

            }

            return@setOnMarkerClickListener true
        }

        // Any tap on the map itself dismisses the open info window.
        googleMap?.setOnMapClickListener(object : BaiduMap.OnMapClickListener {
            override fun onMapClick(lng: LatLng) {
                infoWindowMarker?.remove()
                infoWindowMarker = null
            }

            override fun onMapPoiClick(poi: MapPoi) {

            }
        })
    }


    //地图视角：最佳地图视野
    private fun bestInMap(list: ArrayList<LatLng>) {
        // The four values from getScreenPointOffset are passed in order as the margins for fitting
        // the list on screen.
        val offset = this.getScreenPointOffset()
        mapUtils.run {
            pointBastInScreen(list, offset[0], offset[1], offset[2], offset[3])
        }
    }

    //包含停留信息
    private fun drawBeginMarker(number: Int) {
        // A negative index skips drawing. Otherwise the marker is always placed at the first
        // replay point, whatever the index.
        if (number < 0) {
            return
        }
        (replayList.firstOrNull())?.run {
            toLatLng().run {
                beginMarker = mapUtils.drawOrUpdate(beginMarker, LatLng(this.lat, this.lng), mapUtils.getMapIcon(getStartPointResId()), true, TAG_BEGIN_MARKER)
                beginMarker?.zIndex = Integer.MAX_VALUE - 1
            }
            cacheMap[TAG_BEGIN_MARKER] = this
        }
    }

    /**
     * 绘制回放Marker
     */
    private fun drawDeviceMarker(bean: LatLng?) {
        if (bean != null) {
            // The device marker is created only once. Later calls only reapply its zIndex, and its
            // position is moved by currentReplayVirtualPoint and dragToProgress.
            if (null == marker) {
                marker = mapUtils.run {
                    drawOrUpdate(marker, bean, mapUtils.getMapIcon(getDeviceIcon()), false, TAG_MARKER_DEVICE)
                }
            }
            marker?.zIndex = Integer.MAX_VALUE - 100
        }
    }

    /**
     * Rebuilds the path from index 0 through number inclusive. For example, number 3 gives up to 4
     * points. A line is drawn only if at least 2 points remain.
     */
    private fun drawDragTextureLine(number: Int) {
        val list = replayList
        drawLineList.clear()
        drawTextureLine?.remove()

        for (i in list.indices) {
            if (number < i) {
                break
            }
            translateLatLng(list[i].toLatLng()).run {
                if (null != this) {
                    drawLineList.add(this)
                }
            }
        }
        if (drawLineList.size >= 2) {
            drawTextureLine = mapUtils.run {
                drawOrUpdateTextureLine(drawTextureLine, drawLineList, this.getMapIcon("icon_map_line.png"))
            }
        }
    }

    //包含停留信息
    private fun drawEndMarker(point: LatLng?, number: Int) {
        // The end marker appears only once the last index is reached. With 10 points, index 9
        // draws it and index 8 returns.
        if (number < replayList.size - 1) {
            return
        }

        if (replayList.size > 1) {
            point?.run {
                endMarker = mapUtils.drawOrUpdate(endMarker, this, mapUtils.getMapIcon(getEndPointResId()), true, TAG_END_MARKER)
                endMarker?.zIndex = Integer.MAX_VALUE - 11
                cacheMap[TAG_END_MARKER] = replayList.last()
            }
        }
    }

    //包含停留信息
    private fun drawSingleStayPoint(pointInfo: PointInfo2?, number: Int) {
        //停留点
        if (null != pointInfo && pointInfo.stayFlag == "1") {
            // The stop ordinal is stored on the point itself.
            pointInfo.tempNumber = number
            stayMarker = mapUtils.run {
                drawOrUpdate(stayMarker, LatLng(pointInfo.lat, pointInfo.lng), mapUtils.getMapIcon(getStayPointResId()), true, TAG_STAY_MARKER)
            }
            stayMarker?.zIndex = Integer.MAX_VALUE - 1
            cacheMap[TAG_STAY_MARKER] = pointInfo
        }
    }

    private fun drawStopPoint(pointInfo: PointInfo2?, number: Int) {
        // Each stop ordinal gets its own key, so stops 1, 2, 3 become separate markers instead of
        // replacing each other.
        var cacheKey = "${TAG_STAY_MARKER}_$number"
        val stayPointView = getStayPointView(number)
        if (null != stayPointView && pointInfo != null && pointInfo.stayFlag == "1") {
            pointInfo.tempNumber = number
            var marker = mapUtils.run {
                drawOrUpdate(cacheStayPointMap[cacheKey], LatLng(pointInfo.lat, pointInfo.lng), mapUtils.getMapIcon(stayPointView), true, cacheKey)
            }
            // The ordinal is used as zIndex, so later stops sit above earlier ones and below every
            // fixed marker.
            marker?.zIndex = number
            cacheStayPointMap[cacheKey] = marker
            cacheMap[cacheKey] = pointInfo
        }
    }

    //停留点
    private fun drawStopPointV2(index: Int, addAll: Boolean) {
        // With addAll, the code recounts stops from 0 and draws every stay point strictly before
        // index. Otherwise it checks only the point at index, which must lie within replayList.
        // For example, with stays at 2 and 5, addAll at index 6 draws them as stops 1 and 2, and a
        // later stay reached one by one becomes stop 3.
        var pointList = replayList
        if (pointList.isEmpty()) {
            return
        }

        if (addAll) {
            stopPointMarkers.forEach { it.remove() }
            number = 0
            for (i in 0 until index) {
                var item = pointList[i]
                if (item.stayFlag == "1") {
                    number++
                    drawStopPoint(item, number)
                }
            }
        } else {
            var currentPoint = pointList[index]
            if (currentPoint.stayFlag == "1") {
                number++
                drawStopPoint(pointList[index], number)
            }
        }
    }

    private fun point2Center(virtualPoint: LatLng?, animationDuration: Int = 100) {
        if (virtualPoint != null) {
            // The focus spot is (screenWidth/2, topHeight/2 + 100). With topHeight 600, that gives
            // a y of 400.
            mapUtils.pointTest(virtualPoint, Point(ScreenUtils.getScreenWidth() / 2, topHeight / 2 + 100), animationDuration)
        }
    }

    /**
     * Removes every map object this class draws, nulls its references, and restarts the stop
     * count, so the next draw calls create fresh markers.
     */
    private fun resetV2() {
        number = 0
        stopPointMarkers.forEach { it.remove() }
        beginMarker?.remove()
        endMarker?.remove()
        drawTextureLine?.remove()
        beginMarker = null
        endMarker = null
        drawTextureLine = null
        stayMarker?.remove()
        stayMarker = null
        infoWindowMarker?.remove()
        infoWindowMarker = null
        cacheStayPointMap.forEach { (_, stayPointMarker) ->
            stayPointMarker?.remove()
        }
        cacheStayPointMap.clear()
        marker?.remove()
        marker = null

        drawLineList.clear()
    }


    //顺时针角度转逆时针
    fun clockwiseToCounterClockwise(angle: Float): Float {
        // The result always lies in (0, 360]. For example, -90 becomes 270 after the modulo and
        // returns 90. 0 returns 360, and 450 returns 270.
        var clockwiseToCounterClockwise: Double
        //取模到0~360区间
        var mod = angle.toDouble() % 360
        if (mod < 0) {
            clockwiseToCounterClockwise = mod + 360.0
        } else {
            clockwiseToCounterClockwise = mod
        }

        clockwiseToCounterClockwise = 360 - clockwiseToCounterClockwise
        return clockwiseToCounterClockwise.toFloat()

    }

    override fun replayStatus(isRepaying: Boolean) {
        super.replayStatus(isRepaying)

    }

    /**
     * Clears old state before drawing the begin marker. Centring is delayed 100 ms, the same as
     * the zoom duration, so it runs on the zoomed camera.
     */
    override fun firstPoint(index: Int, point: LatLng2?) {
        super.firstPoint(index, point)
        drawLineList.clear()
        resetV2()
        drawBeginMarker(index)
        translateLatLng(point)?.run {
            mapUtils.zoomTo(defaultZoom, 100)
            Handler(Looper.getMainLooper()).postDelayed({
                point2Center(this)
            }, 100)
        }
    }

    override fun lastPoint(index: Int, point: LatLng2?) {
        super.lastPoint(index, point)
        drawEndMarker(translateLatLng(point), index)

    }

    override fun cameraCheckCallback(lastPlayTime: Long, tempVirtualPoint: LatLng2) {
        super.cameraCheckCallback(lastPlayTime, tempVirtualPoint)

        // When the incoming time is behind the stored one, the stored time restarts at 0, so the
        // check below passes again.
        if (this.lastPlayTime > lastPlayTime) {
            this.lastPlayTime = 0L
        }

        // The stored time is updated and the camera is checked only when this call comes at
        // least 150 after the stored time.
        if (lastPlayTime >= this.lastPlayTime + 150) {
            this.lastPlayTime = lastPlayTime
            var nextPoint = translateLatLng(tempVirtualPoint)
            // The camera re-centres only when the interpolated point is not reported as on screen
            // relative to the focus spot.
            val b = mapUtils.pointIsOnscreen(nextPoint, Point(ScreenUtils.getScreenWidth() / 2, topHeight / 2 + 100))
            if (!b) {
                point2Center(nextPoint, 50)
            }
        }
    }

    override fun currentReplayVirtualPoint(index: Int, tempPoint: LatLng2?, tempNextPoint: LatLng2?, tempVirtualPoint: LatLng2, addToList: Boolean) {
        super.currentReplayVirtualPoint(index, tempPoint, tempNextPoint, tempVirtualPoint, addToList)
        var tempVirtualPointL = translateLatLng(tempVirtualPoint)
        // When the point is not to be kept, the previous last entry is dropped first, so the
        // line's tail moves with the marker instead of growing. For example, [A, B, v1] with v2
        // becomes [A, B, v2].
        if (!addToList) {
            drawLineList.removeLastOrNull()
        }
        if (null != tempVirtualPointL) {
            marker?.position = tempVirtualPointL
            drawLineList.add(tempVirtualPointL)
        }

        // The polyline is redrawn on every interpolation step once at least two points exist.
        if (drawLineList.size >= 2) {
            drawTextureLine = mapUtils.run {
                drawOrUpdateTextureLine(drawTextureLine, drawLineList, this.getMapIcon("icon_map_line.png"))
            }
        }
    }

    override fun currentReplayPoint(index: Int, tempPoint: LatLng2?, tempNextPoint: LatLng2?, tempVirtualPoint: LatLng2?) {
        super.currentReplayPoint(index, tempPoint, tempNextPoint, tempVirtualPoint)
        // This creates the device marker on the first real point only. An existing marker is not
        // moved here.
        drawDeviceMarker(translateLatLng(tempPoint))

        var nextPoint = translateLatLng(tempVirtualPoint)
        val onScreen = mapUtils.pointIsOnscreen(nextPoint, Point(ScreenUtils.getScreenWidth() / 2, topHeight / 2 + 100))
        if (!onScreen) {
            point2Center(nextPoint)
        }

        var tempPointL = translateLatLng(tempPoint)

        if (null != tempPointL) {
            // Real points are always appended, so they stay in the line even when virtual points
            // are later swapped out.
            drawLineList.add(tempPointL)
        }
        // This checks only the reached point for a stay, and numbers it after the stops already
        // counted.
        drawStopPointV2(index, false)
    }

    override fun dragToProgress(index: Int, point: LatLng2?, rotation: Int) {
        super.dragToProgress(index, point, rotation)
        // Seeking rebuilds the whole drawing from scratch for the new index.
        resetV2()
        drawDeviceMarker(translateLatLng(point))

        translateLatLng(point)?.run {
            marker?.position = this
        }

        marker?.rotate = rotation.toFloat()
        if (replayList.size > 1) {
            drawDragTextureLine(index)
            // While replaying, the code only keeps the point on screen with a short 10 ms move.
            // When stopped, it fits the whole drawn path instead.
            if (isStartedReplaying()) {
                var nextPoint = translateLatLng(point)
                val onScreen = mapUtils.pointIsOnscreen(nextPoint, Point(ScreenUtils.getScreenWidth() / 2, topHeight / 2 + 100))
                if (!onScreen) {
                    point2Center(nextPoint, 10)
                }
            } else {
                bestInMap(drawLineList)
            }

            drawBeginMarker(index)
            drawEndMarker(translateLatLng(point), index)
            drawStopPointV2(index, true)

        }else{
            // With at most one point, singleOrNull yields that point or null. An empty list draws
            // nothing, and one point gets a stay marker with a zoomed, centred view.
            replayList.singleOrNull()?.run {
                drawSingleStayPoint(this,-1)

                mapUtils.zoomTo(defaultZoom, 100)

                Handler(Looper.getMainLooper()).postDelayed({
                    point2Center(LatLng(this.lat, this.lng))
                }, 100)
            }

        }
    }

    /**
     * This copies lat and lng as they are, with no coordinate conversion, and maps null to null.
     */
    fun translateLatLng(point: LatLng2?): LatLng? {
        if (point == null) {
            return null
        }

        return LatLng(point.lat, point.lng)
    }

    override fun rotate(rotate: Int, currentRotate: Float): Animator? {
        var mCurrentMarker = marker ?: return null

        // Float.MAX_VALUE means "no heading": the integer rotate is applied directly without
        // animation.
        if (currentRotate == Float.MAX_VALUE) {
            marker?.rotate = rotate.toFloat()
            return null
        }

        var endRotate = clockwiseToCounterClockwise(currentRotate)

        //起始角度
        var startRotate = marker!!.rotate

        //目标点和初始点角度差值
        var rotateDifference = abs(endRotate - startRotate)

        var virtualNumber = 0
        var endVirtualNumber = 0
        //大于180度虚拟角度
        if (rotateDifference > 180) {
            virtualNumber = if (endRotate > startRotate) {
                360
            } else {
                0
            }
            endVirtualNumber = if (endRotate > startRotate) {
                0
            } else {
                360
            }
        }

        //根据角度插值调整动画时间
        var animateTime = when (rotateDifference.toInt()) {
            in 0 until 6 -> {
                1L
            }
            in 6 until 11 -> {
                100L
            }
            else -> {
                250L
            }
        }



        //角度变换过小，直接设置角度，不做动画
        if (rotateDifference < 10) {
            marker?.rotate = endRotate
            return null
        }


        // The animator is returned unstarted, and each frame writes its value to the current
        // marker.
        return ValueAnimator.ofFloat(startRotate + virtualNumber, endRotate + endVirtualNumber).apply {
            duration = animateTime
            addUpdateListener {
                val rotate = it.animatedValue as Float
                marker?.rotate = rotate
            }
        }
    }

    override fun getData(): ArrayList<PointInfo2> {
        // This returns the live list, not a copy.
        return replayList
    }

    /**
     * Items are copied into the class's own list, so later add or remove calls on the caller's
     * list do not change replayList. A null list leaves it empty.
     */
    override fun setData(list: ArrayList<PointInfo2>?) {
        super.setData(list)
        replayList.clear()
        list?.run {
            replayList.addAll(this)
        }
    }

    override fun getItem(index: Int): PointInfo2? {
        // Out-of-range indexes return null instead of throwing.
        return if (index >= 0 && index < replayList.size) {
            replayList[index]
        } else null
    }

    override fun showBestInMap() {
        // Fitting happens only when replay is stopped and at least two line points exist.
        if (!this.isStartedReplaying() && drawLineList.size > 1) {
            bestInMap(drawLineList)
        }
    }


    override fun setMapType(isNormalMap: Boolean) {
        mapUtils.run {
            setMapType(isNormalMap)
        }
    }

    override fun setScreenPointOffset(data: Array<Int>) {
        // Only element 1 is kept, as topHeight for the focus spot, so the array needs at least two
        // entries.
        topHeight = data[1]
    }


    override fun release() {
        super.release()
        // Removes all drawn map objects when the replay ends.
        resetV2()
    }

}
