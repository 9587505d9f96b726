/*
 * Builds bottom-anchored, screen-wide date and time picker dialogs through one shared factory.
 * Each dialog inflates the picker layout, sets which of the year, month, day, hour, minute and
 * second columns apply, and can seed a start time. The sure button dismisses and hands the
 * picker's millisecond value to the listener, while cancel only dismisses. The mask arrays hold
 * those six flags in that order for createDatePickDialogByTypes.
 */
package app.datepick.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.ww.datepicklibrary.utils.LanguageDatePick
import com.blankj.utilcode.util.ScreenUtils
import com.ww.datepicklibrary.R
import com.ww.datepicklibrary.widget.DatePickView
import ui.NoticeDialog
import widget.loop.OnItemSelectedListener

object DatePickDialogs {
    @JvmField
    val factory:DatePickDialogFactory = DatePickDialogFactory()
    @JvmField
    val MASK_DATE= arrayOf(true, true, true, false, false, false)
    @JvmField
    val MASK_ALL=arrayOf(true, true, true, true, true, true)
    @JvmField
    val MASK_NO_SECOND=arrayOf(true, true, true, true, true, false)



    class DatePickDialogFactory {




        /**
         * 创建的时候传入一个"可选框"的开关，代表最终结果中的属性是否需要
         * */
        fun createDatePickDialog(
            context: Context?, initDateTime: Long,
            year: Boolean,
            month: Boolean,
            day: Boolean,
            hour: Boolean,
            minute: Boolean,
            second: Boolean,
            listener: OnItemSelectedListener?,
            show: Boolean = true
        ): NoticeDialog {
            // The layout must provide pick_view, sure and cancel, since the cast and both click
            // bindings use them.
            val dialog: NoticeDialog =createBaseDialog(context)
            val pickView = dialog.getView(R.id.pick_view) as DatePickView
            dialog.setClickListener(R.id.sure) { view: View -> onSureClicked(dialog, listener, pickView, view) }
            dialog.setClickListener(R.id.cancel) { view: View -> onCancelClicked(dialog, view) }

            pickView.setDateStyle(year, month, day, hour, minute, second)
            // An initial time of 0 leaves the picker's own default date.
            if (initDateTime != 0L) pickView.setDefaultDate(initDateTime)
            // With show false the caller gets an unshown dialog to display later.
            if (show) dialog.show()
            return dialog
        }

        /**
         * 适配传入 bool 类型的集合的请求
         * */
        fun createDatePickDialogByTypes(
            context: Context?,
            initDateTime: Long,
            types:Array<Boolean>,
            listener: OnItemSelectedListener?,
            show: Boolean = true
        ): NoticeDialog {
            // types needs at least six entries, read as year through second; fewer throw
            // ArrayIndexOutOfBoundsException and extras are ignored.
            return createDatePickDialog(context,initDateTime,
                types[0],
                types[1],
                types[2],
                types[3],
                types[4],
                types[5],
                listener,show)
        }


        /**
         * 立即显示
         *
         */
        fun createDatePickDialogNow(context: Context?,
                                    year:Boolean,
                                    month:Boolean,
                                    day:Boolean,
                                    hour:Boolean,
                                    minute:Boolean,
                                    second:Boolean,
                                    listener: OnItemSelectedListener?
        ): NoticeDialog {
            // The default show flag applies, so this dialog is always displayed before it is
            // returned.
            return createDatePickDialog(context,System.currentTimeMillis(),
                year,
                month,
                day,
                hour,
                minute,
                second,
                listener)
        }

        // A null context yields null button texts through the safe calls.
        fun createBaseDialog(context: Context?): NoticeDialog {
            val dialog = NoticeDialog.Builder(context)
                .setLayoutId(R.layout.by_date_pick_view)
                .setText3(R.id.sure, context?.getString(LanguageDatePick.sureString))
                .setText3(R.id.cancel, context?.getString(LanguageDatePick.cancelString))
                .build()
            dialog.setGravity(Gravity.BOTTOM)
            dialog.setWindowWidth(ScreenUtils.getScreenWidth())
            return dialog
        }

        // The dialog is dismissed before the listener runs; a null listener only closes it.
        private fun onSureClicked(dialog: NoticeDialog, listener: OnItemSelectedListener?, pickView: DatePickView, view: View) {
            dialog.dismiss()
            listener?.onSelected(pickView.currentMills)
        }

        private fun onCancelClicked(dialog: NoticeDialog, view: View) {
            dialog.dismiss()
        }

    }
}
