/*
 * Wraps the dialog library's list, confirm and text-input dialogs with the app's dark style,
 * localized confirm and cancel labels and fixed button drawables. Callers get the picked item, the
 * entered text or a button click through plain callbacks. For the confirm and input dialogs, the
 * cancel path and the confirm dialog's sure path dismiss the dialog before the caller's listener
 * runs.
 */
package com.ww.tracknew.utils.dialog

import android.content.Context
import android.view.View
import com.ixbevel.dialoglibrary.NoticeDialog
import com.ixbevel.dialoglibrary.bean.DialogCommonSelectBean
import com.ixbevel.dialoglibrary.demo.DialogFuncOption
import com.ixbevel.dialoglibrary.demo.NoticeDialogDemoV3
import com.ixbevel.dialoglibrary.interfaces.InputInterfacesResult
import com.ww.track.R
import com.ww.tracknew.utils.CurrentAppResUtils

class DialogCommonHelper(val mContext: Context) {
    /**
     * The selected item comes back untyped and is cast to DialogCommonSelectBean<T> before it
     * reaches result. The lambda then returns false to the library's item callback.
     */
    fun <T> dialogCommandSelectShow(title: String?,list: ArrayList<DialogCommonSelectBean<T>>, result: (DialogCommonSelectBean<T>)->Unit) {
        val dialogFuncOption = DialogFuncOption()
        dialogFuncOption.titleTxt = title
        dialogFuncOption.leftTxt = CurrentAppResUtils.getString(R.string.cancle)
        NoticeDialogDemoV3.showListDialog(mContext,
                R.style.by_notice_dialog_dark, list, 0,
                dialogFuncOption, { }
        ) { bean ->
            result(bean as DialogCommonSelectBean<T>)
            false
        }?.setDialogDimAmount(0.3f)
    }

    fun dialogForNotice(title: String?, msg: String?, listenerSure: View.OnClickListener,
                        listenerCancel: View.OnClickListener){
        // The variable is declared before the assignment so the button lambdas can capture it.
        // They run only on a click, after the assignment has finished.
        var dialog: NoticeDialog?=null
        dialog = NoticeDialogDemoV3.showSureDialog(mContext,
                R.style.by_notice_dialog_dark, title, msg, CurrentAppResUtils.getString(R.string.replay_time_confirm),
                CurrentAppResUtils.getString(R.string.replay_time_cancel), 0, 0,
                R.drawable.by_bluetooth_selector_sure_style,
                R.drawable.by_bluetooth_selector_cancel_style, {
                    // Dismisses first, then forwards the click view to the caller's sure listener;
                    // the cancel button follows the same order.
                    dialog?.dismiss()
                    listenerSure.onClick(it)}, {
                    dialog?.dismiss()
                    listenerCancel.onClick(it)}, R.layout.by_dialog_sure_customer
        )
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setWindowAnimations(R.style.AnimCenter)
    }

    /**
     * The caller's listenerSure gets the first entered string, and its Boolean result is handed
     * straight back to the library's input callback.
     */
    fun dialogForInput(title: String?, msg: String?, listenerSure: (String)->Boolean,
                       listenerCancel: View.OnClickListener){
        var dialog: NoticeDialog?=null
        dialog = NoticeDialogDemoV3.showInputDialog(mContext,
                R.style.by_notice_dialog_dark, title, msg, null, CurrentAppResUtils.getString(R.string.replay_time_confirm),
                CurrentAppResUtils.getString(R.string.replay_time_cancel), 0, 0,
                R.drawable.by_bluetooth_selector_sure_style,
                R.drawable.by_bluetooth_selector_cancel_style, 0, null, object : InputInterfacesResult{
            override fun result(vararg v: String): Boolean {
                return listenerSure(v[0])
            }
        }, {
            // Only the cancel path dismisses the dialog here; closing after a confirm is left to
            // the library and the Boolean result.
            dialog?.dismiss()
            listenerCancel.onClick(it) })
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setWindowAnimations(R.style.AnimCenter)
    }
}
