package com.ww.datepicklibrary.demo

import android.content.Context
import android.view.Gravity

import com.ixbevel.dialoglibrary.NoticeDialog
import com.blankj.utilcode.util.ScreenUtils
import com.ww.datepicklibrary.R
import com.ww.datepicklibrary.interfaces.OnDateSelectListener
import com.ww.datepicklibrary.utils.LanguageDatePick
import com.ww.datepicklibrary.widget.DatePickView

import java.util.Date

/**
 * Replaced by DatePickDialogV2, which adds a dialog style argument. Every show overload here
 * funnels into the Long-timestamp overload with six column flags.
 */
@Deprecated("DatePickDialogV2")
class DatePickDialog {
    companion object {

        /**
         * Column flags in order year, month, day, hour, minute, second. The array overloads read
         * indexes 0 to 5, so any array passed there needs at least six entries or show throws
         * ArrayIndexOutOfBoundsException.
         */
        val YYYY_MM_DD: Array<Boolean> = arrayOf<Boolean>(true, true, true, false, false, false)
        val YYYY_MM_DD_HH_mm_ss: Array<Boolean> = arrayOf<Boolean>(true, true, true, true, true, true)
        val YYYY_MM_DD_HH_mm: Array<Boolean> = arrayOf<Boolean>(true, true, true, true, true, false)

        /**
         * Builds a fresh NoticeDialog on each call from the shared by_date_pick_view layout. The
         * button labels come from LanguageDatePick at build time, so setLanguageBtn must run
         * before show to take effect.
         */
        private fun dialog(mContext: Context?): NoticeDialog {
            val dialog = NoticeDialog.Builder(mContext)
                    .setLayoutId(R.layout.by_date_pick_view)
                    .setText(R.id.sure, mContext?.getString(LanguageDatePick.sureString))
                    .setText(R.id.cancel, mContext?.getString(LanguageDatePick.cancelString))
                    .create()

            // Anchors the dialog at the bottom and stretches it to the full screen width, which
            // gives it the look of a bottom sheet.
            dialog.setGravity(Gravity.BOTTOM)
            dialog.setWidth(ScreenUtils.getScreenWidth())
            return dialog
        }

        /**
         * Passes the unit-label resource ids through to LanguageDatePick. That state is shared, so
         * it affects every picker built afterwards, including DatePickDialogV2.
         */
        fun setLanguage(
            yearStr: Int,
            monthStr: Int,
            dayStr: Int,
            hourStr: Int,
            minuteStr: Int,
            secondStr: Int
        ) {
            // The ids are read later through getString, so each one must be a valid string
            // resource id.
            LanguageDatePick.setLanguage(yearStr, monthStr, dayStr, hourStr, minuteStr, secondStr)
        }

        /**
         * @param sureStr 确定按钮显示的文字string.xml资源
         * @param cancelStr 取消按钮显示文字string.xml资源
         */
        fun setLanguageBtn(sureStr: Int, cancelStr: Int) {
            LanguageDatePick.setLanguageBtn(sureStr, cancelStr)
        }

        /**
         * @param mContext  上下文
         * @param defaultTime 默认选中的时间（时间戳）
         * @param year 选择时是否需要展示和选中年
         * @param month 选择时是否需要展示和选中月
         * @param day 选择时是否需要展示和选中日
         * @param hour 选择时是否需要展示和选中时
         * @param minutes 选择时是否需要展示和选中分
         * @param second 选择时是否需要展示和选中秒
         */
        fun show(
            mContext: Context?,
            defaultTime: Long,
            year: Boolean,
            month: Boolean,
            day: Boolean,
            hour: Boolean,
            minutes: Boolean,
            second: Boolean,
            onDateSelectListener: OnDateSelectListener?,
            isShow:Boolean = true
        ): NoticeDialog {
            // The core overload. The others only convert a Date to millis, unpack a flag array, or
            // fill in isShow = true or the current time.
            val dialog = dialog(mContext)
            // The cast relies on the layout holding a DatePickView with the id pick_view. Any
            // other view type there throws ClassCastException.
            val pickView = dialog.getView(R.id.pick_view) as DatePickView
            dialog.setOnclickListener(
                R.id.sure
            ) { dialog.dismiss()
                // A null listener is allowed. Tapping sure then just closes the dialog.
                if (onDateSelectListener != null) {
                    onDateSelectListener.onSelectDate(pickView.currentMills)
                }
            }
            dialog.setOnclickListener(R.id.cancel) { dialog.dismiss() }

            // The style must be set before the default date, so that the date is applied to the
            // configured columns.
            pickView.setDateStyle(year, month, day, hour, minutes, second)
            // 0L means "no default". The view keeps its own initial date, so the epoch instant
            // itself can never be preselected.
            if (defaultTime != 0L) {
                pickView.setDefaultDate(defaultTime)
            }
            // With isShow = false the dialog comes back configured but hidden, and the caller then
            // calls show() on it.
            if (isShow) {
                dialog.show()
            }
            return dialog
        }

        /**
         * @param mContext  上下文
         * @param defaultTime 默认选中的时间
         * @param year 选择时是否需要展示和选中年
         * @param month 选择时是否需要展示和选中月
         * @param day 选择时是否需要展示和选中日
         * @param hour 选择时是否需要展示和选中时
         * @param minutes 选择时是否需要展示和选中分
         * @param second 选择时是否需要展示和选中秒
         */
        fun show(
            mContext: Context?,
            defaultTime: Date,
            year: Boolean,
            month: Boolean,
            day: Boolean,
            hour: Boolean,
            minutes: Boolean,
            second: Boolean,
            onDateSelectListener: OnDateSelectListener?,
            isShow: Boolean = true
        ): NoticeDialog {
            // Date.time gives epoch milliseconds. A Date at the epoch therefore counts as 0L and
            // no default is applied.
            return show(
                mContext, defaultTime.time,
                year,
                month,
                day,
                hour,
                minutes,
                second, onDateSelectListener, isShow
            )
        }

        /**
         * @param mContext  上下文
         * @param defaultTime 默认选中的时间
         * @param type Array 要显示的时间类型
         */
        fun show(
            mContext: Context?,
            defaultTime: Date,
            type: Array<Boolean>,
            onDateSelectListener: OnDateSelectListener?,
            isShow: Boolean = true
        ): NoticeDialog {
            // Flags are unpacked by position. Only the first six entries are read, and any extra
            // entries are ignored.
            return show(
                mContext,
                defaultTime,
                type[0],
                type[1],
                type[2],
                type[3],
                type[4],
                type[5],
                onDateSelectListener, isShow
            )
        }

        /**
         * @param mContext  上下文
         * @param defaultTime 默认选中的时间（时间戳）
         * @param type Array 要显示的时间类型 需要用到的时间类型
         */
        fun show(
            mContext: Context?,
            defaultTime: Long,
            type: Array<Boolean>,
            onDateSelectListener: OnDateSelectListener?,
            isShow: Boolean = true
        ): NoticeDialog {
            return show(
                mContext,
                defaultTime,
                type[0],
                type[1],
                type[2],
                type[3],
                type[4],
                type[5],
                onDateSelectListener, isShow
            )
        }

        /**
         * @param mContext  上下文
         * @param defaultTime 默认选中的时间（时间戳）
         * @param year 选择时是否需要展示和选中年
         * @param month 选择时是否需要展示和选中月
         * @param day 选择时是否需要展示和选中日
         * @param hour 选择时是否需要展示和选中时
         * @param minutes 选择时是否需要展示和选中分
         * @param second 选择时是否需要展示和选中秒
         */
        fun show(
            mContext: Context?,
            defaultTime: Long,
            year: Boolean,
            month: Boolean,
            day: Boolean,
            hour: Boolean,
            minutes: Boolean,
            second: Boolean,
            onDateSelectListener: OnDateSelectListener?
        ): NoticeDialog {
            return show(
                mContext, defaultTime,
                year,
                month,
                day,
                hour,
                minutes,
                second, onDateSelectListener, true
            )
        }

        /**
         * @param mContext  上下文
         * @param defaultTime 默认选中的时间
         * @param type Array 要显示的时间类型
         */
        fun show(
            mContext: Context?,
            defaultTime: Date,
            type: Array<Boolean>,
            onDateSelectListener: OnDateSelectListener?
        ): NoticeDialog {
            return show(mContext, defaultTime, type, onDateSelectListener, true)
        }

        /**
         * @param mContext  上下文
         * @param defaultTime 默认选中的时间（时间戳）
         * @param type Array 要显示的时间类型 需要用到的时间类型
         */
        fun show(
            mContext: Context?,
            defaultTime: Long,
            type: Array<Boolean>,
            onDateSelectListener: OnDateSelectListener?
        ): NoticeDialog {
            return show(mContext, defaultTime, type, onDateSelectListener, true)
        }

        /**
         * @param mContext  上下文
         * @param defaultTime 默认选中的时间
         * @param year 选择时是否需要展示和选中年
         * @param month 选择时是否需要展示和选中月
         * @param day 选择时是否需要展示和选中日
         * @param hour 选择时是否需要展示和选中时
         * @param minutes 选择时是否需要展示和选中分
         * @param second 选择时是否需要展示和选中秒
         */
        fun show(
            mContext: Context?,
            defaultTime: Date,
            year: Boolean,
            month: Boolean,
            day: Boolean,
            hour: Boolean,
            minutes: Boolean,
            second: Boolean,
            onDateSelectListener: OnDateSelectListener?
        ): NoticeDialog {
            return show(
                mContext, defaultTime,
                year,
                month,
                day,
                hour,
                minutes,
                second, onDateSelectListener, true
            )
        }

        /**
         * 拥有当前时间
         * @param mContext  上下文
         * @param year 选择时是否需要展示和选中年
         * @param month 选择时是否需要展示和选中月
         * @param day 选择时是否需要展示和选中日
         * @param hour 选择时是否需要展示和选中时
         * @param minutes 选择时是否需要展示和选中分
         * @param second 选择时是否需要展示和选中秒
         */
        fun show(
            mContext: Context?,
            year: Boolean,
            month: Boolean,
            day: Boolean,
            hour: Boolean,
            minutes: Boolean,
            second: Boolean,
            onDateSelectListener: OnDateSelectListener?
        ): NoticeDialog {
            // Preselects the moment of the call. It never passes 0, so the picker always opens on
            // the current time.
            return show(
                mContext, System.currentTimeMillis(),
                year,
                month,
                day,
                hour,
                minutes,
                second, onDateSelectListener, true
            )
        }

    }


}
