/*
 * Builds the replay control panel in code and implements PlaybackView, so the replay screen drives
 * it. The screen pushes trips, speeds, progress and video stretches in through the setters, and
 * the panel reports user actions back through the stored listeners. The recent button, the day
 * picker and the range dialog all end in selectRange, which notifies timeSelectListener. The day
 * picker asks the screen for the days with data through clickableDataRequestCallback and gets the
 * answer in setCurrentTimeBean. The trip tabs are rebuilt whenever the trip list, the whole-range
 * entry or the unit formatter changes.
 */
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
import app.calendar2.RetryConfig
import app.calendar2.SelectableDate
import app.calendar2.TextPair
import app.calendar2.TimeRecord
import app.dialog.picker.CalendarDaySelectDialog
import app.dialog.picker.QuicklyTimeSelectDialog
import app.player.view.PlaybackView
import app.player.view.UnitFormatter
import app.text.ViewUtils
import app.video.widget.VideoTimeBean
import base.CalendarUtils
import com.blankj.utilcode.util.TimeUtils
import com.ww.datepicklibrary.bean.CalendarDayBean
import com.ww.iopgps.R
import listener.ProgressClickDataListener
import java.text.DateFormatSymbols
import java.util.Calendar

/**
 * Control panel of the track replay screen: the device, the time range (the recent hour, a day
 * picked in the calendar or a range picked in the time dialog), the trips and stays of the loaded
 * range with their statistics, and the play and speed buttons with the progress bar.
 */
class QuickSelectViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), PlaybackView {

    private val deviceText = TextView(context)
    private val recentButton = TextView(context)
    private val dayButton = TextView(context)
    private val rangeButton = TextView(context)
    private val tripRow = LinearLayout(context)
    private val playButton = TextView(context)
    private val speedButton = TextView(context)
    private val seekBar = SeekBar(context)
    private val timeText = TextView(context)

    /**
     * Holds the imei in first and the name in second; it is passed as it is to the device click
     * listener.
     */
    private var device = TextPair<Any>()
    /**
     * Null until setRecentData is called; until then the recent button does nothing.
     */
    private var recent: TimeRecord? = null
    /**
     * The last range selected. The pickers open on it, and the day picker falls back to the
     * current time while it is null.
     */
    private var range: TimeRecord? = null
    private var timeSelectListener: ((TimeRecord) -> Unit)? = null
    private var travelSelectListener: ((Pagination, Boolean) -> Unit)? = null
    private var playStatusChangedCallback: ((Int) -> Unit)? = null
    private var playStatusChangedListener: ((Int) -> Unit)? = null
    private var progressTouchListener: ((Long, Boolean) -> Unit)? = null
    private var touchStartListener: (() -> Unit)? = null
    private var touchEndListener: (() -> Unit)? = null
    private var canChangeTimeListener: ((View) -> Boolean)? = null
    private var deviceClickListener: ((TextPair<Any>) -> Unit)? = null
    private var clickableDataRequestCallback: ((List<SelectableDate>, Int) -> Unit)? = null
    private var videoTimeClickListener: ProgressClickDataListener<VideoTimeBean>? = null
    private var speedChangedListener: ((RetryConfig) -> Unit)? = null
    private var unitFormatter: UnitFormatter? = null

    /** 1 playing, 0 paused. */
    private var playStatus = 0
    /** 0 video, 1 track. */
    private var progressMode = 0
    /**
     * Milliseconds from setCurrentTimeProgress. When a drag ends, this value is checked against
     * the video stretches, not the seek bar progress.
     */
    private var currentTime = 0L
    private var videoTimes: List<VideoTimeBean> = ArrayList()
    private var speeds: List<RetryConfig> = ArrayList()
    /**
     * Null until set. indexOf(null) is -1, so the first tap on the speed button then picks
     * speeds[0].
     */
    private var speed: RetryConfig? = null
    private var travelAll: Pagination? = null
    private var travelStates: List<Pagination> = ArrayList()

