/*
 * Animates one Google Maps marker through a queue of incoming positions, stretches a polyline
 * behind it, and pans the camera when the marker leaves the upper half of the view. Callers first
 * call init with the map and the camera helper, then setMarkers to choose the marker and course,
 * then addPoint to queue positions, and then startAnimation. Each target drives a ValueAnimator
 * interpolated by LatLngEvaluator. Its end callback, animalEnd, polls the next queued point and
 * animates again, so the queue is drained as a chain of animations. setIsStop(true) ends the
 * running animator and clears the queue and marker references, and every frame checks the stop
 * flag.
 */
package com.ww.tracknew.utils.map.google

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.animation.LinearInterpolator
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.ww.tracknew.utils.map.LatLngEvaluator
import com.ww.tracknew.utils.map.PointRorate
import com.ww.tracknew.utils.map.bean.PointInfo
import com.ww.tracknew.utils.map.google.utils.DistanceUtils
import com.ww.tracknew.utils.map.google.utils.NumberFormatUtils
import app.common.AppUtil
import app.geo.LatLng2
import app.geo.LatLngUtils.isSameLocation
import com.blankj.utilcode.util.ScreenUtils
import java.util.ArrayList
import java.util.LinkedList

class MapAnimalUtils {

    companion object {
        const val TAG = "MapAnimalUtils"
    }

    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * FIFO of pending targets: addPoint appends at the tail, and startAnimation and animalEnd poll
     * from the head.
     */
    private val animationQueue = LinkedList<PointInfo>()
    private var yfMapUtilsGoogle: YFMapUtilsGoogle? = null
    /**
     * Set true when an animation begins and reset only when animalEnd finds the queue empty;
     * startAnimation does nothing while it is true.
     */
    private var animationStarted = false

    private var googleMap: GoogleMap? = null

    private var marker: Marker? = null
    private var lastMarker: Marker? = null
    private var markerInfo: Marker? = null
    /**
     * Created once by drawLine from init; its points are replaced on every frame by drawNewLine.
     */
    var addPolyline: Polyline? = null
    /**
     * Course used by startAnimation for the first hop of a chain; Int.MAX_VALUE means no course,
     * so the rotation is left as it is.
     */
    private var currentCourse = 0
    private var lastCenterTime = 0L
    private var lastLatLng: LatLng2? = null
    var count = 0
    private var isStopAnimal = false
    private var valueAnimator: ValueAnimator? = null
    /**
     * Ascending fraction thresholds that initArea rebuilds for each animation and isNeedCenter
     * scans.
     */
    private var area: Array<Float?> = arrayOfNulls(10)
    /**
     * Flags parallel to area that mark slices whose camera check already ran, so each slice checks
     * at most once per animation.
     */
    private var centerTag: Array<Boolean?>? = null
    private var lastTag: String? = null
    private var isNeedScreenHalf = true
    /**
     * Grows by one start position per animation; the drawn line is rebuilt from it.
     */
    private val cachePointList = ArrayList<LatLng>()
    /**
     * The polyline's points: all cached starts plus one trailing point that loadDrawNewLine
     * replaces with the marker's animated position.
     */
    private val linePointList = ArrayList<LatLng>()

    init {
        setIsStop(false)
        animationQueue.clear()
        lastTag = ""
        for (i in area.indices) {
            area[i] = 0f
        }
    }

    /**
     * 添加新的轨迹点到动画队列，tag 与上一次不同时只记录 tag
     *
     * @return true 表示已加入队列
     */
    fun addPoint(lastLatLng: LatLng2?, lastTag: String?): Boolean {
        // A point is queued only when its tag equals the stored tag; a new tag is just stored and
        // its point dropped, e.g. stored "A", addPoint(p, "B") returns false, then addPoint(q,
        // "B") queues q.
        if (TextUtils.equals(this.lastTag, lastTag)) {
            this.lastLatLng = lastLatLng
            val info = PointInfo()
            // A null location still queues a PointInfo, with its coordinates left unset.
            if (lastLatLng != null) {
                info.lat = lastLatLng.lat
                info.lng = lastLatLng.lng
            }
            animationQueue.add(info)
            Log.e(TAG, "添加新点" + lastLatLng + "， 总数据为=>" + animationQueue.size)
            return true
        }
        this.lastTag = lastTag
        Log.e(TAG, "当前地图zoom,addPoint=>${googleMap?.cameraPosition?.zoom}")
        return false
    }

