/*
 * Plays back a list of timestamped track points, moving a marker from each point to the next with
 * an animation or instantly, and reports each step to a ReplayCallback. playIndex is the central
 * step: in mode 1 it starts animateMove, whose end handler calls playIndex(index + 1), so playback
 * chains until the last point or until stopped is set. currentIndex, stopped and animatorSet are
 * shared by every control method, and a new segment only starts while animatorSet is null. When a
 * segment is cancelled, the StartPointCache keeps the position it reached, so a restarted segment
 * can continue from there. Seeking by time uses a binary search over gpsTime, which relies on the
 * list being sorted by time.
 */
package map.route

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.animation.LinearInterpolator
import app.geo2.LatLng2
import app.geo2.LatLngUtils
import app.geo2.PointInfo2
import app.geo2.StartPointCache
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.ObjectRef
import replay.ReplayCallback
import com.blankj.utilcode.util.TimeUtils

class ReplayHelper(private val mContext: Context) {
    private var debugEnabled = false

    private var options = FlagHolder()
    private var speed = 1f
    /**
     * Milliseconds per metre at speed 1. For example, 5 gives 500 ms for a 100 m segment, before
     * the 200 ms floor and the calculator's ratio are applied.
     */
    private var baseDuration = 5L // 基准时长

    // 起始点缓存
    private var calculator =StartPointCache()
    // 核心字段
    private var replayList = ArrayList<PointInfo2>()

    /**
     * Index of the point the current or last segment starts from; resume restarts from it.
     */
    private var currentIndex = 0
    private var listener: ReplayCallback? = null
    private var stopped = false
    /**
     * Value of stopped captured by pause, so resumeIfNotPaused only restarts playback that was
     * running before the pause.
     */
    private var wasStopped = false

    private var totalMileage = true  // 默认显示总里程
    /**
     * Number of update frames in the current segment; it is reset when the segment's animator
     * starts.
     */
    private var executionCount = 0 // 用于跟踪动画执行次数

    //1：动画完成后才继续下一帧；其他：无动画瞬间移动
    private var replayMode = 1
    /**
     * Non-null while a segment is in progress; animateMove refuses to start another until it is
     * cleared.
     */
    private var animatorSet: AnimatorSet? = null
    private val logTag = "ReplayHelper"
    fun setReplayMode(integer: Int?) {
        replayMode = integer ?: replayMode
    }

    /**
     * Always stops playback first, so the jump shows the point but stays paused until resume.
     * Because stopped is then true, animateMove only reports the position and does not move.
     */
    fun dragTo(n: Int) {
        currentIndex = n
        stopAnimation()
        val item = getReplayItem(n)
        val i = item?.course?.toInt() ?: 0
        listener?.dragToProgress(n, item?.toLatLng(), i)
        playIndex(n)
    }

    fun seekToTime(time: Long, firstPoint: Boolean) {
        currentIndex = findIndex(time)
        // With firstPoint true, the running animation is not cancelled. If a segment is still in
        // progress, animateMove finds animatorSet set and stops playback anyway.
        if (!firstPoint) {
            stopAnimation()
        }
        val item = getReplayItem(currentIndex)
        val i = item?.course?.toInt() ?: 0
        listener?.dragToProgress(currentIndex, item?.toLatLng(), i)
        playIndex(currentIndex)
    }


    fun setBaseDuration(duration: Long) {
        baseDuration = duration
        // While playing, the segment is cancelled and restarted so the new duration takes effect.
        // The cancel caches how far the marker got, so the segment does not restart from its
        // beginning.
        if (!stopped) {
            stopAnimation()
            resume()
        }
    }


    fun stopAnimation() {
        stopped = true
        animatorSet?.apply {
            cancel()
        }
        animatorSet = null
        listener?.replayStatus(stopped)
    }

    fun resume() {
        // stopAnimation left stopped true, so it must be cleared before playIndex or animateMove
        // would only stop again.
        stopped = false
        playIndex(validIndex(currentIndex))
    }

    fun pause() {
        // Captures the state before stopAnimation overwrites it. Pausing an already stopped replay
        // therefore leaves wasStopped true.
        wasStopped = stopped
        stopAnimation()
    }


