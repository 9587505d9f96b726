/*
 * Builds and shows two kinds of confirm/cancel dialogs on top of NoticeDialog: one with a text
 * field and optional validation, and one plain message dialog. Both set texts, colours and button
 * backgrounds through the builder, turn off automatic dismissal and send button clicks to private
 * handlers that decide when to close. The input variant also packs its arguments into a
 * DialogTheme, takes the EditText input type from the theme's getColumnCount(), and replays the
 * theme onto the built views through applyStyle. Each builder call shows the dialog before
 * returning it.
 */
package com.ixbevel.dialoglibrary.demo

import android.content.Context
import android.os.Build
import android.view.View
import android.widget.EditText
import com.ixbevel.dialoglibrary.R
import ui.NoticeDialog
import app.dialog.theme.DialogTheme
import app.dialog.listener.InputValidator

class InputDialogHelper {
    companion object {
        fun buildInputDialog(
            context: Context?,
            title: String?,
            inputText: String?,
            desc: String? = null,
            sureText: String?,
            cancelText: String?,
            sureTextColor: Int = R.color.by_dialog_sure,
            cancelTextColor: Int = R.color.by_dialog_cancel,
            sure: Int = R.drawable.by_selector_sure_style,
            cancel: Int = R.drawable.by_selector_cancel_style,
            cursor: Int = R.drawable.by_shape_color_cursor,
            theme: DialogTheme? = null,
            validator: InputValidator? = null,
            cancelListener: View.OnClickListener? = null
        ): NoticeDialog {
            // Theme fields carry the arguments: sure text goes to the subtitle, cancel text to the
            // title text, the dialog title to the button text, and the cancel and sure colours to
            // the divider and accent colours. applyStyle reads them back in the same pairing.
            val finalTheme = (theme ?: DialogTheme()).apply {
                setFrameBackground(R.drawable.by_shape_frame_white)
                sureText?.let { setSubtitle(it) }
                cancelText?.let { setTitleText(it) }
                setButtonText(title)
                setDividerColor(cancelTextColor)
                setAccentColor(sureTextColor)
                setCursorDrawable(cursor)
            }

            // 点击回调在弹窗创建之后才会触发，届时读取到的是已创建的弹窗
            var dialog: NoticeDialog? = null
            dialog = NoticeDialog.Builder(context)
                .setLayoutId(R.layout.by_dialog_input)
                .setText3(R.id.msg, inputText)
                .setHint3(R.id.msg, desc)
                .setText3(R.id.title, title)
                .setText3(R.id.sure, sureText)
                .setText3(R.id.cancel, cancelText)
                .setTextColor2(R.id.cancel, cancelTextColor)
                .setTextColor2(R.id.sure, sureTextColor)
                .setBackgroundResource2(R.id.sure, sure)
                .setBackgroundResource2(R.id.cancel, cancel)
                .setClickListener(R.id.cancel) {
                    onInputCancelClick(
                        cancelListener,
                        dialog,
                        it
                    )
                }
                .setClickListener(R.id.sure) { onInputSureClick(dialog, validator, it) }
                .setDismissOnClick(false)
                .setDimAmount(0.6f)
                .setCanceledOnTouchOutside2(false)
                .build() as NoticeDialog

            (dialog?.getView(R.id.msg) as EditText).inputType = finalTheme.getColumnCount()
            // setTextCursorDrawable exists only from Android 10 (API 29), so on older versions the
            // cursor argument has no effect here. A drawable id of 0 also leaves the default
            // cursor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val cursorDrawable = finalTheme.getCursorDrawable()
                if (cursorDrawable != 0) {
                    (dialog?.getView(R.id.msg) as EditText).setTextCursorDrawable(cursorDrawable)
                }
            }

            // Runs after the builder settings, so the title, button texts and button colours are
            // written again from the theme, and the title colour and frame background are added.
            // With the default theme the rewritten values equal the arguments copied in above.
            applyStyle(dialog, finalTheme)

            dialog.show()

            return dialog
        }