    /**
     * 绘制轨迹
     */
    private fun drawLine() {
        // Width is 4dp converted to pixels, and the line starts from whatever linePointList holds
        // at that moment.
        addPolyline = googleMap?.addPolyline(
            PolylineOptions()
                .width(AppUtil.dpToPx(4f).toFloat())
                .color(-11960342)
                .addAll(linePointList)
        )
    }

    private fun getRotate(start: LatLng2?, destination: LatLng2?): Int {
        var rotate = loadMarkerRotate(start, destination)
        if (rotate == Float.MAX_VALUE) {
            return Int.MAX_VALUE
        } else {
            // Turns the bearing into a marker rotation by negating it and adding 90, e.g. a
            // bearing of 30 gives 60 and 120 gives -30; the Int.MAX_VALUE sentinel passes through
            // when an end is null.
            return (-rotate + 90).toInt()
        }

    }

    /**
     * 根据前后点计算旋转角度
     *
     * @param from 起始点
     * @param to   终止点
     * @return 旋转角度的度数
     */
    private fun loadMarkerRotate(from: LatLng2?, to: LatLng2?): Float {
        var rotate = 0.0f
        if (from == null || to == null) {
            return Float.MAX_VALUE
        } else {
            rotate = PointRorate.rotation(from, to)
            // Rounds the bearing to whole degrees before it is used.
            rotate = NumberFormatUtils.format(rotate.toDouble(), 0).toFloat()
        }
        return rotate
    }

    /**
     * 动画完成
     *
     * @param marker   轨迹点
     * @param finalPoi 轨迹点最后一个位置
     */
    private fun animalEnd(marker: Marker, finalPoi: LatLng2, course: Int) {
        // Clearing the reference lets the next animateMarker build a fresh animator; while it is
        // held, animateMarker cancels instead of animating.
        valueAnimator = null
        // Empty queue: snap to the final point, lower the zIndex, apply the course, and recentre
        // the camera unless stopped.
        if (animationQueue.isEmpty()) {
            marker.zIndex = 1.0f
            animationStarted = false
            val lng = translateLatLng(finalPoi)
            loadDrawNewLine(marker, lng)
            if (course != Int.MAX_VALUE) {
                marker.setRotation(course.toFloat())
            }
            //动画结束后移动镜头到终点
            if (!isStopAnimal) {
                Log.e(TAG, "moveCamera: topostion       $finalPoi")
                yfMapUtilsGoogle?.cameraUpdate(CameraUpdateFactory.newLatLng(translateLatLng(finalPoi)), 100)
            } else {
                Log.e(TAG, "拦截结束动画1 ")
            }
        } else {
            if (isStopAnimal) {
                Log.e(TAG, "拦截结束动画2")
            } else {
                //继续一般执行动画的移动
                if (!pointOnScreenLocation(finalPoi)) {
                    Log.e(TAG, "moveCamera: toPosition2     $finalPoi")
                    yfMapUtilsGoogle?.cameraUpdate(CameraUpdateFactory.newLatLng(translateLatLng(finalPoi)), 100)
                }
            }
            //从队列中取值
            val poiInfo = animationQueue.pollFirst()
            animateMarker(marker, poiInfo?.latLng(), course)
        }
    }

    /**
     * 取消动画
     */
    private fun animalCancel(marker: Marker, finalPoi: LatLng2, course: Int) {
        // Cancellation snaps the marker to the target rather than leaving it partway along.
        marker.zIndex = 1.0f
        if (course != Int.MAX_VALUE) {
            marker.setRotation(course.toFloat())
        }
        marker.position = translateLatLng(finalPoi)
        Log.e(TAG, "动画被取消 当前地图zoom=>${googleMap?.cameraPosition?.zoom}")
        valueAnimator = null
    }

