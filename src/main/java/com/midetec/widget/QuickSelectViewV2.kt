package com.midetec.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import app.calendar2.Pagination
import app.calendar2.SelectableDate
import app.calendar2.TimeRecord
import app.video.widget.VideoTimeBean
import com.blankj.utilcode.util.TimeUtils
import com.ww.iopgps.R

/**
 * Control panel of the track replay screen: the device, the quick time ranges (last hour, today,
 * yesterday), the trip segments of the loaded range, and the play button with its progress bar.
 */
class QuickSelectViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val deviceText = TextView(context)
    private val recentButton = TextView(context)
    private val todayButton = TextView(context)
    private val yesterdayButton = TextView(context)
    private val tripRow = LinearLayout(context)
    private val playButton = TextView(context)
    private val seekBar = SeekBar(context)
    private val timeText = TextView(context)

    private var recent: TimeRecord? = null
    private var timeSelectListener: ((TimeRecord) -> Unit)? = null
    private var travelSelectListener: ((Pagination, Boolean) -> Unit)? = null
    private var playStatusChangedListener: ((Int) -> Unit)? = null
    private var progressDragListener: ((Int) -> Unit)? = null
    private var deviceClickListener: (() -> Unit)? = null
    private var clickableDataRequestCallback: ((List<SelectableDate>, Int) -> Unit)? = null

    /** 1 playing, 0 paused. */
    private var playStatus = 0
    /** 0 video, 1 track. */
    private var progressMode = 0
    private var videoTimes: List<VideoTimeBean> = ArrayList()
    private var dayDates: List<SelectableDate> = ArrayList()

    init {
        orientation = VERTICAL
        val padding = (8 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)

        val topRow = LinearLayout(context)
        topRow.gravity = Gravity.CENTER_VERTICAL
        deviceText.setOnClickListener { deviceClickListener?.invoke() }
        topRow.addView(deviceText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        recentButton.setText(R.string.replay_near_hour)
        todayButton.setText(R.string.replay_today)
        yesterdayButton.setText(R.string.replay_yesterday)
        for (button in arrayOf(recentButton, todayButton, yesterdayButton)) {
            button.setPadding(padding, padding / 2, padding, padding / 2)
            topRow.addView(button)
        }
        recentButton.setOnClickListener { recent?.let { selectRange(it.startTime, it.endTime) } }
        todayButton.setOnClickListener { selectDay(0) }
        yesterdayButton.setOnClickListener { selectDay(1) }
        addView(topRow)

        val scroll = HorizontalScrollView(context)
        scroll.addView(tripRow)
        addView(scroll)

        val playRow = LinearLayout(context)
        playRow.gravity = Gravity.CENTER_VERTICAL
        playButton.setText(R.string.replay_v2_play)
        playButton.setOnClickListener {
            setPlayStatus(if (playStatus == 1) 0 else 1)
            playStatusChangedListener?.invoke(playStatus)
        }
        playRow.addView(playButton)
        playRow.addView(seekBar, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        playRow.addView(timeText)
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) progressDragListener?.invoke(progress)
            }

            override fun onStartTrackingTouch(bar: SeekBar) {}
            override fun onStopTrackingTouch(bar: SeekBar) {}
        })
        addView(playRow)
    }

    fun setDeviceName(name: String?) {
        deviceText.text = name
    }

    fun setDeviceClickedListener(listener: (() -> Unit)?) {
        deviceClickListener = listener
    }

    fun setTimeSelectListener(listener: ((TimeRecord) -> Unit)?) {
        timeSelectListener = listener
    }

    /** Selects a range: shows it and reports it to the time select listener. */
    fun selectRange(start: Long, end: Long) {
        timeText.text = TimeUtils.millis2String(start)
        timeSelectListener?.invoke(TimeRecord(start, end))
    }

    /** Day 0 is today (up to now), 1 yesterday. */
    private fun selectDay(day: Int) {
        val date = dayDates.getOrNull(day) ?: dayRange(day)
        selectRange(date.startMillis, date.endMillis)
    }

    private fun dayRange(day: Int): SelectableDate {
        val todayStart = TimeUtils.string2Millis(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd"), "yyyy-MM-dd")
        val start = todayStart - day * 24 * 60 * 60 * 1000L
        val end = if (day == 0) System.currentTimeMillis() else start + 24 * 60 * 60 * 1000L - 1
        return SelectableDate(start, 1, start, end)
    }

    /** The last hour with track data, offered by the recent-range button. */
    fun setRecentData(recent: TimeRecord?) {
        this.recent = recent
    }

    fun setClickableDataRequestCallback(callback: ((List<SelectableDate>, Int) -> Unit)?) {
        clickableDataRequestCallback = callback
        requestClickableData()
    }

    /** Asks for which of today and yesterday the device has track data. */
    fun requestClickableData() {
        dayDates = listOf(dayRange(0), dayRange(1))
        clickableDataRequestCallback?.invoke(dayDates, 0)
    }

    /** Days whose status is not online (1) cannot be picked. */
    fun setClickableTimeDataStatus(list: List<SelectableDate>?, day: Int) {
        if (list == null) return
        dayDates = list
        todayButton.isEnabled = list.getOrNull(0)?.status != 0
        yesterdayButton.isEnabled = list.getOrNull(1)?.status != 0
    }

    fun setTravelSelectListener(listener: ((Pagination, Boolean) -> Unit)?) {
        travelSelectListener = listener
    }

    /** One button for the whole range, then one per trip segment. */
    fun setTravelData(all: Pagination?, states: List<Pagination>?) {
        tripRow.removeAllViews()
        val padding = (8 * resources.displayMetrics.density).toInt()
        if (all != null) {
            val allButton = TextView(context)
            allButton.setText(R.string.replay_v2_all_trip)
            allButton.setPadding(padding, padding / 2, padding, padding / 2)
            allButton.setOnClickListener { travelSelectListener?.invoke(all, true) }
            tripRow.addView(allButton)
        }
        states?.forEachIndexed { index, state ->
            val button = TextView(context)
            button.text = context.getString(R.string.replay_v2_trip, index + 1)
            button.setPadding(padding, padding / 2, padding, padding / 2)
            button.setOnClickListener { travelSelectListener?.invoke(state, false) }
            tripRow.addView(button)
        }
    }

    fun setVideoTimeData(times: List<VideoTimeBean>?) {
        videoTimes = times ?: ArrayList()
    }

    fun getVideoTimeData(): List<VideoTimeBean> = videoTimes

    fun getProgressMode(): Int = progressMode

    fun setProgressMode(type: Int) {
        progressMode = type
    }

    fun setPlayStatus(status: Int) {
        playStatus = status
        playButton.setText(if (status == 1) R.string.replay_v2_pause else R.string.replay_v2_play)
    }

    fun getCurrentReplayStatus(): Int = playStatus

    fun setPlayStatusChangedListener(listener: ((Int) -> Unit)?) {
        playStatusChangedListener = listener
    }

    fun setProgressDragListener(listener: ((Int) -> Unit)?) {
        progressDragListener = listener
    }

    fun setTotalProgress(total: Int) {
        seekBar.max = total
    }

    fun setCurrentProgress(progress: Int) {
        seekBar.progress = progress
    }

    fun setCurrentTimeProgress(time: Long) {
        timeText.text = if (time > 0) TimeUtils.millis2String(time) else ""
    }
}
