/*
 * Builds the same bottom-anchored picker dialogs as DatePickDialogs, plus an optional style theme
 * and an upper time limit. A themeId of -1 uses the builder's default theme, and a maxTime of -1
 * leaves the picker's limit untouched. Sure dismisses and returns the picked milliseconds to the
 * listener, while cancel only dismisses.
 */
package app.datepick.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.annotation.StyleRes
import com.ww.datepicklibrary.utils.LanguageDatePick
import com.blankj.utilcode.util.ScreenUtils
import com.ww.datepicklibrary.R
import com.ww.datepicklibrary.widget.DatePickView
import ui.NoticeDialog
import widget.loop.OnItemSelectedListener

object TimedDatePickDialogs {
    @JvmField
    val factory:TimedDatePickDialogFactory = TimedDatePickDialogFactory()
    @JvmField
    val MASK_DATE= arrayOf(true, true, true, false, false, false)
    @JvmField
    val MASK_ALL=arrayOf(true, true, true, true, true, true)
    @JvmField
    val MASK_NO_SECOND=arrayOf(true, true, true, true, true, false)



    class TimedDatePickDialogFactory {

        private fun onSureClicked(dialog: NoticeDialog, listener: OnItemSelectedListener?, pickView: DatePickView, view: View) {
            dialog.dismiss()
            listener?.onSelected(pickView.currentMills)
        }

        private fun onCancelClicked(dialog: NoticeDialog, view: View) {
            dialog.dismiss()
        }

        /**
         * 创建的时候传入一个"可选框"的开关，代表最终结果中的属性是否需要
         * */
        fun createDatePickDialog(
            context: Context?,
            @StyleRes themeId: Int=-1,
            initDateTime: Long,
            year: Boolean,
            month: Boolean,
            day: Boolean,
            hour: Boolean,
            minute: Boolean,
            second: Boolean,
            listener: OnItemSelectedListener?,
            show: Boolean = true,
            maxTime:Long=-1L
        ): NoticeDialog {
            val dialog: NoticeDialog =createBaseDialog(context,themeId)
            val pickView = dialog.getView(R.id.pick_view) as DatePickView
            dialog.setClickListener(R.id.sure) { view: View -> onSureClicked(dialog, listener, pickView, view) }
            dialog.setClickListener(R.id.cancel) { view: View -> onCancelClicked(dialog, view) }

            pickView.setDateStyle(year, month, day, hour, minute, second)
            // The limit is set before the default date is applied.
            if(maxTime!=-1L){
                pickView.maxTimeMills=maxTime
            }
            if (initDateTime != 0L) pickView.setDefaultDate(initDateTime)
            if (show) dialog.show()
            return dialog
        }

        /**
         * 适配传入 bool 类型的集合的请求
         * */
        fun createDatePickDialogByTypes(
            context: Context?,
            @StyleRes themeId: Int=-1,
            initDateTime: Long,
            types:Array<Boolean>,
            listener: OnItemSelectedListener?,
            show: Boolean = true,
            maxTime: Long=-1L
        ): NoticeDialog {
            // types needs at least six entries, read as year through second, and both optional
            // values are forwarded unchanged.
            return createDatePickDialog(context,themeId,initDateTime,
                types[0],
                types[1],
                types[2],
                types[3],
                types[4],
                types[5],
                listener,show,maxTime)
        }


        fun createBaseDialog(context: Context?,@StyleRes themeId:Int): NoticeDialog {
            // Both builder branches then get the same layout, button texts, bottom gravity and
            // full screen width.
            val dialog = if(themeId!=-1){
                NoticeDialog.Builder(context,themeId)
            }else{
                NoticeDialog.Builder(context)
            }.setLayoutId(R.layout.by_date_pick_view)
                .setText3(R.id.sure, context?.getString(LanguageDatePick.sureString))
                .setText3(R.id.cancel, context?.getString(LanguageDatePick.cancelString))
                .build()
            dialog.setGravity(Gravity.BOTTOM)
            dialog.setWindowWidth(ScreenUtils.getScreenWidth())
            return dialog
        }



    }
}