    /**
     * 用当前经纬度替换线条的最后一个点，并更新marker位置
     */
    private fun loadDrawNewLine(marker: Marker, lng: LatLng) {
        // animateMarker always adds a trailing point before any frame runs, so removeLast has a
        // point to drop.
        linePointList.removeLast()
        linePointList.add(lng)
        marker.position = lng
        markerInfo?.position = lng
        drawNewLine()
    }

    /**
     * 利用动画刷新线条路径
     */
    private fun drawNewLine() {
        // Does nothing when init was told not to add a polyline.
        addPolyline?.let { polyline ->
            polyline.setPoints(linePointList)
        }
    }

    fun setMarkerInfo(markerInfo: Marker?) {
        this.markerInfo = markerInfo
    }

    fun setIsNeedScreenHalf(isNeedScreenHalf: Boolean) {
        this.isNeedScreenHalf = isNeedScreenHalf
    }

    /**
     * 设置当前marker及旋转角度
     */
    @JvmOverloads
    fun setMarkers(
        marker: Marker?,
        course: Int? = Int.MAX_VALUE,
    ) {
        // Switching to a different marker stops the chain; setIsStop clears this.marker, which is
        // set again below, and isStopAnimal stays true until setIsStop(false).
        if (lastMarker != null && lastMarker != marker) {
            setIsStop(true)
        }
        // A null course keeps the previous course.
        if (course != null) {
            currentCourse = course
        }
        this.marker = marker
        lastMarker = marker
    }

    /**
     * 初始化工作区域
     */
    private fun initArea(i: Int = 20) {
        // Builds i evenly spaced thresholds from 0, e.g. i = 3 gives [0, 1/3, 2/3], and resets
        // centerTag; i = 0 gives empty arrays and so no camera checks.
        area = arrayOfNulls(i)
        for (j in 0 until i) {
            area[j] = 0f
        }
        for (j in 0 until i) {
            area[j] = 1f / i * j
        }
        centerTag = arrayOfNulls(i)
    }

    /**
     * 判断当前位置是否需要移动镜头
     */
    private fun isNeedCenter(fraction: Float, start: LatLng2, end: LatLng2) {
        // Uses the first threshold at or above the fraction, e.g. thresholds 0, 0.167 and 0.333
        // with fraction 0.2 pick index 2; fractions above the last threshold match none.
        for (i in area.indices) {
            val div = area[i] ?: 0f
            if (fraction <= div) {
                toCenter(i, div, fraction, start, end)
                break
            }
        }
    }

    /**
     * 移动地图到目标点
     */
    private fun toCenter(i: Int, div: Float, fraction: Float, start: LatLng2, end: LatLng2) {
        if (centerTag?.get(i) != true) {
            centerTag?.set(i, true)
            // Evaluates both the current point and the slice boundary; the camera recentres on the
            // current point if either is off screen or the boundary is in the lower half.
            val toPosition: LatLng2 = LatLngEvaluator().evaluate(fraction, start, end)
            val toPosition2: LatLng2 = LatLngEvaluator().evaluate(div, start, end)
            if (!pointIsOnscreen(toPosition2) || !pointIsOnscreen(toPosition) || !pointOnScreenLocation(
                    toPosition2
                )) {
                Log.e(TAG, "moveCamera: toCenter   $toPosition")
                yfMapUtilsGoogle?.cameraUpdate(CameraUpdateFactory.newLatLng(translateLatLng(toPosition)), 100)
            }
        }

    }

    /**
     * 判断地图点是否在屏幕内
     */
    private fun isPointInMapBounds(mGoogleMap: GoogleMap, latLng: LatLng): Boolean {
        return mGoogleMap.getProjection().getVisibleRegion().latLngBounds.contains(latLng)
    }

