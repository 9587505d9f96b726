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
 * Same picker as DatePickDialog, with an optional NoticeDialog style. A style of -1 means the
 * builder is created without a style.
 */
class DatePickDialogV2 {
    companion object {

        /**
         * Flag order is year, month, day, hour, minute, second. The array overloads index 0 to 5,
         * so shorter arrays throw ArrayIndexOutOfBoundsException.
         */
        val YYYY_MM_DD: Array<Boolean> =
            arrayOf(true, true, true, false, false, false)
        val YYYY_MM_DD_HH_mm_ss: Array<Boolean> =
            arrayOf(true, true, true, true, true, true)
        val YYYY_MM_DD_HH_mm: Array<Boolean> =
            arrayOf(true, true, true, true, true, false)

        /**
         * style修改 NoticeDialog样式  比如自定义背景
         * 不需要用style 的话 style传-1
         */
        private fun dialog(mContext: Context?, style: Int = -1): NoticeDialog {
            // The parentheses pick which builder to use, and the chained setters apply to that
            // result. Without them the chain would only attach to the styled branch.
            val dialog = (if (style == -1)
                NoticeDialog.Builder(mContext)
            else
                NoticeDialog.Builder(mContext, style)
                    )
                .setLayoutId(R.layout.by_date_pick_view)
                .setText(R.id.sure, mContext?.getString(LanguageDatePick.sureString))
                .setText(R.id.cancel, mContext?.getString(LanguageDatePick.cancelString))
                .create()

            // Anchors the dialog at the bottom and sets it to the full screen width, whichever
            // style is used.
            dialog.setGravity(Gravity.BOTTOM)
            dialog.setWidth(ScreenUtils.getScreenWidth())
            return dialog
        }

        /**
         * 通过String.xml 资源变换语言
         */
        fun setLanguage(
            yearStr: Int,
            monthStr: Int,
            dayStr: Int,
            hourStr: Int,
            minuteStr: Int,
            secondStr: Int
        ) {
            // The arguments are string resource ids in the order year, month, day, hour, minute,
            // second.
            LanguageDatePick.setLanguage(yearStr, monthStr, dayStr, hourStr, minuteStr, secondStr)
        }

        /**
         * @param sureStr 确定按钮显示的文字string.xml资源
         * @param cancelStr 取消按钮显示文字string.xml资源
         */
        fun setLanguageBtn(sureStr: Int, cancelStr: Int) {
            // Button texts are read when a dialog is built, so dialogs that already exist keep
            // their old labels.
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
            style:Int = -1,
            defaultTime: Long,
            year: Boolean,
            month: Boolean,
            day: Boolean,
            hour: Boolean,
            minutes: Boolean,
            second: Boolean,
            onDateSelectListener: OnDateSelectListener?,
            isShow: Boolean = true
        ): NoticeDialog {
            // Every V2 overload ends up here, with style defaulting to -1 where the caller gives
            // none.
            val dialog = dialog(mContext,style)
            // The cast requires the pick_view id in by_date_pick_view to be a DatePickView,
            // otherwise it throws ClassCastException.
            val pickView = dialog.getView(R.id.pick_view) as DatePickView
            dialog.setOnclickListener(
                R.id.sure
            ) {
                // The dialog closes before the callback runs. currentMills is read from the wheels
                // as they stood at the moment of the tap.
                dialog.dismiss()
                // A null listener is accepted, so sure then acts like cancel.
                if (onDateSelectListener != null) {
                    onDateSelectListener.onSelectDate(pickView.currentMills)
                }
            }
            dialog.setOnclickListener(R.id.cancel) { dialog.dismiss() }

            // Columns are configured first, so that the default date lands on the visible fields.
            pickView.setDateStyle(year, month, day, hour, minutes, second)
            // A timestamp of 0L skips setDefaultDate. The epoch, or a Date at the epoch, therefore
            // cannot be chosen as the starting value.
            if (defaultTime != 0L) {
                pickView.setDefaultDate(defaultTime)
            }
            // Passing false lets the caller adjust the returned dialog before showing it.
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
            style:Int = -1,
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
            return show(
                mContext,
                style,
                defaultTime.time,
                year,
                month,
                day,
                hour,
                minutes,
                second,
                onDateSelectListener,
                isShow
            )
        }

        /**
         * @param mContext  上下文
         * @param defaultTime 默认选中的时间
         * @param type Array 要显示的时间类型
         */
        fun show(
            mContext: Context?,
            style:Int = -1,
            defaultTime: Date,
            type: Array<Boolean>,
            onDateSelectListener: OnDateSelectListener?,
            isShow: Boolean = true
        ): NoticeDialog {
            // Only positions 0 to 5 of type are used, and they map to year through second.
            return show(
                mContext,
                style,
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
            style:Int = -1,
            defaultTime: Long,
            type: Array<Boolean>,
            onDateSelectListener: OnDateSelectListener?,
            isShow: Boolean = true
        ): NoticeDialog {
            return show(
                mContext,
                style,
                defaultTime,
                type[0],
                type[1],
                type[2],
                type[3],
                type[4],
                type[5],
                onDateSelectListener,
                isShow
            )
        }

        /**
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
            style:Int = -1,
            year: Boolean,
            month: Boolean,
            day: Boolean,
            hour: Boolean,
            minutes: Boolean,
            second: Boolean,
            onDateSelectListener: OnDateSelectListener?
        ): NoticeDialog {
            // Always starts on the current time and always shows the dialog at once.
            return show(
                mContext, style,
                System.currentTimeMillis(),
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
            style:Int,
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
                mContext, style,
                defaultTime,
                year,
                month,
                day,
                hour,
                minutes,
                second, onDateSelectListener, true
            )
        }

        /**
         * Positional overload with an explicit style. It always shows the dialog.
         */
        fun show(
            mContext: Context?,
            style:Int,
            defaultTime: Long,
            type: Array<Boolean>,
            onDateSelectListener: OnDateSelectListener?
        ): NoticeDialog {
            return show(mContext, style, defaultTime, type, onDateSelectListener, true)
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
            style:Int,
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
                mContext, style, defaultTime,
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
            style:Int,
            defaultTime: Date,
            type: Array<Boolean>,
            onDateSelectListener: OnDateSelectListener?
        ): NoticeDialog {
            return show(mContext, style, defaultTime, type, onDateSelectListener, true)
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
            // Passes -1 explicitly, so this overload uses no style, matching DatePickDialog.
            return show(mContext, -1,defaultTime, type, onDateSelectListener, true)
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
                mContext,-1, defaultTime,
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
         * @param type Array 要显示的时间类型 需要用到的时间类型
         */
        fun show(
            mContext: Context?,
            defaultTime: Date,
            type: Array<Boolean>,
            onDateSelectListener: OnDateSelectListener?
        ): NoticeDialog {
            return show(mContext,-1, defaultTime, type, onDateSelectListener, true)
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
                mContext, -1,defaultTime,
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
            // Delegates to the styled current-time overload with -1, so the picker opens on the
            // moment of the call with the default dialog look.
            return show(
                mContext, -1,year, month, day, hour, minutes, second, onDateSelectListener
            )
        }

    }


}
