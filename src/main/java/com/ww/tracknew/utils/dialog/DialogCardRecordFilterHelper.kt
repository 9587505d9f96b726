/*
 * Builds and drives a bottom-sheet filter dialog for card records. The user picks a record type, a
 * license type, an operation type and a time range, and confirm hands all five values to a result
 * callback. init() inflates the dialog, collects each group's radio buttons into lists of
 * button-and-code pairs, resets everything to defaults and wires the click handlers, so it must
 * run before show(). The selection lives in this helper's own fields and is updated on each click,
 * while the radio buttons only mirror it. Time presets come from DateUtils, and custom start or
 * end times come from a separate date picker dialog.
 */
package com.ww.tracknew.utils.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.RadioButton
import com.ixbevel.dialoglibrary.NoticeDialog
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.ww.appcore.utils.KotlinExtra
import com.ww.datepicklibrary.demo.DatePickDialogV2
import com.ww.datepicklibrary.interfaces.OnDateSelectListener
import com.ww.datepicklibrary.utils.LanguageDatePick
import com.ww.track.R
import com.ww.track.utils.DateUtils
import com.ww.tracknew.utils.CurrentAppResUtils
import java.text.SimpleDateFormat

/**
 * Holds a Context only to build dialogs, and one instance can be initialised again because init()
 * dismisses and replaces any earlier dialog.
 */