    /**
     * 判断地图点是否在屏幕内
     */
    private fun pointIsOnscreen(latLng: LatLng2?): Boolean {
        if (latLng != null) {
            // Returns false when no map is set or the point is null.
            googleMap?.let { return isPointInMapBounds(it, translateLatLng(latLng)) }
        }
        return false
    }

    /**
     * 判断地图点是否在屏幕上半部分 并且是仍然需要在屏幕显示的点
     */
    fun pointOnScreenLocation(latLng: LatLng2?): Boolean {
        if (!pointIsOnscreen(latLng)) return false
        // With isNeedScreenHalf set, a point at or below the vertical middle of the full screen
        // height counts as off screen, e.g. on a 2000 px screen y = 1000 fails.
        if (isNeedScreenHalf && latLng != null) {
            val latLog2Point = googleMap?.projection?.toScreenLocation(translateLatLng(latLng))
            val screenHeight = ScreenUtils.getScreenHeight()
            if (latLog2Point?.takeIf { it.y >= screenHeight / 2 } != null) {
                return false
            }
        }
        return true
    }

    fun translateLatLng(l: LatLng2) = LatLng(l.lat, l.lng)

    /**
     * 设置是否停止动画，停止时结束当前动画并清空队列
     */
    fun setIsStop(boolean: Boolean) {
        // The flag is set before end(), so the callbacks fired by end() already see the stopped
        // state; passing false only clears the flag.
        isStopAnimal = boolean
        if (boolean) {
            valueAnimator?.end()
            valueAnimator = null
            lastLatLng = null
            animationQueue.clear()
            lastLatLng = null
            marker = null
            markerInfo = null
        }
    }

    @JvmOverloads
    fun init(google: GoogleMap?, yfMapUtilsGoogle: YFMapUtilsGoogle?, isNeedAddPolyline: Boolean = true) {
        this.yfMapUtilsGoogle = yfMapUtilsGoogle
        googleMap = google
        // The polyline is created only once, and later init calls keep the existing one.
        addPolyline ?: run {
            if (isNeedAddPolyline) {
                drawLine()
            }
        }

    }

    /**
     * 动画未在执行时，从队列取出下一个点开始动画
     */
    fun startAnimation() {
        // Only one chain runs at a time; the marker and course come from setMarkers.
        if (!animationStarted) {
            val marker = this.marker
            val poiInfo = animationQueue.pollFirst()
            animateMarker(marker, poiInfo?.latLng(), currentCourse)
        }
    }

