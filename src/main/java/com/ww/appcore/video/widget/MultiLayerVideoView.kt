/*
 * Arranges up to four child video players inside a flexbox grid and drives them as one unit,
 * switching between a multi-channel grid, a single enlarged channel and landscape full screen.
 * Sizes are computed once the view first has a nonzero size and again on each mode change;
 * layoutVideos posts the actual layout-param changes to the root layout. Each child reports its
 * playing status, readiness and progress back through callbacks set up in bindListeners. Those
 * reports are gathered in statusMap and readyMap and then handed to the listeners registered from
 * outside. currentVideoIndex, singleMode and maxVideoCount are the shared state that layout,
 * selection, muting and the listener payloads all read.
 */
package com.ww.appcore.video.widget

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.google.android.flexbox.FlexboxLayout
import com.ww.appcore.R
import com.ww.appcore.video.bean.VideoInfoBean
import player.VideoInterfaceCallback
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ScreenUtils
import window.FullScreenHelper

class MultiLayerVideoView : FrameLayout {
    private lateinit var flexboxLayout: FlexboxLayout

    private var rootLayout: View? = null

    private lateinit var viewList: MutableList<CustomItemVideoView>

    /**
     * Number of channels actually in use; slots at or above this index are hidden or shown empty,
     * and it bounds the index lists passed to listeners.
     */
    private var maxVideoCount = 4

    /**
     * 单选模式下，默认从第几个位置开始
     */
    private var currentVideoIndex = 0

    /**
     * Read by layout, selection, muting and status aggregation; setSingleMode also relays out,
     * while setDefaultSingleMode only stores the flag.
     */
    private var singleMode = false

    /**
     * 全屏控制
     */
    private var windowHelper: FullScreenHelper? = null

    /**
     * 宽高都有，且 >0 才会绘制
     */
    private var layoutReady: Boolean = false

    /**
     * Cached once, from the first nonzero size of rootLayout, and then reused as the portrait
     * parent size on every later layout.
     */
    private var cachedWidth = 0
    private var cachedHeight = 0

    /**
     * Kept so selectVideo can reapply the mute rule after the selected channel changes.
     */
    private var muteAll: Boolean = false

    private var translationYValue = 0f

    private var videoInterface: VideoInterfaceCallback? = null

    /**
     * Recomputed by updatePlayingState and passed, together with the three flags below, to
     * onVideoPlayStatusChangedListener.
     */
    private var allPlaying = false
    private var anyPlaying = false

    private var allPaused = false
    private var anyPaused = false