    fun playIndex(n: Int) {
        if (n >= 0 && n < replayList.size) {
            val replayItem = replayList[n]
            currentIndex = n
            listener?.replayProgress(n)

            //计算插值，要用到下一个位置的点信息
            val nextItem = replayList.getOrNull(n + 1)
            // Mode 1 chains segments through the animation end handler. Other modes move once per
            // call and rely on the caller to advance.
            if (replayMode == 1) {
                // There is no next point to animate toward, so the last index reports lastPoint
                // and ends playback.
                if (n >= replayList.size - 1) {
                    ReplayHelper2.INSTANCE.printBanner("已经播放到最后一个数据了,当前=>" + n + "  总=>" + replayList.size, debugEnabled)
                    listener?.lastPoint(n, replayItem.toLatLng())
                    stopAnimation()
                    return
                }
                //第一个点时通知回调
                if (currentIndex == 0 && !stopped) {
                    listener?.firstPoint(n, replayItem.toLatLng())
                }
                //开启动画
                animateMove(
                    replayItem.toLatLng(),
                    nextItem?.toLatLng(),
                    nextItem?.course?.toInt() ?: 0,
                    n
                )
            } else {
                // Unlike mode 1, this path stops but still falls through to moveInstant for the
                // last point, with a null next position.
                if (n >= replayList.size - 1) {
                    ReplayHelper2.INSTANCE.printBanner("已经播放到最后一个数据了,当前=>" + n + "  总=>" + replayList.size, debugEnabled)
                    listener?.lastPoint(n, replayItem.toLatLng())
                    //在这里暂停一下
                    stopAnimation()
                }
                //第一个点时通知回调
                if (currentIndex == 0 && !stopped) {
                    listener?.firstPoint(n, replayItem.toLatLng())
                }

                moveInstant(
                    replayItem.toLatLng(),
                    nextItem?.toLatLng(),
                    replayItem.course.toInt(),
                    n
                )
            }
        } else {
            // Out-of-range indexes end playback. These include -1 from findIndex when the time is
            // null.
            ReplayHelper2.INSTANCE.printBanner("索引越界", debugEnabled)
            stopAnimation()
        }
    }


    fun startWithGpsTime(time: Long?) {
        stopped = false
        // A null time gives -1, which playIndex treats as out of range.
        val n = findIndex(time)
        log(
            logTag,
            "找到下标 startWithGpsTime :  " + n + "   时间戳为:" + time?.let { TimeUtils.millis2String(it) } + "  , 数据总量为:" + replayList.size
        )
        playIndex(n)
    }

    fun resumeIfNotPaused() {
        if (!wasStopped) resume()
    }

