/*
 * Shows a time-range filter popup, keeps the chosen start and end times, and hands them to a
 * listener for replay. Preset radio buttons (today, yesterday, week, month) fill both dates from
 * DateUtils ranges. Tapping either time label opens a bottom date picker that edits that one date
 * in place. Confirming checks the range and, if it passes, closes the popup and calls
 * TimeSelectListener.startReplay.
 */
package com.ww.track.utils

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import com.ixbevel.dialoglibrary.NoticeDialog
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.ww.datepicklibrary.demo.DatePickDialogV2
import com.ww.datepicklibrary.interfaces.OnDateSelectListener
import com.ww.datepicklibrary.utils.LanguageDatePick
import com.ww.track.R
import java.text.SimpleDateFormat
import java.util.Date

class ShowTimeSelectUtils(var mContext: Context) {
    private var popwindowShowTimeFilter: PopwindowShowTimeFilter? = null
    private val threeYears: Long = 60 * 60 * 24 * 365 * 10 * 1000L

    var startTimeTextView: TextView? = null

    var endTimeTextView: TextView? = null

    /**
     * The preset survives between openings of the popup, so calling showMonth before
     * showAlarmTimeWindow makes the month range the default.
     */
    private var currentCheckId = R.id.today

    var timeSelectListener: TimeSelectListener? = null

    private var name: String? = null
    fun showMonth() {
        currentCheckId = R.id.month
    }

    init {
        popwindowShowTimeFilter = PopwindowShowTimeFilter(mContext)
    }

    /**
     * Both Date objects are changed in place through their time field, so every click handler
     * works on the same instances.
     */
    var startDate: Date? = Date()
    var endDate: Date? = Date()

    fun showAlarmTimeWindow(
        view: View
    ) {
        //初始化时间段为今天
        if (startDate == null || endDate == null) {
            // The returned array holds the range start at index 0 and the end at index 1.
            val today = DateUtils.getToday()
            startDate = Date()
            endDate = Date()
            startDate!!.time = today!![0]
            endDate!!.time = today!![1]
        }

        // If the popup returns null, nothing is wired up and the dates stay as they are.
        val ui = popwindowShowTimeFilter?.showChoose(view) ?: return
        startTimeTextView = ui.rootView.findViewById<TextView>(R.id.start_time)
        endTimeTextView = ui.rootView.findViewById<TextView>(R.id.end_time)
        val radioGroupTime =
            ui.rootView.findViewById<RadioGroup>(R.id.radio_gp) // 选择时段
        // The preset is checked before the listener is attached, so its range is applied directly
        // below. Reopening the popup therefore replaces any hand-picked times with the preset
        // range.
        radioGroupTime.check(currentCheckId)
        initCheckTime(currentCheckId)
        showDate(startTimeTextView, endTimeTextView)
        //时间筛选
        radioGroupTime.setOnCheckedChangeListener { _, checkedId ->
            currentCheckId = checkedId
            initCheckTime(currentCheckId)
            showDate(startTimeTextView, endTimeTextView)
        }
        //开始时间 回放时间
        startTimeTextView?.setOnClickListener {
            // Only the start label is redrawn, because only startDate changed.
            dialogTimeSelectShow(startDate!!.time) { str ->
                startDate!!.time = str;
                showDate(startTimeTextView, null)
            }
        }

        endTimeTextView?.setOnClickListener {
            dialogTimeSelectShow(endDate!!.time) { str -> endDate!!.time = str;showDate(null, endTimeTextView)}
        }
        //确认回放时间段
        ui.sure.setOnClickListener {
            // 时间段最长31天
            if ((endDate!!.time - startDate!!.time) > 2678400000L) {
                ToastUtils.showShort(mContext.getString(R.string.rs10219))
                return@setOnClickListener
            }
            // A negative span means the end is before the start, while equal times pass.
            if ((endDate!!.time - startDate!!.time) < 0) {
                ToastUtils.showShort(mContext.getString(R.string.rs10055))
                return@setOnClickListener
            }
            // The popup is dismissed before the listener is called, and it stays open when either
            // check fails.
            ui.popupWindow.dismiss()
            timeSelectListener?.startReplay(startDate!!.time, endDate!!.time )
        }
    }

    /**
     * Sets the picker's confirm and cancel labels, then opens it at defaultMills and passes the
     * chosen millis to result. The dialog slides in from the bottom with a light dim.
     */
    private fun dialogTimeSelectShow(defaultMills: Long, result: (Long) -> Unit) {
        LanguageDatePick.setLanguageBtn(R.string.replay_time_confirm, R.string.replay_time_cancel)
        val bs = arrayOf(true, true, true, true, true, false);
        val dialogTimeSelect: NoticeDialog = DatePickDialogV2.show(
            mContext,
            R.style.by_notice_dialog_dark,
            defaultMills,
            bs,
            object : OnDateSelectListener {
                override fun onSelectDate(timeMills: Long) {
                    result.invoke(timeMills)
                }

            })
        dialogTimeSelect.setWindowAnimations(R.style.AnimBottom)
        dialogTimeSelect.setGravity(Gravity.BOTTOM)
        dialogTimeSelect.setDialogDimAmount(0.3f)
    }

    @SuppressLint("SimpleDateFormat")
    fun showDate(startTime: TextView?, endTime: TextView?) {
        if (startTime != null) {
            startTime!!.text = TimeUtils.millis2String(startDate!!.time, SimpleDateFormat("yyyy-MM-dd HH:mm"))
        }
        if (endTime != null) {
            endTime!!.text = TimeUtils.millis2String(endDate!!.time, SimpleDateFormat("yyyy-MM-dd HH:mm"))
        }
    }

    // 初始化时间段
    private fun initCheckTime(currentCheckId: Int) {
        // Any other id yields null, so both dates keep their previous values.
        val month  = when (currentCheckId) {
            R.id.today -> DateUtils.getToday()
            R.id.yesterday -> DateUtils.getYesterday()
            R.id.week -> DateUtils.getWeek()
            R.id.month -> DateUtils.getMonth()
            else -> null;
        }
        if (month != null) {
            startDate!!.time = month[0];endDate!!.time = month[1]
        }
    }

    interface TimeSelectListener {
        /**
         * 选中回放对应的回放信息
         *
         * @param startTime 开始时间
         * @param endTime 结束时间
         */
        fun startReplay( startTime: Long, endTime: Long)
    }

}
