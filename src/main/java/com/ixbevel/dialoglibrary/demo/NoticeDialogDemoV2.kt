/*
 * Builds, shows and returns preset NoticeDialog variants: confirm/cancel, a single acknowledge
 * button, a text input, and a bottom-anchored list picker. Each variant fills the msg, title, sure
 * and cancel views of a layout through NoticeDialog.Builder, wires the click handlers and turns
 * off dismissal on button clicks and on outside touches. The input and list variants then pass a
 * DialogFuncOption to setDialogStyle, which overwrites width, background, title and button text
 * and colors after the dialog is created. The list variant gets its rows from initAdapter and
 * scrolls to the selected row after a short delay.
 */
package com.ixbevel.dialoglibrary.demo

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.ixbevel.dialoglibrary.NoticeDialog
import com.ixbevel.dialoglibrary.R
import com.ixbevel.dialoglibrary.bean.DialogCommonSelectBean
import com.ixbevel.dialoglibrary.interfaces.InputInterfacesResult
import com.ixbevel.dialoglibrary.interfaces.ItemSelectInterface
import com.ixbevel.dialoglibrary.weidget.MaxLimitRecyclerView
import com.ixbevel.utilslibrary.MineBaseViewHolder
import com.ixbevel.utilslibrary.recycler.adapter.YFCommonAdapter
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import java.util.ArrayList