class DialogCardRecordFilterHelper(
    val mContext: Context,
) {

    /**
     * Each pair holds a radio button and the code sent back as type; the list is filled in init(),
     * stays empty until then, and is used both to restore check marks and to bind click handlers.
     */
    private val typeMap = arrayListOf<Pair<RadioButton, String>>()

    /**
     * Time preset buttons paired with a TIME_ constant; clicking one changes both start and end
     * time.
     */
    private val timeMap = arrayListOf<Pair<RadioButton, String>>()

    /**
     * Preset codes for the time buttons; TIME_WEEK has no branch of its own in resetDefaultTime
     * and is served by its else case.
     */
    companion object {
        const val TIME_TODAY = "-1"
        const val TIME_YESTERDAY = "2"
        const val TIME_WEEK = "3"
        const val TIME_MONTH = "4"
    }

    /**
     * Preset applied by reset(), so a fresh dialog starts with the month button checked and the
     * month range loaded.
     */
    private val defaultTimeSelect = TIME_MONTH

    private val typeCardMap = arrayListOf<Pair<RadioButton, String>>()

    private val typeOperationMap = arrayListOf<Pair<RadioButton, String>>()

    private var noticeDialog: NoticeDialog? = null

    /**
     * A null here means no button in that group was clicked since the last reset, even though the
     * "-1" button is then shown checked.
     */
    private var type: String? = null
    private var typeLicense: String? = null
    private var typeOperation: String? = null
    /**
     * Placeholder times that init() replaces with the default range when it calls reset().
     */
    private var startTimeMills = System.currentTimeMillis()
    private var endTimeMills = System.currentTimeMillis()

    /**
     * Optional confirm callback; when it is null, the confirm button only closes the dialog.
     */
    private var result: ((type: String?, typeLicense: String?, typeOperation: String?, startTimeMills: Long, endTimeMills: Long) -> Unit)? =
        null
    /**
     * These return the range in effect now, which changes as soon as a preset or the picker is
     * used, not only after confirm.
     */
    fun getStartTime() = startTimeMills
    fun getEndTime() = endTimeMills

    fun init() {
        // Dismiss any dialog from an earlier init() so only one instance stays on screen.
        noticeDialog?.dismiss()
        // Each button handler closes the dialog itself, except reset, which only restores defaults
        // and leaves the dialog open; confirm dismisses first and then passes the current fields
        // to result.
        noticeDialog =
            NoticeDialog.Builder(
                mContext,
                R.style.by_notice_dialog_dark
            )
                .setDimAmount(0.7f)
                .setDialogWidth(ScreenUtils.getScreenWidth())
                .setLayoutId(R.layout.dialog_card_record_filter)
                .setClickBtnDismissDialog(false)
                .setOnclickListener(
                    R.id.btn_sure,
                    onClick = {
                        noticeDialog?.dismiss()
                        result?.invoke(type, typeLicense, typeOperation, startTimeMills, endTimeMills)
                    }
                )
                .setOnclickListener(
                    R.id.btn_cancel,
                    onClick = {
                        noticeDialog?.dismiss()
                    }
                )
                .setOnclickListener(
                    R.id.close,
                    onClick = {
                        noticeDialog?.dismiss()
                    }
                )
                .setOnclickListener(
                    R.id.btn_rest,
                    onClick = {
                        reset()
                    }
                )
                .setText(R.id.license_type, KotlinExtra.setFirstAllCharUppercase(CurrentAppResUtils.getString(R.string.rs100462)))
                .setText(R.id.operation_type, KotlinExtra.setFirstAllCharUppercase(CurrentAppResUtils.getString(R.string.rs10435)))
                .create()
        // The dialog is anchored at the bottom with a slide animation, matching the date picker
        // opened later.
        noticeDialog?.setGravity(Gravity.BOTTOM)
        noticeDialog?.setWindowAnimations(R.style.AnimBottom)
            // Limit the scroll area to 7/8 of the screen height
            noticeDialog?.getViewT<View>(R.id.scroll_view)?.apply {
                // measure(0, 0) passes an unspecified spec, so measuredHeight is the full content
                // height. For example, on a 1920 px screen the cap is 1680 px, and only content
                // taller than that gets a fixed height.
                measure(0, 0)
                val mHeight = measuredHeight.toFloat()
                if (mHeight > (ScreenUtils.getScreenHeight() * 7f / 8f)) {
                    val h = (ScreenUtils.getScreenHeight() * 7f / 8f).toInt()
                    val layoutParams = layoutParams
                    layoutParams.height = h
                    this.layoutParams = layoutParams

                }
            }

        // Each list is cleared before refilling so a repeated init() drops buttons from the
        // discarded dialog; a button missing from the layout is simply left out.
        typeMap.clear()
        noticeDialog?.let {
            it.getViewT<RadioButton>(R.id.btn_all_type)?.let { v ->
                typeMap.add(Pair(v, "-1"))
            }
            it.getViewT<RadioButton>(R.id.btn_purchased_type)?.let { v ->
                typeMap.add(Pair(v, "0"))
            }
            it.getViewT<RadioButton>(R.id.btn_used_type)?.let { v ->
                typeMap.add(Pair(v, "1"))
            }
        }
        // The time codes come from the companion constants so that resetDefaultTime can map them
        // to ranges.
        timeMap.clear()
        noticeDialog?.let {
            it.getViewT<RadioButton>(R.id.btn_today_time)?.let { v ->
                timeMap.add(Pair(v, TIME_TODAY))
            }
            it.getViewT<RadioButton>(R.id.btn_yesterday_time)?.let { v ->
                timeMap.add(Pair(v, TIME_YESTERDAY))
            }
            it.getViewT<RadioButton>(R.id.btn_week_time)?.let { v ->
                timeMap.add(Pair(v, TIME_WEEK))
            }
            it.getViewT<RadioButton>(R.id.btn_month_time)?.let { v ->
                timeMap.add(Pair(v, TIME_MONTH))
            }
        }
        typeCardMap.clear()
        noticeDialog?.let {
            it.getViewT<RadioButton>(R.id.btn_all_license)?.let { v ->
                typeCardMap.add(Pair(v, "-1"))
            }
            it.getViewT<RadioButton>(R.id.btn_month_license)?.let { v ->
                typeCardMap.add(Pair(v, "1"))
            }
            it.getViewT<RadioButton>(R.id.btn_year_license)?.let { v ->
                typeCardMap.add(Pair(v, "12"))
            }
            it.getViewT<RadioButton>(R.id.btn_lifetime_license)?.let { v ->
                typeCardMap.add(Pair(v, "120"))
            }
        }
        // Operation codes do not follow button order; this block is the only place the mapping is
        // defined.
        typeOperationMap.clear()
        noticeDialog?.let {
            it.getViewT<RadioButton>(R.id.btn_all_operation)?.let { v ->
                typeOperationMap.add(Pair(v, "-1"))
            }
            it.getViewT<RadioButton>(R.id.btn_import_operation)?.let { v ->
                typeOperationMap.add(Pair(v, "7"))
            }
            it.getViewT<RadioButton>(R.id.btn_renew_operation)?.let { v ->
                typeOperationMap.add(Pair(v, "8"))
            }
            it.getViewT<RadioButton>(R.id.btn_target_operation)?.let { v ->
                typeOperationMap.add(Pair(v, "1"))
            }
            it.getViewT<RadioButton>(R.id.btn_original_operation)?.let { v ->
                typeOperationMap.add(Pair(v, "2"))
            }
            it.getViewT<RadioButton>(R.id.btn_delete_return_operation)?.let { v ->
                typeOperationMap.add(Pair(v, "6"))
            }
            it.getViewT<RadioButton>(R.id.btn_recharge_operation)?.let { v ->
                typeOperationMap.add(Pair(v, "4"))
            }
            it.getViewT<RadioButton>(R.id.btn_other_operation)?.let { v ->
                typeOperationMap.add(Pair(v, "5"))
            }
        }

        // reset() must come after the lists are filled so it can check the default buttons, and
        // initListener() needs the same lists to attach its click handlers.
        reset()
        initListener()
    }


    /**
     * This does nothing if init() has not run, because the dialog is still null.
     */
    fun show() {

        noticeDialog?.show()
    }


    fun setResultListener(result: ((type: String?, typeLicense: String?, typeOperation: String?, startTimeMills: Long, endTimeMills: Long) -> Unit)? = null) {
        this.result = result
    }

    /**
     * Rewrites both labels from the fields with minute precision; call it after any change to
     * start or end time, or the labels go stale.
     */
    fun setTime() {
        noticeDialog?.setText(
            R.id.start_time,
            TimeUtils.millis2String(startTimeMills, SimpleDateFormat("yyyy-MM-dd HH:mm"))
        )

        noticeDialog?.setText(
            R.id.end_time,
            TimeUtils.millis2String(endTimeMills, SimpleDateFormat("yyyy-MM-dd HH:mm"))
        )
    }

    /**
     * Each radio click first rechecks its own group by code and then stores the code, so only the
     * clicked code stays checked in that group.
     */
    private fun initListener() {
        typeMap.forEach { pair ->
            pair.first.setOnClickListener {
                reset(typeMap, pair.second)
                type = pair.second
            }
        }
        timeMap.forEach { pair ->
            pair.first.setOnClickListener {
                reset(timeMap, pair.second)
                // Example: tapping yesterday calls reset(timeMap, "2"), takes the first and last
                // values of DateUtils.getYesterday() as start and end, and then refreshes the
                // labels.
                resetDefaultTime(pair.second).apply {
                    startTimeMills = this.first()
                    endTimeMills = this.last()
                }
                setTime()
            }
        }
        typeCardMap.forEach { pair ->
            pair.first.setOnClickListener {
                reset(typeCardMap, pair.second)
                typeLicense = pair.second
            }
        }
        typeOperationMap.forEach { pair ->
            pair.first.setOnClickListener {
                reset(typeOperationMap, pair.second)
                typeOperation = pair.second
            }
        }
        // The start and end rows open the picker seeded with the current value; only the picked
        // field changes, and the preset check marks stay as they were.
        noticeDialog?.let {
            it.setOnclickListener(
                R.id.layout_start,
                onClick = {

                    dialogTimeSelectShow(startTimeMills) { time ->
                        startTimeMills = time
                        setTime()
                    }
                }
            )
            it.setOnclickListener(
                R.id.layout_end,
                onClick = {

                    dialogTimeSelectShow(endTimeMills) { time ->
                        endTimeMills = time
                        setTime()
                    }
                }
            )
        }
    }

    /**
     * Maps a preset code to a DateUtils range whose first element becomes the start and whose last
     * element becomes the end; any unknown code falls back to the week range.
     */
    private fun resetDefaultTime(index: String): Array<Long> {
        val time = when (index) {
            TIME_TODAY -> {
                DateUtils.getToday()
            }

            TIME_YESTERDAY -> {
                DateUtils.getYesterday()
            }

            TIME_MONTH -> {
                DateUtils.getMonth()
            }

            else -> {
                DateUtils.getWeek()
            }
        }
        return time
    }

    /**
     * Checks each button whose code equals default and unchecks the rest; if no code matches,
     * every button in the list ends unchecked.
     */
    fun reset(map: ArrayList<Pair<RadioButton, String>>, default: String) {
        map.forEach { pair ->
            pair.first.apply {
                isChecked = pair.second == default
            }
        }
    }

    /**
     * Restores all groups to their defaults, clears the three selections to null, and reloads the
     * default time range and its labels; it does not call result.
     */
    fun reset() {
        reset(typeMap, "-1")
        reset(timeMap, defaultTimeSelect)
        reset(typeCardMap, "-1")
        reset(typeOperationMap, "-1")
        type = null
        typeLicense = null
        typeOperation = null
        resetDefaultTime(defaultTimeSelect).apply {
            startTimeMills = this.first()
            endTimeMills = this.last()
        }
        setTime()
    }

    /**
     * 默认时间的日期选择弹框
     */
    private fun dialogTimeSelectShow(
        defaultMills: Long,
        result: (Long) -> Unit
    ) {
        // The button labels are set before each show so the picker uses this screen's confirm and
        // cancel strings.
        LanguageDatePick.setLanguageBtn(
            R.string.replay_time_confirm,
            R.string.replay_time_cancel
        )
        // The picker returns the selected time in milliseconds through the listener, which
        // forwards it to result; the returned dialog is then styled like the filter dialog.
        DatePickDialogV2.show(
            mContext,
            R.style.by_notice_dialog_dark,
            defaultMills,
            arrayOf(true, true, true, true, true, false),
            object : OnDateSelectListener {
                override fun onSelectDate(timeMills: Long) {
                    result.invoke(timeMills)
                }
            }
        ).run {
            setWindowAnimations(R.style.AnimBottom)
            setGravity(Gravity.BOTTOM)
            setDialogDimAmount(0.7f)
        }
    }
}