    // 带动画移动
    @SuppressLint("Recycle")
    fun animateMove(startPosition: LatLng2?, toPosition: LatLng2?, courseValue: Int, index: Int) {
        val disableAnimation: Boolean
        if (startPosition != null && toPosition != null) {
            // The value of 100 set below is replaced unconditionally by the calculation at 185.
            var duration = 0L
            var distance = DistanceCalculator.INSTANCE.distanceMeters(startPosition, toPosition)
            //两个位置完全一致时执行动画没有意义，但点仍然处理
            disableAnimation = LatLngUtils.isSamePoint(startPosition, toPosition)

            if (disableAnimation) {
                log(logTag, "动画不执行，原因为=>开始点结束点位置一致")
            }
            log(logTag, "--------------------------------------------")
            log(logTag, "--------------------------------------------")
            log(logTag, "--------------------------------------------")
            log(logTag, "距离为$distance")
            if (distance >=500) {
                duration = 100L
            }

            // Duration scales with distance and falls with speed. For example, 30 m at speed 1 and
            // base 5 gives 150 ms, raised to 200; 100 m gives 500 ms.
            duration = (distance / speed * baseDuration).toLong()
            if (duration < 200) duration = 200
            // Scaled by the calculator's ratio for this segment before the animator uses it.
            duration = (duration * calculator.calcRatio(index, startPosition, toPosition)).toLong()
            // 从缓存中取起始点
            val currentVirtualPos = calculator.resolveStartPoint(index, startPosition)
            listener?.currentReplayPoint(index, startPosition, toPosition, currentVirtualPos)
            //新的状态
            listener?.replayStatus(stopped)
            if (!stopped) {
                //没有动画执行时才执行
                if (animatorSet == null) {
                    val isFirstPoint = BooleanRef()
                    isFirstPoint.element = true
                    var valueAnimator = ValueAnimator()
                    val finalDuration = duration
                    // Holds the latest interpolated position. The update handler writes it, and
                    // the cancel handler reads it to cache where the marker stopped.
                    val newPos = ObjectRef<LatLng2?>()
                    newPos.element = startPosition

                    // Interpolation runs from the resolved start, while callbacks still receive
                    // the segment's original endpoints.
                    valueAnimator.setObjectValues(currentVirtualPos, toPosition)
                    valueAnimator.setEvaluator(LatLngEvaluator2())
                    valueAnimator.addUpdateListener { animation ->
                        onAnimationUpdate(
                            newPos,
                            this,
                            index,
                            startPosition,
                            toPosition,
                            isFirstPoint,
                            animation
                        )
                    }

                    //处理动画开始、结束与取消
                    valueAnimator.addListener(object : Animator.AnimatorListener {
                        //动画启动的时候重置计数
                        override fun onAnimationStart(animation: Animator) {
                            // Keeps frame counts per segment; every update frame increments the
                            // count.
                            executionCount = 0
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            //取消安全
                            animation.removeAllListeners()
                            log(
                                logTag, "动画结束，执行次数=> " + executionCount + "，动画执行时间=>" + finalDuration + ",两点距离为=>" + distance +
                                        "  当前地图zoom=>"
                            )
                            listener?.virtualPointEnd(index)
                            // Must be cleared before advancing, because animateMove only starts a
                            // new segment while animatorSet is null.
                            animatorSet = null
                            //完成了继续播放
                            if (!stopped) {
                                // stopAnimation sets stopped before cancelling, so a cancelled
                                // segment never chains to the next point.
                                playIndex(index + 1)
                            }
                        }

                        override fun onAnimationCancel(animation: Animator) {
                            //取消安全
                            animation.removeAllListeners()
                            //缓存当前位置
                            calculator.cacheStartPoint(index, startPosition, newPos.element)
                            listener?.replayCancel(index)
                        }

                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                    valueAnimator.setInterpolator(LinearInterpolator())
                    valueAnimator.setDuration(finalDuration)

                    // 旋转动画与位移动画组合
                    animatorSet = AnimatorSet()
                    val getAnimators: ArrayList<Animator> = arrayListOf<Animator>()
                    if (!disableAnimation) {
                        val tempCourse: Float? =
                            computeRotation(startPosition, toPosition).let { if (it == Float.MAX_VALUE) null else it }

                        if (tempCourse != null) {
                            listener?.rotate(courseValue, tempCourse)?.let { it1 ->
                                getAnimators.add(
                                    it1
                                )
                            }
                        }

                    } else {
                        // For coincident points, only the given course is applied, unless it
                        // carries the Int.MAX_VALUE marker.
                        if (courseValue != Int.MAX_VALUE) {
                            listener?.rotate(courseValue, Float.MAX_VALUE)
                        }
                    }

                    // 添加位移动画
                    getAnimators.add(valueAnimator)

                    // When the flag is set, rotation and movement run together, with movement
                    // delayed 50 ms. Otherwise rotation finishes before movement begins.
                    if (options.isEnabled) {
                        valueAnimator.startDelay = 50
                        animatorSet?.apply {
                            playTogether(getAnimators)
                        }
                    } else {
                        animatorSet?.apply {
                            playSequentially(getAnimators)
                        }
                    }

                    animatorSet?.start()
                } else {
                    // A segment is still in progress, so starting another would overlap; playback
                    // is stopped instead.
                    ReplayHelper2.INSTANCE.printBanner("意外结束", debugEnabled)
                    stopAnimation()
                }
            } else {
                ReplayHelper2.INSTANCE.printBanner("停止播放", debugEnabled)
                stopAnimation()
            }
        } else {
            log(
                logTag,
                "动画不执行，原因为: startPosition存在=>" + (startPosition != null) + " ,toPosition存在=>" + (toPosition != null)
            )
            // No segment starts here and nothing calls playIndex again, so the chain ends without
            // changing stopped.
            listener?.errorEnd(
                0,
                "动画不执行，原因为: startPosition存在=>" + (startPosition != null) + " ,toPosition存在=>" + ((toPosition) != null)
            )
        }
    }

    /**
     * Only indexes that still have a next point are kept. For example, with 10 points index 8
     * stays 8, while 9 or -1 become 0, so resuming at the end restarts from the first point.
     */
    fun validIndex(i: Int): Int = if (i in 0..<replayList.size - 1) i else 0

    fun clearReplay() {
        animatorSet?.apply {
            removeAllListeners()
        }
        animatorSet = null
        release()
        replayList.clear()
    }


    // ---------------- 二分查找 ----------------

    // 将 gpsTime 归一化为秒（自动识别毫秒）
    private fun normalizeTimestamp(time: Long?): Long {
        if (time == null) return 0
        // Zero and negative values are returned unchanged.
        if (time <= 0) return time
        // 13 位或更多数字按毫秒到秒转换
        return if (time.toString().length >= 13) time / 1000 else time
    }

    /**
     * Returns the last index whose time is at or before the target. For example, with times [10,
     * 20, 30], target 25 gives 1, and target 5 or an empty list gives startZeroIndex.
     */
    private fun binarySearchIndex(list: List<PointInfo2>, targetTime: Long?, startZeroIndex: Int): Int {
        if (targetTime == null) return -1
        var low = 0
        var high = list.size - 1
        var result = startZeroIndex

        while (low <= high) {
            val mid = (low + high) / 2
            val currentTimeNormalized = normalizeTimestamp(list[mid].gpsTime)
            val targetTimeNormalized = normalizeTimestamp(targetTime)

            if (currentTimeNormalized <= targetTimeNormalized) {
                result = mid  // 更新结果
                low = mid + 1  // 继续搜索右半部分
            } else {
                high = mid - 1
            }
        }
        return result
    }

    fun getExecutionCount(): Int = executionCount

    /**
     * Returns the internal list itself, so callers that change it change the replay data.
     */
    fun getReplayList(): ArrayList<PointInfo2> = replayList

    fun findIndex(targetTime: Long?, binarySearch: Boolean = true, startZeroIndex: Int = 0): Int {
        // 如果启用 binarySearch，则使用二分查找，否则使用普通查找
        return if (binarySearch) {
            binarySearchIndex(getReplayList(), targetTime, startZeroIndex)
        } else {
            // 遍历查找
            var count = 0
            var foundIndex = -1

            // 使用一个标志来表示是否已找到目标时间的点
            var found = false

            for (item in getReplayList()) {
                val normalizedTarget = normalizeTimestamp(targetTime)
                val normalizedCurrent = normalizeTimestamp(item.gpsTime)

                if (normalizedCurrent == normalizedTarget) {
                    foundIndex = count
                    found = true
                    // 找到后，跳过后续的遍历，直接退出
                    break
                }
                count++
            }

            // 如果没有找到，返回 -1
            if (!found) foundIndex = -1
            foundIndex
        }
    }

    fun getReplayItem(i: Int): PointInfo2? = replayList.getOrNull(i)

    // 计算旋转角度
    fun computeRotation(tagbeginLatLng: LatLng2?, tagendLatLng: LatLng2?): Float {
        val rotation = computeBearing(tagbeginLatLng, tagendLatLng)
        if (rotation == Float.MAX_VALUE) {
            return rotation
        }
        return (-rotation) + 90
    }

    private fun computeBearing(startPosition: LatLng2?, toPosition: LatLng2?): Float {
        if (startPosition == null || toPosition == null)return  Float.MAX_VALUE
        return CoordinateConverter2.INSTANCE.bearing(startPosition, toPosition)
    }

    // 瞬间移动（无动画模式）
    @SuppressLint("Recycle")
    fun moveInstant(startPosition: LatLng2?, toPosition: LatLng2?, currentCourse: Int, currentStep: Int) {
        if (startPosition == null) {
            log(
                logTag, "动画不执行，原因为: startPosition存在=>" + (false) + " " + "")
            listener?.errorEnd(
                0,
                "动画不执行，原因为: startPosition存在=>" + ((false)) + " }"
            )
            return
        }
        val disableAnimation = LatLngUtils.isSamePoint(startPosition, toPosition)
        if (disableAnimation) {
            log(logTag, "动画不执行，原因为=>开始点结束点位置一致")
        }
        listener?.currentReplayPoint(currentStep, startPosition, toPosition, startPosition)
        listener?.replayStatus(stopped)
        val tempPosition: LatLng2 = startPosition
        listener?.currentReplayVirtualPoint(currentStep, startPosition, toPosition, tempPosition, true)
        var tempCourse: Float = currentCourse.toFloat()
        //执行计算
        if (!disableAnimation) {
            // The computed rotation replaces the given course when a bearing exists. The rotate
            // result is not played here.
            computeRotation(startPosition, toPosition).let { if (it == Float.MAX_VALUE) null else it }?.let { optimalCourse ->
                tempCourse = optimalCourse
                listener?.rotate(tempCourse.toInt(), Float.MAX_VALUE)
            }

        } else {
            if (currentCourse != Int.MAX_VALUE) {
                listener?.rotate(currentCourse, Float.MAX_VALUE)
            }
        }
        log(logTag, "--------------------------------------------" + startPosition + "  " + toPosition + "  currentCourse=" + currentCourse + "  tempCourse=" + tempCourse + "  " + currentStep)
        log(logTag, "--------------------------------------------")
        log(logTag, "--------------------------------------------")
    }

    fun release() {
        stopAnimation()
        // Clears the point list while keeping the current totalMileage flag.
        setData(null, totalMileage)
        listener?.release()
    }

    /**
     * Output appears only when debugEnabled is set, and it uses the error level.
     */
    private fun log(logTag: String, s: String) {
        if (debugEnabled) {
            Log.e(logTag, s)
        }
    }

    fun reset() {
        stopAnimation()
        // Stops before rewinding, so a running segment cannot chain forward from the old index.
        currentIndex = 0
    }


    /**
     * A non-null set makes animateMove refuse to start segments until it is cleared.
     */
    fun setAnimatorSet(animatorSet: AnimatorSet?) {
        this.animatorSet = animatorSet
    }

    fun setListener(listener: ReplayCallback?) {
        this.listener = listener
        // Pushes the current points immediately, so a listener attached after setData still
        // receives them.
        this.listener?.setData(getReplayList())
    }

    fun setExecutionCount(count: Int) {
        executionCount = count
    }

    fun setData(list: MutableList<PointInfo2>?, totalMileage: Boolean) {
        this.totalMileage = totalMileage
        listener?.setTotalMileage(totalMileage)
        // Playback is stopped and rewound before the list is replaced. Elements are copied into
        // the helper's own list, so later changes to the caller's list do not affect it.
        reset()
        replayList.clear()
        list?.let { replayList.addAll(it) }
        this.listener?.setData(getReplayList())
    }

    companion object {
        /**
         * Runs on every animation frame; the helper is passed in explicitly because this function
         * is in the companion object.
         */
        private fun onAnimationUpdate(
            newPos: ObjectRef<LatLng2?>,
            helper: ReplayHelper,
            index: Int,
            start: LatLng2?,
            end: LatLng2?,
            isFirstPoint: BooleanRef,
            animation: ValueAnimator
        ) {
            newPos.element = animation.animatedValue as LatLng2
            helper.executionCount++
            helper.listener?.cameraCheckCallback(
                (animation.duration * animation.animatedFraction).toLong(), newPos.element!!
            )
            helper.listener?.currentReplayVirtualPoint(
                index, start, end, newPos.element!!, isFirstPoint.element
            )
            // The flag is true only for the first frame of each segment, because every segment
            // creates a fresh BooleanRef.
            isFirstPoint.element = false
        }
    }

}