@Deprecated(message = "NoticeDialogDemoV3")
class NoticeDialogDemoV2 {
    companion object {
        /**
         * 确认取消
         */
        @JvmStatic
        fun showSureDialog(
            mContext: Context?,
            title: String?,
            content: String?,
            textSure: String?,
            textCancel: String?,
            colorSure: Int = R.color.by_dialog_sure,
            colorCancel: Int = R.color.by_dialog_cancel,
            bgSure: Int = R.drawable.by_selector_sure_style,
            bgCancel: Int = R.drawable.by_selector_cancel_style,
            onClickListenerSure: View.OnClickListener? = null,
            onClickListenerCancel: View.OnClickListener? = null,
            layoutId: Int = R.layout.by_dialog_sure
        ): NoticeDialog {
            // The variable is declared before the builder runs so the click lambdas can capture it
            // and dismiss their own dialog. By the time a button can be clicked, it holds the
            // created dialog.
            var dialog: NoticeDialog? = null
            // Because setClickBtnDismissDialog(false) is set, neither button closes the dialog on
            // its own. With no sure listener, the sure button does nothing and the dialog stays
            // open.
            dialog = NoticeDialog.Builder(mContext)
                .setLayoutId(layoutId)
                .setText(R.id.msg, content)
                .setText(R.id.title, title)
                .setText(R.id.sure, textSure)
                .setText(R.id.cancel, textCancel)
                .setTextColor(R.id.cancel, colorCancel)
                .setTextColor(R.id.sure, colorSure)
                .setRootBg(R.id.sure, bgSure)
                .setRootBg(R.id.cancel, bgCancel)
                .setOnclickListener(R.id.cancel) { v ->
                    if (onClickListenerCancel != null) {
                        // A caller-supplied cancel listener replaces the default dismiss, so that
                        // listener must close the dialog itself.
                        onClickListenerCancel.onClick(v)
                    } else {
                        dialog?.dismiss()
                    }
                }
                .setOnclickListener(R.id.sure) { v -> onClickListenerSure?.onClick(v) }
                .setClickBtnDismissDialog(false).setDimAmount(0.6f)
                .setCanceledOnTouchOutside(false).create()
            dialog.show()
            return dialog
        }

        /**
         * 知道了按钮
         */
        @JvmStatic
        fun showKnowDialog(
            mContext: Context?,
            title: String?,
            content: String?,
            textSure: String?,
            colorSure: Int = R.color.by_dialog_sure,
            bgSure: Int = R.drawable.by_selector_sure_style,
            onClickListenerSure: View.OnClickListener? = null,
            layoutId: Int = R.layout.by_dialog_know
        ): NoticeDialog {
            // Same capture pattern as showSureDialog, so the single button can dismiss the dialog
            // that owns it.
            var dialog: NoticeDialog? = null
            dialog = NoticeDialog.Builder(mContext)
                .setLayoutId(layoutId)
                .setText(R.id.msg, content)
                .setText(R.id.title, title)
                .setText(R.id.sure, textSure) // 右边标题
                .setTextColor(R.id.sure, colorSure) // 右边标题颜色
                .setRootBg(R.id.sure, bgSure) // 右边标题背景
                .setOnclickListener(R.id.sure) { v ->
                    if (onClickListenerSure != null) {
                        // If a listener is given it takes over the button completely, and the
                        // dialog stays open unless the listener dismisses it.
                        onClickListenerSure.onClick(v)
                    } else {
                        dialog?.dismiss()
                    }
                }
                .setClickBtnDismissDialog(false).setDimAmount(0.6f)
                .setCanceledOnTouchOutside(false).create()
            dialog.show()
            return dialog
        }

        /**
         * 带输入框的弹出
         *
         * @param title             标题
         * @param textSure          确认按钮标题
         * @param textCancel        取消按钮标题
         */
        fun showInputDialog(
            mContext: Context?,
            title: String?,
            content: String?,
            contentHint: String? = null,
            textSure: String?,
            textCancel: String?,
            colorSure: Int = R.color.by_dialog_sure,
            colorCancel: Int = R.color.by_dialog_cancel,
            bgSure: Int = R.drawable.by_selector_sure_style,
            bgCancel: Int = R.drawable.by_selector_cancel_style,
            inputColorCursor: Int = R.drawable.by_shape_color_cursor,
            option: DialogFuncOption? = null,
            onClickListenerSure: InputInterfacesResult? = null,
            onClickListenerCancel: View.OnClickListener? = null
        ): NoticeDialog {
            // When the caller passes an option, the assignments below write into that same object
            // and replace its bg, title, colors and cursor.
            val option1 = option ?: DialogFuncOption()
            option1.bg = R.drawable.by_shape_frame_white
            // A null button text leaves whatever rightTxt the option already held.
            if (textSure != null) {
                option1.rightTxt = textSure
            }
            // A null cancel text likewise keeps the option's existing leftTxt.
            if (textCancel != null) {
                option1.leftTxt = textCancel
            }
            option1.titleTxt = title
            option1.leftTxtColor = colorCancel
            option1.rightTxtColor = colorSure
            option1.inputColorCursor = inputColorCursor
            var dialog: NoticeDialog? = null
            dialog = NoticeDialog.Builder(mContext)
                .setLayoutId(R.layout.by_dialog_input)
                .setText(R.id.msg, content)
                .setHintText(R.id.msg, contentHint)
                .setText(R.id.title, title)
                .setText(R.id.sure, textSure)
                .setText(R.id.cancel, textCancel)
                .setTextColor(R.id.cancel, colorCancel)
                .setTextColor(R.id.sure, colorSure)
                .setRootBg(R.id.sure, bgSure)
                .setRootBg(R.id.cancel, bgCancel)
                .setOnclickListener(R.id.cancel) { v ->
                    if (onClickListenerCancel != null) {
                        onClickListenerCancel.onClick(v)
                    } else {
                        dialog?.dismiss()
                    }
                }
                .setOnclickListener(R.id.sure) {
                    // The sure handler reads the msg view as an EditText and trims its text, so "
                    // abc " reaches the listener as "abc".
                    val message = dialog?.getView(R.id.msg) as EditText
                    val editText = message.text.toString().trim()
                    // The dialog closes only when a listener exists and returns true. With no
                    // listener, or a false result, it stays open, which lets the caller reject the
                    // input.
                    val result =
                        onClickListenerSure != null && onClickListenerSure.result(editText)
                    if (result) dialog?.dismiss()
                }
                .setClickBtnDismissDialog(false)
                .setDimAmount(0.6f)
                .setCanceledOnTouchOutside(false)
                .create()
            // The input type is applied after create() and comes from option1, so a default
            // DialogFuncOption decides it unless the caller set one.
            val inputType = option1.inputType
            (dialog?.getView(R.id.msg) as EditText).inputType = inputType
            // setTextCursorDrawable(int) needs API 29 (Q). On older versions the default cursor
            // stays.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val inputCursor = option1.inputColorCursor
                // A cursor value of 0 skips the call and keeps the theme's cursor.
                if (inputCursor != 0) {
                    (dialog?.getView(R.id.msg) as EditText).setTextCursorDrawable(inputCursor)
                }
            }
            // This runs after the builder, so values from the option (such as the white frame
            // background on root_view) take precedence.
            setDialogStyle(dialog, option1)
            dialog.show()
            return dialog
        }

