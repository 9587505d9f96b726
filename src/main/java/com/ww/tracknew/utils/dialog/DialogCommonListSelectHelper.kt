/*
 * Keeps a list of selectable beans and one result callback, marks the entry matching an id as
 * selected, and opens a list dialog whose picks are sent back through that callback. Callers set
 * the data and callback first, through dialogCommandSelectInit or through dialogData and
 * dialogResult, and then call setDefault or dialogCommandSelectShow. The isUser flag tells the
 * callback apart: false when setDefault reports a default, true when the user taps a row.
 */
package com.ww.tracknew.utils.dialog

import android.content.Context
import com.ixbevel.dialoglibrary.bean.DialogCommonSelectBean
import com.ixbevel.dialoglibrary.demo.DialogFuncOption
import com.ixbevel.dialoglibrary.demo.NoticeDialogDemoV3
import com.ixbevel.dialoglibrary.interfaces.ItemSelectInterface
import com.ww.track.R
import com.ww.tracknew.utils.CurrentAppResUtils

class DialogCommonListSelectHelper<T>(val mContext: Context) {
    /**
     * Stays null until dialogResult is called, so any earlier setDefault or tap reaches no one.
     */
    private var result: ((selectBean: DialogCommonSelectBean<T>, isUser: Boolean) -> Unit)? = null
    /**
     * The helper keeps its own ArrayList, so later changes to the caller's list do not change the
     * dialog's rows, though the bean objects are shared.
     */
    private var list = ArrayList<DialogCommonSelectBean<T>>()

    fun dialogCommandSelectInit(
        list: List<DialogCommonSelectBean<T>>,
        result: (selectBean: DialogCommonSelectBean<T>, isUser: Boolean) -> Unit,
    ) {
        dialogData(list)
        dialogResult(result)
    }

    fun dialogData(list: List<DialogCommonSelectBean<T>>) {
        this.list.clear()
        this.list.addAll(list)
    }

    fun dialogResult(result: (selectBean: DialogCommonSelectBean<T>, isUser: Boolean) -> Unit) {
        this.result = result
    }

    fun setDefaultWithResult(defaultId: String?, resultTemp: ((selectBean: DialogCommonSelectBean<T>) -> Unit)? = null) {
        setDefault(defaultId, true, resultTemp)
    }

    /**
     * Each entry whose id equals defaultId is selected and all others are cleared. With duplicate
     * ids every match is selected and notified, and with no match nothing is selected and no
     * callback runs.
     */
    fun setDefault(defaultId: String?, withNotify: Boolean = true, resultTemp: ((selectBean: DialogCommonSelectBean<T>) -> Unit)? = null) {
        list.forEach {
            if (it.id == defaultId) {
                it.setSelect(true)

                if (withNotify) {
                    // For each match the one-off resultTemp runs before the stored result
                    // callback.
                    resultTemp?.invoke(it)
                    result?.invoke(it, false)
                }
            } else {
                it.setSelect(false)
            }
        }
    }

    fun dialogCommandSelectShow(title: String?, defaultId: String?) {
        // Opening the dialog only marks the current selection and does not fire the callbacks.
        setDefault(defaultId, false)

        NoticeDialogDemoV3.showListDialog(
            mContext, R.style.by_notice_dialog_dark, list, R.layout.by_item_single_list_customer,
            DialogFuncOption().apply {
                setLeftTxt(CurrentAppResUtils.getString(R.string.cancle))
                setTitleTxt(title)
            }, { _ -> }, itemSelectInterface = object : ItemSelectInterface<DialogCommonSelectBean<T>> {
                override fun select(t: DialogCommonSelectBean<T>): Boolean {
                    // Reports the tapped row with isUser true.
                    result?.invoke(t, true)
                    return false
                }
            }
        )?.setDialogDimAmount(0.3f)
    }
}
