/*
 * Builds an alert dialog with a text input, following the same build-then-show order as
 * AlertDialog2. show() also focuses the input and puts the cursor after its text. Unlike the left
 * button, the confirm button does not dismiss: it hands the trimmed input and the Dialog to the
 * listener, which decides whether to close it. refreshTheme inflates fresh content and copies the
 * old views' texts, visibility and input settings onto it.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.welrodor.ui.R;

public class AlertInputDialog {
    public View contentView;

    public Context context;
    public Dialog dialog;
    public Display display;

    public boolean cancelable = true;

    public TextView titleView;
    public TextView messageView;
    public TextView leftView;
    public TextView rightView;
    public EditText inputView;
    public String leftText;
    public String rightText;
    public OnCancelListener leftListener;
    public OnConfirmListener rightListener;



    public AlertInputDialog(Context context) {
        this.context = context;
        //获取屏幕宽高
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public AlertInputDialog setTitle(CharSequence str) {
        titleView.setText(str);
        return this;
    }

    public AlertInputDialog setMessage(CharSequence str) {
        messageView.setText(str);
        return this;
    }

    public AlertInputDialog setMessageVisible(boolean visible) {
        messageView.setVisibility(visible ? View.GONE : View.VISIBLE);
        return this;
    }

    public AlertInputDialog setInputText(CharSequence str) {
        inputView.setText(str);
        return this;
    }

    public AlertInputDialog setInputHint(CharSequence str) {
        inputView.setHint(str);
        return this;
    }

    /**
     * Zero or negative max leaves the current filters untouched; a positive value replaces every
     * filter with one LengthFilter, so max 6 caps input at 6 characters.
     */
    public AlertInputDialog setInputMaxLength(int max) {
        if (max > 0) {
            InputFilter[] inputFilters = {new InputFilter.LengthFilter(max)};
            inputView.setFilters(inputFilters);
        }
        return this;
    }

    /**
     * Replaces the previous input type, so text entry gives way to digits only.
     */
    public AlertInputDialog setNumericInputType() {
        inputView.setInputType(InputType.TYPE_CLASS_NUMBER);
        return this;
    }

    public AlertInputDialog setRightListener(OnConfirmListener l) {
        rightListener = l;
        return this;
    }

    /**
     * Same sizing as AlertDialog2: on a 1080 px wide display the content is at least 630 px and
     * the window 864 px wide.
     */
    public AlertInputDialog build() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_alert_input_dialog, null);
        // 设置对话框最小宽度为屏幕宽度的7/12
        view.setMinimumWidth(display.getWidth() * 7 / 12);
        bindViews(view);
        dialog = new Dialog(context, R.style.common_dialog_style);
        dialog.setContentView(view);
        // 调整dialog背景大小
        Window window = dialog.getWindow();
        // 设置显示位置
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = display.getWidth() * 4 / 5;
        window.setAttributes(params);
        return this;
    }

    public final void bindViews(View view) {
        // contentView always points at the most recently inflated layout, which refreshTheme
        // relies on when it re-binds.
        contentView = view;
        titleView = view.findViewById(R.id.alert_title_tv);
        messageView = view.findViewById(R.id.alert_msg_tv);
        leftView = view.findViewById(R.id.alert_left_tv);
        rightView = view.findViewById(R.id.alert_right_tv);
        inputView = view.findViewById(R.id.alert_input_et);

    }

    /**
     * Returns this for chaining; if already showing, nothing is relabeled or rewired.
     */
    public AlertInputDialog show() {
        if (!dialog.isShowing()) {
            leftView.setText(TextUtils.isEmpty(leftText) ? context.getString(R.string.cancle) : leftText);
            rightView.setText(TextUtils.isEmpty(rightText) ? context.getString(R.string.confirm) : rightText);

            leftView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    if (leftListener != null) {
                        leftListener.onCancel();
                    }
                }
            });

            rightView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // No dismiss here: the dialog stays open until the listener closes it through
                    // the Dialog it receives, so the listener can reject input and keep the dialog
                    // up.
                    if (rightListener != null) {
                        rightListener.onConfirm(getInputText(), dialog);
                    }
                }
            });

            dialog.show();
            // 弹框时输入框获取焦点，光标移到末尾
            inputView.setFocusable(true);
            inputView.setFocusableInTouchMode(true);
            inputView.requestFocus();

            // Moves the cursor to the end of the current text; for "abc" the selection index is 3.
            inputView.setSelection(inputView.getText().toString().length());
        }
        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Repaints the dialog after a day/night switch: the content is inflated again, so it takes the
     * new mode's resources, and keeps its texts, input settings and listeners.
     */
    public void refreshTheme() {
        // The old views are captured first because bindViews overwrites these fields with the new
        // layout's views.
        TextView oldTitle = titleView, oldMessage = messageView;
        EditText oldInput = inputView;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_alert_input_dialog, null);
        // Requires build() to have run, since the old views and the dialog are read below.
        view.setMinimumWidth(display.getWidth() * 7 / 12);
        bindViews(view);
        titleView.setText(oldTitle.getText());
        messageView.setText(oldMessage.getText());
        messageView.setVisibility(oldMessage.getVisibility());
        inputView.setInputType(oldInput.getInputType());
        inputView.setFilters(oldInput.getFilters());
        inputView.setHint(oldInput.getHint());
        inputView.setText(oldInput.getText());
        // The new content is attached only after it is filled, so it appears with the copied
        // state.
        dialog.setContentView(view);
        // show() wires click listeners and focus only while the dialog is hidden, so a showing
        // dialog is dismissed and shown again to give the new buttons and input that setup; a
        // hidden dialog gets it on its next show().
        if (dialog.isShowing()) {
            dialog.dismiss();
            show();
        }
    }


    public String getInputText() {
        // Leading and trailing whitespace is removed, so "  42 " is reported as "42".
        return inputView.getText().toString().trim();
    }

    public interface OnCancelListener {
        void onCancel();
    }

    public interface OnConfirmListener {
        /**
         * Receives the Dialog so the listener can dismiss it once the input is accepted.
         */
        void onConfirm(String msg, Dialog dialog);
    }

}