    /** The day picker; its requests for the days with track data go out with index DAY_PICKER. */
    private var dayPicker: CalendarDaySelectDialog? = null
    private var rangePicker: QuicklyTimeSelectDialog? = null

    init {
        orientation = VERTICAL
        // 8dp converted to pixels: at a density of 2.0 this is 16 px, and the buttons use half of
        // it above and below.
        val padding = (8 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)

        val topRow = LinearLayout(context)
        topRow.gravity = Gravity.CENTER_VERTICAL
        deviceText.setOnClickListener { deviceClickListener?.invoke(device) }
        topRow.addView(deviceText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        recentButton.setText(R.string.replay_near_hour)
        dayButton.setText(R.string.replay_v2_day)
        rangeButton.setText(R.string.replay_v2_range)
        for (button in arrayOf(recentButton, dayButton, rangeButton)) {
            button.setPadding(padding, padding / 2, padding, padding / 2)
            topRow.addView(button)
        }
        // Replays the start and end of the recent record through selectRange, which shows the
        // range and reports it.
        recentButton.setOnClickListener { recent?.let { selectRange(it.startTime, it.endTime) } }
        dayButton.setOnClickListener { showDayPicker() }
        rangeButton.setOnClickListener { showRangePicker() }
        addView(topRow)

        val scroll = HorizontalScrollView(context)
        scroll.addView(tripRow)
        addView(scroll)

        val playRow = LinearLayout(context)
        playRow.gravity = Gravity.CENTER_VERTICAL
        playButton.setText(R.string.replay_v2_play)
        playButton.setOnClickListener {
            // setPlayStatus flips the status and fires the change listener, then the tap callback
            // gets the new status. A tap therefore notifies both listeners, while start or stop
            // from code notifies only the change listener.
            setPlayStatus(if (playStatus == 1) 0 else 1)
            playStatusChangedCallback?.invoke(playStatus)
        }
        speedButton.setPadding(padding, 0, padding, 0)
        speedButton.visibility = GONE
        speedButton.setOnClickListener {
            if (speeds.isEmpty()) return@setOnClickListener
            // Cycles through the list. With three speeds and the current one at index 2, (2 + 1) %
            // 3 gives index 0; a speed not in the list also gives index 0.
            val next = speeds[(speeds.indexOf(speed) + 1) % speeds.size]
            setReplaySpeed(next)
            // Only a tap reports the speed; calling setReplaySpeed from outside does not.
            speedChangedListener?.invoke(next)
        }
        playRow.addView(playButton)
        playRow.addView(speedButton)
        playRow.addView(seekBar, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        playRow.addView(timeText)
        // Returning true consumes the touch, so dragging is blocked only when a listener exists
        // and returns false. With no listener, dragging is allowed.
        seekBar.setOnTouchListener { view, _ -> canChangeTimeListener?.invoke(view) == false }
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                // Every change is reported, with fromUser set for drags and false for
                // setCurrentProgress calls; progress is in the units set by setTotalProgress.
                progressTouchListener?.invoke(progress.toLong(), fromUser)
            }

            override fun onStartTrackingTouch(bar: SeekBar) {
                touchStartListener?.invoke()
            }

            override fun onStopTrackingTouch(bar: SeekBar) {
                touchEndListener?.invoke()
                // The video stretch at the time dragged to, if any.
                val stretch = videoTimes.firstOrNull { currentTime in it.startTime..it.endTime }
                // Both ends are inclusive, so a time equal to one stretch's end and the next one's
                // start picks the stretch that comes first in the list.
                if (stretch != null) videoTimeClickListener?.onClickData(stretch)
            }
        })
        addView(playRow)
    }

    fun setDevice(imei: String?, name: String?) {
        device = TextPair<Any>().apply {
            first = imei
            second = name
        }
        deviceText.text = name
    }

    /** Selects a range: shows it and reports it to the time select listener. */
    fun selectRange(start: Long, end: Long) {
        range = TimeRecord(start, end)
        // The label shows the start in TimeUtils' default format, and the listener gets a new
        // TimeRecord, separate from the stored one.
        timeText.text = TimeUtils.millis2String(start)
        timeSelectListener?.invoke(TimeRecord(start, end))
    }

    /** The last hour with track data, offered by the recent-range button. */
    fun setRecentData(recent: TimeRecord?) {
        this.recent = recent
    }

    /**
     * Opens the calendar at the shown range's day. The days of the calendar go out through the
     * clickable data request; the answer (setCurrentTimeBean) marks the days without track data.
     */
    private fun showDayPicker() {
        // The dialog is built once and then reused; its week names and selection handler are set
        // only on that first build.
        val picker = dayPicker ?: CalendarDaySelectDialog(context, R.style.by_notice_dialog_dark).also {
            // shortWeekdays has an empty entry at index 0, so Calendar.SUNDAY (1) points at
            // Sunday; drop(1) leaves the seven names in order from Sunday.
            it.setWeekNames(DateFormatSymbols.getInstance().shortWeekdays.drop(1))
            // A null day from the picker is ignored.
            it.onSelect { day -> if (day != null) selectDay(day) }
            dayPicker = it
        }
        val days = picker.items.map { day ->
            val start = CalendarUtils.getCalendar(day.year, day.month, day.day).timeInMillis
            // Each shown day is asked for from its local midnight to start + DAY - 1, the last
            // millisecond of a 24-hour day, so neighbouring days never share a millisecond.
            SelectableDate(day.timestamp, 0, start, start + DAY - 1)
        }
        // The request goes out before the picker is set to the shown day, and the answer comes
        // back through setCurrentTimeBean with DAY_PICKER.
        clickableDataRequestCallback?.invoke(days, DAY_PICKER)
        val shown = Calendar.getInstance().apply { timeInMillis = range?.startTime ?: System.currentTimeMillis() }
        picker.add(CalendarDayBean().apply {
            year = shown.get(Calendar.YEAR)
            month = shown.get(Calendar.MONTH)
            day = shown.get(Calendar.DAY_OF_MONTH)
        }, false, false)
    }

    private fun selectDay(day: CalendarDayBean) {
        // The picked day becomes local midnight through CalendarUtils, with the month 0-based as
        // in Calendar.
        val start = CalendarUtils.getCalendar(day.year, day.month, day.day).timeInMillis
        selectRange(start, start + DAY - 1)
    }

    /** Opens the time range dialog at the shown range. */
    private fun showRangePicker() {
        // Built once, like the day picker, with its title, labels and selection handler set only
        // on that first build.
        val picker = rangePicker ?: QuicklyTimeSelectDialog(context, R.style.by_notice_dialog_dark).also {
            it.setTitleText(R.string.replay_v2_range).setLabels(R.string.rs10246, R.string.rs10247)
            it.onSelect { record -> selectRange(record.startTime, record.endTime) }
            rangePicker = it
        }
        // Passes the current range, which is null until a range has been selected.
        picker.add(range, true, false)
    }

    override fun isPlaying(): Boolean = playStatus == 1

    override fun stop() = setPlayStatus(0)

    override fun start() = setPlayStatus(1)

    override fun release() {
        // Only dialogs already built are dismissed; a picker that was never opened is null and
        // skipped.
        dayPicker?.dialog?.dismiss()
        rangePicker?.dialog?.dismiss()
    }

    override fun setReplaySpeed(replayBean: RetryConfig?) {
        speed = replayBean
        // A null speed clears the label; otherwise retryCount fills the speed text.
        speedButton.text = if (replayBean == null) "" else context.getString(R.string.replay_v2_speed, replayBean.retryCount)
    }

    override fun setDataChangeHelper(unitFormatter: UnitFormatter?) {
        this.unitFormatter = unitFormatter
        // The tabs are rebuilt so that mileage, speed and durations use the new formatter.
        showTravels()
    }

    override fun setVideoTimeData(times: List<VideoTimeBean>?) {
        // A null list becomes empty, so ending a drag then finds no stretch.
        videoTimes = times ?: ArrayList()
    }

    override fun setCanChangeTimeListener(function1: ((View) -> Boolean)?) {
        canChangeTimeListener = function1
    }

    override fun setVideoTimeProgressClickDataListener(timePeriodProgressClickDataListener: ProgressClickDataListener<VideoTimeBean>?) {
        videoTimeClickListener = timePeriodProgressClickDataListener
    }

    override fun getProgressMode(): Int = progressMode

    override fun setProgressMode(type: Int) {
        progressMode = type
    }

    override fun setPlayStatus(replayStatus: Int) {
        // changed is worked out before the assignment, so the listener fires only on a real
        // change: setting 1 twice notifies once.
        val changed = replayStatus != playStatus
        playStatus = replayStatus
        playButton.setText(if (replayStatus == 1) R.string.replay_v2_pause else R.string.replay_v2_play)
        if (changed) playStatusChangedListener?.invoke(replayStatus)
    }

    override fun getCurrentReplayStatus(): Int = playStatus

    override fun setTotalProgress(totalProgress: Int) {
        seekBar.max = totalProgress
    }

    override fun setCurrentProgress(currentProgress: Int) {
        seekBar.progress = currentProgress
    }

    override fun setCurrentTimeProgress(currentProgress: Long) {
        currentTime = currentProgress
        // A time of zero or less clears the label instead of showing a date.
        timeText.text = if (currentProgress > 0) TimeUtils.millis2String(currentProgress) else ""
    }

    /** The play button's taps: 1 play, 0 pause. */
    override fun setPlayStatusChangedCallback(function1: ((Int) -> Unit)?) {
        playStatusChangedCallback = function1
    }

    /** Every change of the play status, tapped or set. */
    override fun setPlayStatusChangedListener(function1: ((Int) -> Unit)?) {
        playStatusChangedListener = function1
    }

    override fun setTravelSelectListener(function2: ((Pagination, Boolean) -> Unit)?) {
        travelSelectListener = function2
    }

    override fun setTravelStateData(state: List<Pagination>?) {
        travelStates = state ?: ArrayList()
        showTravels()
    }

    override fun setTravelAllData(bean: Pagination?) {
        travelAll = bean
        showTravels()
    }

    override fun setTimeSelectListener(listener: ((TimeRecord) -> Unit)?) {
        timeSelectListener = listener
    }

    override fun setClickableDataRequestCallback(fl2: ((List<SelectableDate>, Int) -> Unit)?) {
        clickableDataRequestCallback = fl2
    }

    @Suppress("UNCHECKED_CAST")
    override fun <D> setDeviceClickedListener(listener: ((TextPair<D>) -> Unit)?) {
        // The cast is unchecked; the listener always receives the TextPair<Any> built in
        // setDevice.
        deviceClickListener = listener as ((TextPair<Any>) -> Unit)?
    }

    override fun setSpeedBtnTextList(list: List<RetryConfig>?) {
        speeds = list ?: ArrayList()
        speedButton.visibility = if (speeds.isEmpty()) GONE else VISIBLE
        // The first speed is picked only when none is set yet, so a new list keeps the current
        // speed even if that speed is not in it; the next tap then moves to index 0.
        if (speed == null) setReplaySpeed(speeds.firstOrNull())
    }

    override fun setReplaySpeedChangedListener(listener: ((RetryConfig) -> Unit)?) {
        speedChangedListener = listener
    }

    override fun setTouchCallbacks(f2: ((Long, Boolean) -> Unit)?, start: (() -> Unit)?, end: (() -> Unit)?) {
        progressTouchListener = f2
        touchStartListener = start
        touchEndListener = end
    }

    /** The days with track data (status 1) for the picker that asked with this index. */
    override fun setCurrentTimeBean(list: List<SelectableDate>?, index: Int) {
        // Answers with any other index are ignored, and a null list is passed on as an empty one.
        if (index == DAY_PICKER) dayPicker?.setSelected(list ?: ArrayList())
    }

    /** One tab for the whole range, then one per trip or stay, each with its times and statistics. */
    private fun showTravels() {
        // The tabs are rebuilt from nothing each time, so the selection goes back to the
        // whole-range tab.
        tripRow.removeAllViews()
        travelAll?.let { addTravel(it, context.getString(R.string.replay_v2_all_trip), true) }
        var trips = 0
        var stays = 0
        for (state in travelStates) {
            // A state whose page equals Pagination.DEFAULT_SIZE is a stay; all others are trips.
            // Trips and stays are numbered separately, so trip, stay, trip get the numbers 1, 1
            // and 2.
            val stay = state.page == Pagination.DEFAULT_SIZE
            addTravel(state, context.getString(if (stay) R.string.replay_v2_stay else R.string.replay_v2_trip, if (stay) ++stays else ++trips), false)
        }
    }

    /**
     * A trip shows its times, duration, mileage, average speed and its start and end addresses; a
     * stay its times, how long it lasted and where.
     */
    private fun addTravel(pagination: Pagination, title: String, all: Boolean) {
        val lines = arrayListOf(title)
        val data = pagination.data
        if (data != null) {
            // count and size hold the start and end; timeOf turns them into milliseconds through
            // ViewUtils.toMillis.
            lines.add(timeOf(data.count) + " - " + timeOf(data.size))
            if (pagination.page == Pagination.DEFAULT_SIZE) {
                // For a stay, url holds the duration text and createdTime the duration in seconds.
                lines.add(durationOf(data.url, data.createdTime))
                lines.add(data.summary.orEmpty())
            } else {
                val formatter = unitFormatter
                // For a trip, name and total give the duration, icon the mileage and title the
                // average speed; without a formatter the raw icon and title text are shown.
                lines.add(durationOf(data.name, data.total) + "  " + (formatter?.mileage2Unit(data.icon) ?: data.icon.orEmpty())
                        + "  " + (formatter?.speed2Unit(data.title) ?: data.title.orEmpty()))
                lines.add(data.summary.orEmpty() + " → " + data.label.orEmpty())
            }
        }
        val padding = (8 * resources.displayMetrics.density).toInt()
        val tab = TextView(context)
        tab.text = lines.joinToString("\n")
        tab.setPadding(padding, padding / 2, padding, padding / 2)
        // The chosen tab is shaded; the whole range is the one shown until another is tapped.
        tab.setBackgroundResource(R.drawable.replay_trip_bg)
        tab.isSelected = all
        tab.setOnClickListener {
            // Selects only this tab by comparing each child with it, then passes the pagination
            // and whether this is the whole-range tab.
            for (i in 0 until tripRow.childCount) tripRow.getChildAt(i).isSelected = tripRow.getChildAt(i) == tab
            travelSelectListener?.invoke(pagination, all)
        }
        tripRow.addView(tab)
    }

    /**
     * Shows month, day, hour and minute with no year.
     */
    private fun timeOf(time: Long): String = TimeUtils.millis2String(ViewUtils.toMillis(time), "MM-dd HH:mm")

    /** The server's text for a duration, else the seconds formatted. */
    private fun durationOf(desc: String?, seconds: Long): String =
        if (!desc.isNullOrEmpty()) desc else unitFormatter?.mills2Duration((seconds * 1000).toString()).orEmpty()

    companion object {
        // 86 400 000 ms, one day without any daylight-saving shift.
        private const val DAY = 24 * 60 * 60 * 1000L
        // The index that ties a data request and its answer to the day picker.
        private const val DAY_PICKER = 0
    }
}