        /**
         * 弹出列表dialog-自定义
         */
        @JvmOverloads
        fun <T> showListDialog(
            mContext: Context?,
            list: ArrayList<DialogCommonSelectBean<T>>,
            itemLayoutId: Int = R.layout.by_item_single_list,
            option: DialogFuncOption? = null,
            onClickListenerCancel: View.OnClickListener? = null,
            selectListener: ItemSelectInterface<DialogCommonSelectBean<T>>?
        ): NoticeDialog {
            // The list dialog uses only the option's styling. Its item text comes from the beans.
            val option1 = option ?: DialogFuncOption()
            var dialog: NoticeDialog? = null
            dialog =
                NoticeDialog.Builder(mContext).setLayoutId(R.layout.by_show_list_dialog)
                    .setHideBottomLine(true)
                    .setWindowAnimations(R.style.by_AnimBottom).create()
            val elements: NoticeDialog? = dialog
            // The recyclerview id is cast to MaxLimitRecyclerView, so the layout must declare that
            // widget type there.
            val viewT: MaxLimitRecyclerView? =
                (elements?.getViewT(R.id.recyclerview)) as MaxLimitRecyclerView?
            val mRecyclerView: MaxLimitRecyclerView? = viewT
            // The scroll is posted to the main looper 20 ms later so it runs after show() and the
            // first layout. Every selected item triggers a scroll, so when items 2 and 7 are
            // selected the list ends at 7.
            Handler(Looper.getMainLooper()).postDelayed({
                list.forEachIndexed { i, cBean ->
                    if (cBean.select) {
                        mRecyclerView?.scrollToPosition(i)
                    }
                }
            }, 20)
            // The dialog sits at the bottom, spans the full screen width, and caps the list at
            // half the screen height. For example, a 2400 px screen gives a 1200 px maximum.
            dialog?.let {
                it.setGravity(Gravity.BOTTOM)
                it.setDialogWith(ScreenUtils.getScreenWidth())
                if (mRecyclerView != null) {
                    mRecyclerView.setMaxHeight(ScreenUtils.getScreenHeight() / 2)
                }
                // Unlike the other variants, cancel always dismisses first and then calls the
                // optional listener, so the listener adds to the default behavior instead of
                // replacing it.
                it.setOnclickListener(
                    R.id.cancel
                ) { v ->
                    dialog!!.dismiss()
                    onClickListenerCancel?.onClick(v)
                }
            }
            // The returned adapter is not kept here. Row clicks arrive through the child-click
            // listener, which looks up the bean by position, reports it to selectListener and
            // closes the dialog.
            initAdapter(
                mContext, mRecyclerView, list, itemLayoutId
            ) { adapter, view, position ->
                val bean = list[position]
                selectListener?.select(bean)
                dialog?.dismiss()
            }
            // With no option given, a fresh DialogFuncOption still applies its default background
            // and colors.
            setDialogStyle(dialog, option1)
            dialog?.show()
            return dialog
        }

        /**
         * The context is force-unwrapped, so a null mContext throws here before any adapter
         * exists.
         */
        private fun <T> initAdapter(
            mContext: Context?, mRecyclerView: RecyclerView?,
            list: ArrayList<DialogCommonSelectBean<T>>, itemLayoutId: Int,
            listener: OnItemChildClickListener?
        ): YFCommonAdapter<DialogCommonSelectBean<T>> {
            return object : YFCommonAdapter<DialogCommonSelectBean<T>>(
                mContext!!, itemLayoutId, list
            ) {
                override fun convertItem(
                    holder: MineBaseViewHolder,
                    item: DialogCommonSelectBean<T>
                ) {
                    // Registering root_view as a click child is what routes row taps to
                    // onChildClick. The check mark and the selected state of the name view both
                    // follow item.select.
                    holder.setText(R.id.name, item.name)
                    holder.addOnClickListener(R.id.root_view)
                    holder.setVisible(R.id.check, item.select)
                    holder.getView<View>(R.id.name).isSelected = item.select
                }

                override fun setupItemBinders(
                    mContext: Context,
                    adapter: RecyclerView.Adapter<MineBaseViewHolder>
                ) {
                    // The recycler view is passed through attachRecyclerView when item binders are
                    // set up.
                    attachRecyclerView(mRecyclerView)
                }

                override fun onChildClick(view: View, position: Int) {
                    // The base handling runs first, and then the click is forwarded with this
                    // adapter as the source.
                    super.onChildClick(view, position)
                    listener?.onItemChildClick(this, view, position)
                }
            }
        }

        /**
         * Each step requires both option and dialog. A dialogWith of 0 leaves the current width
         * unchanged.
         */
        private fun setDialogStyle(dialog22: NoticeDialog?, option: DialogFuncOption?) {
            var dialog: NoticeDialog? = dialog22
            if (option != null && option.dialogWith != 0 && dialog != null) {
                dialog.setDialogWith(option.dialogWith)
            }
            // The background and the three text colors are always applied when an option exists,
            // so they replace any builder values.
            if (option != null && dialog != null) {
                dialog.setRootBg(R.id.root_view, option.bg)
            }
            if (option != null && option.titleTxt != null && dialog != null) {
                dialog.setText(R.id.title, option.titleTxt)
            }
            if (option != null && dialog != null) {
                dialog.setTextColor(R.id.title, option.titleTxtColor)
            }
            if (option != null && dialog != null) {
                dialog.setTextColor(R.id.cancel, option.leftTxtColor)
            }
            if (option != null && dialog != null) {
                dialog.setTextColor(R.id.sure, option.rightTxtColor)
            }
            // The title and button texts are replaced only when non-null, so a null value keeps
            // the text set by the builder.
            if (option != null && option.leftTxt != null && dialog != null) {
                dialog.setText(R.id.cancel, option.leftTxt)
            }
            if (option != null && option.rightTxt != null && dialog != null) {
                dialog.setText(R.id.sure, option.rightTxt)
            }
        }
    }

}