        /**
         * Plain message variant: no theme is applied. The layout can be swapped through layoutId,
         * and the same msg, title, sure and cancel ids are addressed in it.
         */
        fun buildSimpleDialog(
            context: Context?,
            title: String?,
            desc: String?,
            sureText: String?,
            cancelText: String?,
            sureTextColor: Int = R.color.by_dialog_sure,
            cancelTextColor: Int = R.color.by_dialog_cancel,
            sure: Int = R.drawable.by_selector_sure_style,
            cancel: Int = R.drawable.by_selector_cancel_style,
            sureClickListener: View.OnClickListener? = null,
            cancelClickListener: View.OnClickListener? = null,
            layoutId: Int = R.layout.by_dialog_sure // 默认使用通用布局
        ): NoticeDialog {
            var dialog: NoticeDialog? = null
            dialog = NoticeDialog.Builder(context)
                .setLayoutId(layoutId)
                .setText3(R.id.msg, desc)
                .setText3(R.id.title, title)
                .setText3(R.id.sure, sureText)
                .setText3(R.id.cancel, cancelText)
                .setTextColor2(R.id.cancel, cancelTextColor)
                .setTextColor2(R.id.sure, sureTextColor)
                .setBackgroundResource2(R.id.sure, sure)
                .setBackgroundResource2(R.id.cancel, cancel)
                .setClickListener(R.id.cancel) {
                    onSimpleCancelClick(
                        cancelClickListener,
                        dialog,
                        it
                    )
                }
                .setClickListener(R.id.sure) { onSimpleSureClick(sureClickListener, it) }
                .setDismissOnClick(false)
                .setDimAmount(0.6f)
                .setCanceledOnTouchOutside2(false)
                .build() as NoticeDialog

            dialog.show()

            return dialog
        }

        /**
         * A supplied cancel listener replaces the default close. It only receives the clicked
         * view, so the dialog stays open unless the listener closes it some other way.
         */
        private fun onInputCancelClick(
            cancelClickListener: View.OnClickListener?,
            dialog: NoticeDialog?,
            view: View
        ) {
            if (cancelClickListener != null) {
                cancelClickListener.onClick(view)
            } else {
                dialog?.dismiss()
            }
        }

        private fun onInputSureClick(
            dialog: NoticeDialog?,
            input: InputValidator?,
            view: View
        ) {
            // Text is trimmed before validation, so "  abc " is checked as "abc". The cast relies
            // on the msg view of the input layout being an EditText.
            val content = (dialog?.getView(R.id.msg) as EditText).text.toString().trim()

            // 只有校验通过才关闭弹窗
            if (input == null || input.validate(content)) {
                dialog?.dismiss()
            }
        }

        private fun onSimpleCancelClick(
            cancelClickListener: View.OnClickListener?,
            dialog: NoticeDialog?,
            view: View
        ) {
            if (cancelClickListener != null) {
                cancelClickListener.onClick(view)
            } else {
                // 默认行为：关闭弹窗
                dialog?.dismiss()
            }
        }

        /**
         * Only forwards the click and never closes the dialog. Without a sure listener that
         * dismisses it, the dialog stays on screen after a sure click.
         */
        private fun onSimpleSureClick(
            sureClickListener: View.OnClickListener?, view: View
        ) {
            sureClickListener?.onClick(view)
        }

        /**
         * Does nothing when the theme is null. A gravity of 0 leaves the width untouched, and any
         * other value is passed to setWidth. Texts are overwritten only when the theme holds a
         * non-null string, while the three text colours are always applied.
         */
        fun applyStyle(dialog: NoticeDialog?, dialogTheme: DialogTheme?) {
            dialogTheme?.let {
                it.getGravity().takeIf { gravity -> gravity != 0 }?.let { gravity ->
                    dialog?.setWidth(gravity)
                }

                dialog?.setBackgroundResource(R.id.root_view, it.getFrameBackground())

                it.getButtonText()?.let { it1 -> dialog?.setViewText(R.id.title, it1) }

                dialog?.setViewTextColor(R.id.title, it.getTextColor())

                dialog?.setViewTextColor(R.id.cancel, it.getDividerColor())

                dialog?.setViewTextColor(R.id.sure, it.getAccentColor())

                it.getTitleText()?.let { it1 -> dialog?.setViewText(R.id.cancel, it1) }

                it.getSubtitle()?.let { it1 -> dialog?.setViewText(R.id.sure, it1) }
            }
        }
    }
}
