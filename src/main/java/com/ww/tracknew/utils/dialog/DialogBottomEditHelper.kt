/*
 * Shows a full-width bottom sheet with a text input prefilled with a whole-number value and a
 * title carrying a mi or km suffix. On confirm, the trimmed input passes through
 * CommonUnitsHelper.mi2KmInteger. A null or empty result shows a toast and leaves the dialog open;
 * otherwise the callback gets the result and the dialog closes. After setup, focus and the soft
 * keyboard are requested on a 200 ms delay.
 */
package com.ww.tracknew.utils.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.EditText
import com.ixbevel.dialoglibrary.NoticeDialog
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.ww.appcore.utils.CommonUnitsHelper
import com.ww.appcore.utils.KotlinExtra.setFirstAllCharUppercase
import com.ww.track.R
import com.ww.tracknew.utils.CurrentAppResUtils

class DialogBottomEditHelper(val mContext: Context) {
    var noticeDialog: NoticeDialog? = null

    fun show(defaultValue: String?, isUnit: Boolean, result: (String) -> Unit) {
        noticeDialog?.dismiss()
        noticeDialog = NoticeDialog.Builder(mContext, R.style.by_notice_dialog_dark)
            .setLayoutId(R.layout.dialog_bottom_edit)
            .setDimAmount(0.5f)
            .setDialogWidth(ScreenUtils.getScreenWidth())
            .setClickBtnDismissDialog(false)
            .setCanceledOnTouchOutside(true)
            .setOnclickListener(R.id.btn_sure) {
                val viewT = noticeDialog?.getViewT<EditText>(R.id.input)
                val distance = viewT?.text?.toString()?.trim()
                val newDistance = CommonUnitsHelper.mi2KmInteger(distance)
                if (newDistance.isNullOrEmpty()) {
                    ToastUtils.showShort(CurrentAppResUtils.getString(R.string.rs10609))
                    return@setOnclickListener
                }
                result(newDistance)
                noticeDialog?.dismiss()
            }
            .setOnclickListener(R.id.btn_cancel) {
                noticeDialog?.dismiss()
            }
            .create()
        noticeDialog?.setWindowAnimations(R.style.AnimBottom)

        noticeDialog?.apply {
            setGravity(Gravity.BOTTOM)
            // Shadows the parameter with its integer form, whose length later places the cursor at
            // the end of the text.
            val defaultValue = string2Int(defaultValue)
            setText(R.id.input, defaultValue)
            setText(butterknife.R.id.title, getTitle(isUnit))
            // Posted to the main looper so it runs after show() below; any failure finding or
            // focusing the input is ignored.
            Handler(Looper.getMainLooper()).postDelayed({
                try {
                    val editText: EditText = getViewT(R.id.input)
                    editText.requestFocus()
                    KeyboardUtils.showSoftInput(editText)
                    editText.setSelection(defaultValue.length)
                } catch (e: Exception) {
                }
            }, 200)
        }

        noticeDialog?.show()
    }

    private fun getTitle(isUnit: Boolean): String {
        return if (isUnit) {
            "${CurrentAppResUtils.getString(R.string.rs10220).setFirstAllCharUppercase()}(mi)"
        } else {
            "${CurrentAppResUtils.getString(R.string.rs10220).setFirstAllCharUppercase()}(km)"
        }
    }

    /**
     * Returns the value only if it parses as an Int, e.g. "42" gives "42" and "007" gives "7".
     * Null, "12.5" or " 42" throw inside the try and give an empty string.
     */
    private fun string2Int(str: String?): String {
        return try {
            str!!.toInt().toString()
        } catch (e: Exception) {
            ""
        }
    }
}