    constructor(context: Context) : super(context) {
        LayoutInflater.from(getContext()).inflate(R.layout.ipc_multilayer_video_view, this, true)
        initViews()
        bindListeners()
        // Runs layoutVideos once, on the first global layout pass where this view has a positive
        // width and height, then unregisters itself; layoutReady keeps a second pass from running
        // it again.
        viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (!layoutReady && width > 0 && height > 0) {
                    layoutReady = true
                    layoutVideos(maxVideoCount, singleMode, currentVideoIndex)
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.ipc_multilayer_video_view, this, true)
        initViews()
        bindListeners()
        viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (!layoutReady && width > 0 && height > 0) {
                    layoutReady = true
                    layoutVideos(maxVideoCount, singleMode, currentVideoIndex)
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        LayoutInflater.from(getContext()).inflate(R.layout.ipc_multilayer_video_view, this, true)
        initViews()
        bindListeners()
        viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (!layoutReady && width > 0 && height > 0) {
                    layoutReady = true
                    layoutVideos(maxVideoCount, singleMode, currentVideoIndex)
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }

    /**
     * 截取指定通道的当前画面
     */
    fun captureFrame(index: Int = currentVideoIndex, listener: (Bitmap?) -> Unit) {
        // The listener is called synchronously; an index outside the four slots gives it null.
        listener.invoke(viewList.getOrNull(index)?.captureFrame())
    }

    /**
     * 所有窗口 seekTo
     */
    fun seekAll(value: Int) {
        // Seeks every slot, including ones with no stream; the position is widened to Long for the
        // child API.
        for (videoView in viewList) {
            videoView.seekTo(value.toLong())
        }
    }

    fun setPlayStatus(play: Boolean, showIndexList: MutableList<Int>) {
        if (play) {
            // Before play(), every in-use channel index is marked with status 2 in statusMap; the
            // children may then overwrite it through their status callbacks.
            for (index in 0 until maxVideoCount) {
                statusMap[index] = 2
            }

            for (view in viewList) {
                view.play()
            }
        } else {
            for (videoView in viewList) {
                videoView.pause()
            }
        }

        // Single mode reports only the current channel as affected. Multi mode reports every
        // in-use index in the third argument when playing, or in the fourth when pausing, with the
        // other list empty.
        if (singleMode) {
            val allList = ArrayList<Int>()
            for (i in 0 until maxVideoCount) {
                allList.add(i)
            }
            onVideoPlayClickListener?.invoke(play, currentVideoIndex, mutableListOf(currentVideoIndex), allList)
        } else {
            val allList = ArrayList<Int>()
            for (i in 0 until maxVideoCount) {
                allList.add(i)
            }

            onVideoPlayClickListener?.invoke(play, currentVideoIndex,
                if (play) allList else emptyList(),
                if (play) emptyList() else allList)
        }
    }

    fun toggleFullScreen() {
        // Full screen is judged from the activity's requested orientation, so the toggle flips
        // between landscape and portrait.
        setFullScreenMode(!isLandscape)
    }

    fun toggleSingleMode() {
        setSingleMode(!singleMode)

        val previewList = ArrayList<Int>()
        // After the switch to single mode, the current channel is listed for preview unless its
        // status is 3, and the other known channels are passed as the second list.
        if (singleMode) {
            val status = statusMap[currentVideoIndex]
            if (status == null || status != 3) {
                previewList.add(currentVideoIndex)
            }
            onVideoPlayVideoViewChangeListener?.invoke(
                currentVideoIndex, false,
                previewList, statusMap.keys.filter { it != currentVideoIndex }
            )
        } else {
            // Back in multi mode, with no status yet recorded, every in-use index is previewed;
            // otherwise each recorded channel whose status is not 3 is.
            if (statusMap.isEmpty()) {
                for (index in 0 until maxVideoCount) {
                    previewList.add(index)
                }
            } else {
                statusMap.onEach { (index, status) ->
                    if (status != 3) {
                        previewList.add(index)
                    }
                }
            }

            onVideoPlayVideoViewChangeListener?.invoke(
                currentVideoIndex, true,
                previewList, emptyList()
            )
        }

        updatePlayingState()
    }

    private fun layoutVideos(maxVideoCount: Int, singleMode: Boolean, currentIndex: Int) {
        val activity = activity

        // The FullScreenHelper is created lazily on the first layout that runs inside an Activity,
        // and it is reused after that.
        if (windowHelper == null && activity != null) {
            windowHelper = FullScreenHelper(activity.window)
            windowHelper!!.refreshVisibility()
        }

        // The width and height are captured separately, so a dimension that was zero on the first
        // try stays zero for as long as the other is cached.
        if (cachedWidth == 0 && cachedHeight == 0 && rootLayout != null) {
            if (rootLayout!!.width > 0) {
                cachedWidth = rootLayout!!.width
            }

            if (rootLayout!!.height > 0) {
                cachedHeight = rootLayout!!.height
            }
        }

        var parentWidth = cachedWidth
        var parentHeight = cachedHeight
        val isLandscape = this.isLandscape

        // In landscape the screen size replaces the cached portrait size.
        if (isLandscape) {
            parentWidth = ScreenUtils.getScreenWidth()
            parentHeight = ScreenUtils.getScreenHeight()
        }

        // 默认 加入一个 内边距
        val padding = if (isLandscape || singleMode) SizeUtils.dp2px(0f) else SizeUtils.dp2px(1.5f)

        // The padding is taken from the width on both sides, and the height is left as it is.
        parentWidth -= padding * 2

        rootLayout?.setPadding(padding, padding, padding, padding)

        // The resizing is posted to the root layout, so it runs on the UI thread after the current
        // layout work instead of inside the caller.
        rootLayout?.post {
            //隐藏
            val hideList = ArrayList<Int>()
            for (i in viewList.indices) {
                val frameLayout = viewList[i]
                val layoutParams = frameLayout.layoutParams as FlexboxLayout.LayoutParams
                // 是否真的 连接了 视频流
                frameLayout.setContainsVideo(i < maxVideoCount)

                if (singleMode) {
                    if (i == currentIndex) {
                        val width: Int
                        val height: Int

                        width = parentWidth
                        // Example: a parent width of 1000 in portrait gives a height of (1000 *
                        // 0.5260274).toInt() = 526; in landscape the full screen height is used
                        // instead.
                        height = if (isLandscape) parentHeight else (width * 0.5260274f).toInt()

                        layoutParams.width = width
                        layoutParams.height = height
                        layoutParams.flexBasisPercent = -1f
                        frameLayout.visibility = VISIBLE
                    } else {
                        hideList.add(i)
                    }

                    val margin = SizeUtils.dp2px(0f)

                    layoutParams.marginEnd = margin
                    layoutParams.marginStart = margin
                    layoutParams.topMargin = margin
                    layoutParams.bottomMargin = margin
                    frameLayout.layoutParams = layoutParams
                } else {
                    // 超出路数的位置隐藏，3 路时保留第 4 个位置
                    if (i >= maxVideoCount && (i != maxVideoCount || (i + 1) % 2 != 0 || i == 1)) {
                        hideList.add(i)
                    } else {
                        val targetRatio = if (maxVideoCount == 1) 0.5260274f else 0.51666665f

                        var width = if (maxVideoCount == 1) parentWidth else parentWidth / 2

                        // The height is computed before the margins are subtracted from the width.
                        // Example: a parent of 992 gives a width of 496 and a height of 256; if
                        // dp2px(2.5f) returns 7, the final width is 482.
                        var height = (width * targetRatio).toInt()

                        val margin = SizeUtils.dp2px(2.5f)

                        width = width - 2 * margin

                        layoutParams.width = width
                        layoutParams.height = height
                        layoutParams.flexBasisPercent = -1f
                        layoutParams.marginEnd = margin
                        layoutParams.marginStart = margin
                        layoutParams.topMargin = margin
                        layoutParams.bottomMargin = margin
                        frameLayout.layoutParams = layoutParams
                        frameLayout.visibility = VISIBLE
                    }
                }
            }

            // Hidden slots are shrunk to zero size and made INVISIBLE rather than GONE, and every
            // other slot is forced VISIBLE.
            for (i in viewList.indices) {
                if (hideList.contains(i)) {
                    resetViewLayout(viewList[i])
                    viewList[i].visibility = INVISIBLE
                } else {
                    viewList[i].visibility = VISIBLE
                }
            }
            highlightView(currentVideoIndex, singleMode)
        }
    }

    /*
     * 全屏横竖屏切换方法
     */
    fun setFullScreenMode(fullScreen: Boolean) {
        val context = context

        // Nothing happens unless the context is an Activity.
        if (context is Activity) {
            val activity = context as Activity?
            if (fullScreen) {
                // Full screen always lays out as a single channel but leaves the singleMode field
                // untouched, so leaving full screen restores the grid or single layout that was
                // used before.
                activity!!.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                layoutVideos(maxVideoCount, true, currentVideoIndex)
                videoInterface?.onFullScreenChanged(true)
            } else {
                activity!!.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                layoutVideos(maxVideoCount, singleMode, currentVideoIndex)
                videoInterface?.onFullScreenChanged(false)
            }
        }
    }

    /**
     * set video max count, then re-layout
     */
    fun setMaxVideoCount(maxVideoCount: Int) {
        // A count of 1 or less also forces single mode. Setting the same count again does not
        // trigger a relayout.
        if (this.maxVideoCount != maxVideoCount) {
            if (maxVideoCount <= 1) {
                setDefaultSingleMode(true)
            }
            this.maxVideoCount = maxVideoCount
            setSingleMode(singleMode)
        }
    }

    fun setDefaultSingleMode(single: Boolean) {
        singleMode = single
    }

    fun setMuteAll(muteAll: Boolean) {
        this.muteAll = muteAll
        if (muteAll) {
            // Muting all keeps the currently selected channel audible and mutes every other slot;
            // turning it off unmutes every slot.
            for ((index, view) in viewList.withIndex()) {
                view.setMute(currentVideoIndex != index)
            }
        } else {
            for (videoView in viewList) {
                videoView.setMute(muteAll)
            }
        }
    }

    private var onVideoProgressListener: ((Long, Long, Int) -> Unit)? = null

    fun setOnVideoProgressListener(listener: ((Long, Long, Int) -> Unit)?) {
        onVideoProgressListener = listener
    }

    fun setRelease(indexList: MutableList<Int>) {
        for (index in indexList) {
            // Indices outside the four slots are ignored.
            viewList.getOrNull(index)?.apply {
                stopPlayback()
            }
        }
    }

    fun setSingleMode(single: Boolean) {
        singleMode = single

        // Always relays out, even when the mode does not change.
        layoutVideos(maxVideoCount, single, currentVideoIndex)
    }

    fun setSpeed(speed: Float) {
        for (videoView in viewList) {
            videoView.setSpeed(speed)
        }
    }

    override fun setTranslationY(translationY: Float) {
        super.setTranslationY(translationY)
        // Keeps the last value given for translationY.
        this.translationYValue = translationY
    }

    fun setUserCache(userCache: Boolean) {
        for (videoView in viewList) {
            videoView.setCache(userCache)
        }
    }

    fun setVideoInterfaceForUser(videoInterface: VideoInterfaceCallback?) {
        this.videoInterface = videoInterface
    }

    fun setVideoMap(videoMap: HashMap<Int, VideoInfoBean?>) {
        // Entries are merged in, including null ones, so videoInfoMap.size, which the all-ready
        // and all-playing checks compare against, counts them too.
        this.videoInfoMap.putAll(videoMap)
        for ((index, value) in videoMap) {
            if (value == null) {
                continue
            }

            // Each non-null entry is bound to the slot with its key and prepared, and the slot is
            // told it has status 2; keys outside the four slots are skipped.
            viewList.getOrNull(index)?.apply {
                setVideoInfo(value)

                prepare()

                notifyPlayingStatus(2)
            }
        }
    }

    fun setVideoMapWithNoState(videoMap: HashMap<Int, VideoInfoBean?>) {
        // Same as setVideoMap but leaves the slot's playing status alone.
        this.videoInfoMap.putAll(videoMap)
        for ((index, value) in videoMap) {
            if (value == null) {
                continue
            }

            viewList.getOrNull(index)?.apply {
                setVideoInfo(value)

                prepare()
            }
        }
    }

    private var onVideoChannelChangedListener: ((Int) -> Boolean)? = null

    fun setOnVideoChannelChangedListener(listener: ((Int) -> Boolean)?) {
        onVideoChannelChangedListener = listener
    }

    /**
     * default single mode is show the index [0]
     * this will call for other view's click
     */
    private fun selectVideo(index: Int) {
        // 1.before set Undifined content DO NOT RESPONSE
        if (!isItemReady(index)) {
            return
        }
        /*
         * 1.当期处在可以切换的模式下
         * 2.单通道模式下不支持切换
         * 3.在切换视频的时候，先判断 下是否是 需要去切换 播放
         * 4.全屏下面，不支持切换
         */
        if (!singleMode && maxVideoCount != 1 && !isLandscape) {
            // The external listener can veto a channel switch only in multi-channel portrait mode;
            // returning true keeps the current selection.
            val listener = onVideoChannelChangedListener
            if (listener != null) {
                if (listener.invoke(index)) {
                    Log.e("TAG", "onVideoChannelChangedListener  拦截了切换通道的事件")
                    return
                }
            }
        }

        // The index is stored even in single or landscape mode, but the highlight and the mute
        // rule are reapplied only in the grid.
        currentVideoIndex = index

        // 空白 视频不能响应，单通道模式 不能响应
        if (!singleMode && maxVideoCount != 1 && !isLandscape) {
            highlightView(currentVideoIndex)

            setMuteAll(muteAll)
        }
    }

    /**
     * 高亮选中的通道，单通道模式下不高亮
     */
    private fun highlightView(i: Int, single: Boolean = false) {
        // With single set to true, no slot is activated.
        for ((index, itemView) in viewList.withIndex()) {
            itemView.isActivated = index == i && !single
        }
    }

    /**
     * Null when the view was not created with an Activity context.
     */
    val activity: Activity?
        /**
         * get activity
         */
        get() {
            val context = context
            if (context is Activity) {
                return context
            }
            return null
        }

    private var onVideoShowStatusChangedListener: ((Int, List<Int>, List<Int>) -> Unit)? =
        null

    fun setOnVideoShowStatusChangedListener(listener: ((Int, List<Int>, List<Int>) -> Unit)?) {
        onVideoShowStatusChangedListener = listener
    }

    /**
     * Lists the visible channel indices: only the current one in single mode, otherwise 0 until
     * maxVideoCount.
     */
    val currentShowIndex: MutableList<Int>
        get() {
            val list = ArrayList<Int>()
            if (singleMode) {
                list.add(currentVideoIndex)
            } else {
                for (index in 0 until maxVideoCount) {
                    list.add(index)
                }
            }

            return list
        }

    fun getCurrentVideoIndex(): Int {
        return currentVideoIndex
    }

    /**
     * 是否拉伸单视频
     */
    fun getIsSingleVideoShow(): Boolean {
        // True when one channel fills the view, whether because only one channel is used, single
        // mode is on or the activity is in landscape.
        return maxVideoCount == 1 || singleMode || isLandscape
    }

    /**
     * 取指定通道的视频 URL
     */
    fun getVideoUrlAt(index: Int = currentVideoIndex): String? {
        return videoInfoMap[index]?.url
    }

    val videoUrl: String?
        get() = getVideoUrlAt()

    /**
     * Per-channel readiness reported by the children and keyed by the index each child reports.
     */
    private var readyMap: MutableMap<Int, Boolean> = LinkedHashMap()

    // 各通道的播放状态码
    private var statusMap: MutableMap<Int, Int> = LinkedHashMap()

    /**
     * Holds the info given through setVideoMap and setVideoMapWithNoState; clearVideoInfo empties
     * it without touching the players.
     */
    private val videoInfoMap = HashMap<Int, VideoInfoBean?>()

    private var onVideoReadyListener: ((Boolean, Boolean) -> Unit)? = null

    fun setOnVideoReadyListener(listener: ((Boolean, Boolean) -> Unit)?) {
        onVideoReadyListener = listener
    }

    private var onVideoPlayStatusChangedListener: ((Boolean, Boolean, Boolean, Boolean) -> Unit)? =
        null

    fun setOnVideoPlayStatusChangedListener(listener: ((Boolean, Boolean, Boolean, Boolean) -> Unit)?) {
        onVideoPlayStatusChangedListener = listener
    }

    private var onVideoPlayVideoViewChangeListener: ((Int, Boolean, List<Int>, List<Int>) -> Unit)? =
        null

    fun setOnVideoPlayVideoViewChangeListener(listener: ((Int, Boolean, List<Int>, List<Int>) -> Unit)?) {
        onVideoPlayVideoViewChangeListener = listener
    }

    private var onVideoPlayClickListener: ((Boolean, Int, List<Int>, List<Int>) -> Unit)? =
        null

    fun setOnVideoPlayClickListener(listener: ((Boolean, Int, List<Int>, List<Int>) -> Unit)?) {
        onVideoPlayClickListener = listener
    }

    /**
     * In single mode only the current channel counts: status 3 sets both playing flags and status
     * 2 sets both paused flags.
     */
    private fun updatePlayingState() {
        if (singleMode) {
            val status = statusMap[currentVideoIndex]
            allPlaying = !(status == null || status != 3)
            anyPlaying = allPlaying
            allPaused = !(status == null || status != 2)
            anyPaused = allPaused
        } else {
            // In multi mode the counts are compared with videoInfoMap.size, so with no video info
            // both "all" flags come out true. Example: three entries with statuses 3, 3 and 2 give
            // allPlaying false, anyPlaying true, allPaused false and anyPaused true.
            var playCount = 0
            var pauseCount = 0
            statusMap.onEach { (_, status) ->
                if (status == 3) {
                    playCount++
                }
                if (status == 2) {
                    pauseCount++
                }
            }
            allPlaying = playCount >= videoInfoMap.size
            anyPlaying = playCount > 0
            allPaused = pauseCount >= videoInfoMap.size
            anyPaused = pauseCount > 0
        }

        onVideoPlayStatusChangedListener?.invoke(
            allPlaying, anyPlaying, allPaused, anyPaused
        )
    }

    private fun updateReadyState() {
        // Readiness uses the same rule: with three info entries and two ready slots, allReady is
        // false and anyReady is true.
        var readyCount = 0
        readyMap.onEach { (_, status) ->
            if (status) {
                readyCount++
            }
        }

        val allReady = readyCount >= videoInfoMap.size
        val anyReady = readyCount > 0

        onVideoReadyListener?.invoke(allReady, anyReady)
    }

    fun clearVideoInfo() {
        videoInfoMap.clear()
    }

    /**
     * 给每个通道设置点击、播放状态、就绪和进度的监听
     */
    private fun bindListeners() {
        // Each child gets its position in viewList as its index, and the callbacks key statusMap
        // and readyMap by the index the child passes back.
        for ((index, view) in viewList.withIndex()) {
            view.setIndex(index)

            view.setOnClickListener {
                selectVideo(index)
            }

            view.setOnPlayingStatusChangedListener { status, playing, currentIndex ->
                statusMap[currentIndex] = status

                updatePlayingState()
            }

            view.setOnVideoReadyListener { status, currentIndex ->
                readyMap[currentIndex] = status

                updateReadyState()
            }

            // Progress is forwarded only for the currently selected channel, so the outside
            // listener sees one timeline at a time.
            view.setOnVideoProgressListener { currentPosition, totalDuration, currentIndex ->
                if (currentVideoIndex == currentIndex) {
                    onVideoProgressListener?.invoke(currentPosition, totalDuration, currentIndex)
                }
            }
        }
    }

    /**
     * 重置一些状态
     */
    private fun resetViewLayout(view: View) {
        // Zero size with no grow or shrink keeps a hidden slot from taking any space in the
        // flexbox.
        val layoutParams = view.layoutParams
        if (layoutParams != null && layoutParams is FlexboxLayout.LayoutParams) {
            view.layoutParams.width = 0
            layoutParams.height = 0
            layoutParams.flexBasisPercent = -1f
            layoutParams.flexGrow = 0f
            layoutParams.flexShrink = 0f
            view.layoutParams = layoutParams
        }
    }

    /**
     * Requires the context to be an Activity, because it is read by casting the context.
     */
    val isLandscape: Boolean
        get() = (context as Activity).requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

    /**
     * The four slots are taken from the inflated layout in a fixed order, and that order defines
     * the channel indices used everywhere else.
     */
    private fun initViews() {
        viewList = ArrayList()

        flexboxLayout = findViewById(R.id.flexbox_layout)
        rootLayout = findViewById(R.id.root_layout)

        viewList.add(findViewById(R.id.frame_layout_1))
        viewList.add(findViewById(R.id.frame_layout_2))
        viewList.add(findViewById(R.id.frame_layout_3))
        viewList.add(findViewById(R.id.frame_layout_4))

        // Runs before any video is bound, so it returns early unless slot 0 already reports that
        // it has video.
        selectVideo(currentVideoIndex)
    }

    /**
     * 判断下 view is ready
     */
    private fun isItemReady(index: Int): Boolean {
        // The index must be within the four slots, since viewList is indexed directly here.
        return viewList[index].hasVideo()
    }
}
