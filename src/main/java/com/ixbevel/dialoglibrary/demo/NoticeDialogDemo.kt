/*
 * Offers ready-made notice dialogs built through NoticeDialog.Builder, where each text, color and
 * click handler is bound to a view id in the chosen layout. The two confirm variants call no
 * setLayoutId, so they use the builder's default layout. The acknowledge and input variants set
 * their own layouts, so the ids they use must exist in those layouts. Every variant passes false
 * to setCanceledOnTouchOutside, and all but the first return the shown dialog so callers keep a
 * handle on it.
 */
package com.ixbevel.dialoglibrary.demo

import android.content.Context
import android.view.View
import android.widget.TextView
import com.ixbevel.dialoglibrary.NoticeDialog
import com.ixbevel.dialoglibrary.R
import com.ixbevel.dialoglibrary.interfaces.InputInterfaces

class NoticeDialogDemo {
    companion object {
        fun showSureDialog(
            mContext: Context?,
            title: String?,
            content: String?,
            colorSure: Int,
            onClickListener: View.OnClickListener
        ) {
            NoticeDialog.Builder(mContext)
                .setText(R.id.content, content)
                .setText(R.id.title, title)
                .setTextColor(R.id.sure, colorSure)
                .setOnclickListener(R.id.cancel) { }
                .setOnclickListener(R.id.sure) { v ->
                    onClickListener.onClick(v)
                }
                .setCanceledOnTouchOutside(false)
                .show()
        }

        /**
         * Same as the overload above, but it also colors the cancel view and returns the dialog.
         */
        fun showSureDialog(
            mContext: Context?,
            title: String?,
            content: String?,
            colorSure: Int, colorCancel: Int,
            onClickListener: View.OnClickListener
        ): NoticeDialog {
            val show = NoticeDialog.Builder(mContext)
                .setText(R.id.content, content)
                .setText(R.id.title, title)
                .setTextColor(R.id.sure, colorSure)
                .setTextColor(R.id.cancel, colorCancel)
                .setOnclickListener(R.id.cancel) { }
                .setOnclickListener(R.id.sure) { v ->
                    onClickListener.onClick(v)
                }
                .setCanceledOnTouchOutside(false)
                .show()
            return show;
        }


        /**
         * Single-button dialog whose confirm text comes from the caller.
         */
        fun showKnowDialog(
            mContext: Context?,
            title: String?,
            content: String?,
            sureTxt: String?,
            colorSure: Int,
            onClickListener: View.OnClickListener
        ): NoticeDialog {
            val show = NoticeDialog.Builder(mContext).setLayoutId(R.layout.by_show_know)
                    .setText(R.id.content, content)
                    .setText(R.id.title, title)
                    .setText(R.id.sure, sureTxt)
                    .setTextColor(R.id.sure, colorSure)
                    .setOnclickListener(R.id.sure) { v ->
                        onClickListener.onClick(v)
                    }
                    .setCanceledOnTouchOutside(false)
                    .show();
            return show;
        }

        fun showInput(
            mContext: Context?,
            title: String?,
            hint: String?,
            defaultTxt: String?,
            option: DialogFuncOption, onClickListener: InputInterfaces
        ): NoticeDialog {
            // The hint is set on the content view through the builder, while the default text is
            // written on the built dialog after show().
            val show = NoticeDialog.Builder(mContext).setLayoutId(R.layout.by_show_input)
                .setHintText(R.id.content, hint)
                .setText(R.id.title, title)
                .setText(R.id.sure, option.rightTxt)
                .setTextColor(R.id.sure, option.rightTxtColor)
                .setText(R.id.cancel, option.leftTxt)
                .setTextColor(R.id.cancel, option.leftTxtColor)
                .setOnclickListener(R.id.cancel) { }
                .setRootBg(R.id.root_view, option.bg)
                .setCanceledOnTouchOutside(false)
                .show()
            show.setText(R.id.content, defaultTxt)
            // The confirm handler is attached after show() because it must read the content view
            // from the built dialog; the entry is trimmed, so "  abc " is passed as "abc".
            show.setOnclickListener(R.id.sure) { _ ->
                val view = show.getView(R.id.content) as TextView
                onClickListener.result(view.text.toString().trim())
            }
            show.setDialogWith(
                option.dialogWith
            )
            return show;
        }
    }
}