    /**
     * 计算旋转角度,并用动画呈现
     */
    fun animateMarker(marker: Marker?, toPosition: LatLng2?, course: Int) {
        // Without a marker or target, e.g. when polling an empty queue, the camera recentres on
        // the last point added instead.
        if (marker == null || toPosition == null) {
            Log.e(
                TAG,
                "动画不执行，原因为: marker存在=>" + (marker != null) + " ,toPosition存在=>" + (toPosition != null) + "," + marker?.getTag(),
            )

            lastLatLng?.let {
                Log.e(TAG, "moveCamera: animate$it")
                yfMapUtilsGoogle?.cameraUpdate(CameraUpdateFactory.newLatLng(translateLatLng(it)), 100)
            }

            return
        }
        /* 计算移动速度 */
        var speed = calculateSpeed()

        val startPosition = marker.position //开始位置的经纬度
        val startPoint = LatLng2(startPosition.latitude, startPosition.longitude) //开始位置的自定义经纬度
        val googleDistance = DistanceUtils.getGoogleDistance(startPoint, toPosition)

        // 起止点一致时角度不做变化
        var isSameRotate = false
        // When the start and end are the same, the rotation animation is skipped and the course is
        // applied directly.
        if (isSameLocation(startPoint, toPosition)) {
            isSameRotate = true
            Log.e(TAG, "动画不执行，原因为=>开始点结束点位置一致")
        }

        // Raises the marker above others during the move; animalEnd and animalCancel lower it to
        // 1.
        marker.zIndex = Float.MAX_VALUE

        animationStarted = true

        // Starts at A, then B, give line [A,A], then cache [A,B] and line [A,B,B]; the trailing
        // copy is the point that frames move.
        cachePointList.add(marker.position)
        linePointList.clear()
        linePointList.addAll(cachePointList)
        linePointList.add(marker.position)
        Log.e(
            TAG,
            "--------------------------------------------"
        )
        Log.e(
            TAG,
            "--------------------------------------------"
        )
        Log.e(
            TAG,
            "--------------------------------------------"
        )
        Log.e(TAG, "当前地图zoom=>${googleMap?.cameraPosition?.zoom}")
        Log.e(
            TAG,
            "开始新的动画,此时队列数据为-> " + animationQueue.size + "  ,设备号为=>" + marker.getTag() + "" + "  ,to=>" + toPosition + ",start=>" + startPoint
        )
        Log.e(
            TAG,
            "距离为$googleDistance"
        )
        //根据两点间距离设置速度
        if (googleDistance >= 500) {
            speed = 100L
        } else if (googleDistance <= 10) {
            speed = 10L
        }

        //初始化area, 触发中心判定
        initArea((speed / 1000 * 3).toInt())

        // 监听移动过程中位置变化
        if (valueAnimator == null) {
            valueAnimator = ValueAnimator()
            valueAnimator?.setObjectValues(startPoint, toPosition)
            valueAnimator?.setEvaluator(LatLngEvaluator())
            // Each frame either cancels on stop or runs the camera slice check and moves the
            // marker and the line tip.
            valueAnimator?.addUpdateListener { animation: ValueAnimator ->
                count++
                if (isStopAnimal) {
                    valueAnimator?.cancel()
                    valueAnimator = null
                } else {
                    val animatedPosition: LatLng2 = animation.animatedValue as LatLng2
                    val lng: LatLng = translateLatLng(animatedPosition)
                    isNeedCenter(animation.animatedFraction, startPoint, toPosition)
                    loadDrawNewLine(marker, lng)
                }
            }

            valueAnimator?.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    // The frame count resets per animation and is used only in the end log.
                    count = 0
                }

                override fun onAnimationEnd(animation: Animator) {
                    Log.e(
                        TAG,
                        "动画结束，执行次数=> $count，动画执行时间=>${speed},两点距离为=>$googleDistance"+"  当前地图zoom=>${googleMap?.cameraPosition?.zoom}"
                    )
                    // The end callback chains into animalEnd, which polls the next point.
                    animalEnd(marker, toPosition, course)
                }

                override fun onAnimationCancel(animation: Animator) {
                    animalCancel(marker, toPosition, course)
                }

                override fun onAnimationRepeat(animation: Animator) {}
            })
            // A linear interpolator keeps the marker moving at constant speed.
            valueAnimator?.interpolator = LinearInterpolator()
            valueAnimator?.setDuration(speed)

            //角度旋转动画
            val animatorSet = AnimatorSet()
            val animatorArrayList = ArrayList<Animator>()
            valueAnimator?.let { animatorArrayList.add(it) }
            if (!isSameRotate) {
                val rotate = getRotate(startPoint, toPosition)
                if (rotate != Int.MAX_VALUE) {
                    val objectAnimator =
                        ObjectAnimator.ofFloat(marker, "rotation", marker.rotation, rotate.toFloat())
                            .setDuration(500)
                    animatorArrayList.add(objectAnimator)
                }
            } else {
                if (course != Int.MAX_VALUE) {
                    marker.setRotation(course.toFloat())
                }
            }
            animatorSet.playTogether(animatorArrayList)
            animatorSet.start()
        } else {
            valueAnimator?.cancel()
            valueAnimator = null
        }
    }

    private fun calculateSpeed(): Long {
        // The queue size is measured after the current point was polled: 0–2 gives 10 s, 3–5 gives
        // 8 s, 6–10 gives 5 s, and more gives 2 s.
        return if (animationQueue.size <= 2) {
            10000L
        } else if (animationQueue.size <= 5) {
            8000L
        } else if (animationQueue.size <= 10) {
            5000L
        } else {
            2000L
        }
    }

    /**
     * Splits the segment into points from start (inclusive) toward end, spaced by the distance;
     * the end point itself is not added.
     */
    fun calculatePoint(start: LatLng2?, end: LatLng2?): ArrayList<LatLng2> {
        val executeTracks = ArrayList<LatLng2>()
        if (start == null || end == null) {
            return executeTracks
        }
        val startLatBound = start.latBound
        val startLngBound = start.lngBound
        val endLatBound = end.latBound
        val endLngBound = end.lngBound
        val startPoint = LatLng(startLatBound, startLngBound)
        val endPoint = LatLng(endLatBound, endLngBound)
        val googleDistance =
            DistanceUtils.getGoogleDistance(
                LatLng2(endPoint.latitude, endPoint.longitude),
                LatLng2(startPoint.latitude, startPoint.longitude)
            )
        // E.g. distance 300 gives 200 points, each step adding a 1.5/300 share of the span, so the
        // last point sits at 199/200 of the way.
        val pointNum = Math.floor(googleDistance / 1.5).toInt()
        if (pointNum >= 100) {
            //纬度的距离:
            val latitudeDistance: Double = (endLatBound - startLatBound) * 1.5 / googleDistance
            val longitudeDistance: Double = (endLngBound - startLngBound) * 1.5 / googleDistance
            for (i in 0 until pointNum) {
                val lat = NumberFormatUtils.format(
                    startLatBound + latitudeDistance * i,
                    6
                ).toDouble()
                val lng = NumberFormatUtils.format(
                    startLngBound + longitudeDistance * i,
                    6
                ).toDouble()
                executeTracks.add(LatLng2(lat!!, lng!!))
            }
        } else {//预估不足轨迹的添加方式
            // Under 100 steps, exactly 100 points spaced floor(distance/100) apart, e.g. distance
            // 90 gives spacing 0, so all points equal the start.
            val pointNum2 = 100
            val differNum: Double = Math.floor(1 * googleDistance / 100)
            //纬度的距离:
            val latitudeDistance: Double = (endLatBound - startLatBound) * differNum / googleDistance
            val longitudeDistance: Double = (endLngBound - startLngBound) * differNum / googleDistance
            for (i in 0 until pointNum2) {
                val lat = NumberFormatUtils.format(
                    startLatBound + latitudeDistance * i, 6
                ).toDouble()
                val lng = NumberFormatUtils.format(
                    startLngBound + longitudeDistance * i, 6
                ).toDouble()
                executeTracks.add(LatLng2(lat!!, lng!!))
            }
        }
        if (executeTracks.isEmpty()) {
            executeTracks.add(start)
            executeTracks.add(end)
        }
        return executeTracks
    }

    /**
     * 计算两点间的航向角
     */
    fun calcAngle(
        latitude1: Double,
        longitude1: Double,
        latitude2: Double,
        longitude2: Double,
    ): Double {
        // Math.sin and Math.cos take radians, so the inputs are used as radians; atan2 gives
        // -180..180 after the conversion to degrees.
        val lon = longitude2 - longitude1
        return Math.toDegrees(
            Math.atan2(
                Math.sin(lon) * Math.cos(latitude2),
                Math.cos(latitude1) * Math.sin(latitude2) - Math.sin(latitude1) * Math.cos(latitude2) * Math.cos(lon)
            )
        )
    }

    /**
     * @param zoomNum 等级数
     * 计算地图放大等级具体值
     */
    fun getOneScaleDistance(zoomNum: Double): Double {
        // The divisor doubles with each zoom level, e.g. zoom 0 divides by 256 and zoom 10 by
        // 262144.
        return 4.0075016686E07 / Math.pow(2.0, zoomNum + 8)
    }
}
