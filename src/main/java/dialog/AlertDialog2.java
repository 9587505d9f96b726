/*
 * Builds and shows a two-button alert dialog. The constructor keeps the default display; build()
 * inflates the layout, binds the title, message and button views, and sizes the window. setTitle,
 * setMessage and setMessageGravity write straight to bound views, so they need build() first.
 * Button texts and listeners are only stored and are applied in show(), which labels the buttons
 * and wires clicks that dismiss before notifying the listener.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.welrodor.ui.R;

public class AlertDialog2 {


    public Context context;
    public Dialog dialog;
    public Display display;

    public boolean cancelable = true;

    public TextView titleView;
    public TextView messageView;
    public TextView leftView;
    public TextView rightView;
    public String leftText;
    public String rightText;
    public OnCancelListener leftListener;
    public OnConfirmListener rightListener;



    public AlertDialog2(Context context) {
        this.context = context;
        //获取屏幕宽高
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Kept for the width calculations in build().
        display = windowManager.getDefaultDisplay();
    }

    /**
     * titleView is assigned only by bindViews, so calling this before build() throws
     * NullPointerException.
     */
    public AlertDialog2 setTitle(CharSequence str) {
        titleView.setText(str);
        return this;
    }

    public AlertDialog2 setMessage(CharSequence str) {
        messageView.setText(str);
        return this;
    }

    public AlertDialog2 setMessageGravity(int gravity) {
        messageView.setGravity(gravity);
        return this;
    }


    /**
     * Only stored; applied the next time show() runs while the dialog is hidden.
     */
    public AlertDialog2 setLeftText(String s) {
        leftText = s;
        return this;
    }

    public AlertDialog2 setRightText(String s) {
        rightText = s;
        return this;
    }

    public AlertDialog2 setLeftListener(OnCancelListener eventListener) {
        leftListener = eventListener;
        return this;
    }

    public AlertDialog2 setRightListener(OnConfirmListener l) {
        rightListener = l;
        return this;
    }

    public AlertDialog2 build() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_alert_dialog_app, null);
        // 设置对话框最小宽度为屏幕宽度的7/12
        view.setMinimumWidth(display.getWidth() * 7 / 12);
        // Binding happens before the Dialog exists, so the setters work right after build() even
        // if show() comes later.
        bindViews(view);
        dialog = new Dialog(context, R.style.common_dialog_style);
        dialog.setContentView(view);
        // 调整dialog背景大小
        Window window = dialog.getWindow();
        // 设置显示位置
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        // Integer arithmetic: on a 1080 px wide display the window is 864 px wide, above the 630
        // px content minimum set earlier.
        params.width = display.getWidth() * 4 / 5;
        window.setAttributes(params);
        return this;
    }

    public final void bindViews(View view) {
        titleView = view.findViewById(R.id.alert_title_tv);
        messageView = view.findViewById(R.id.alert_msg_tv);
        leftView = view.findViewById(R.id.alert_left_tv);
        rightView = view.findViewById(R.id.alert_right_tv);

    }

    /**
     * Does nothing when already showing. An empty or null leftText falls back to the cancel string
     * resource, and an empty or null rightText to rs10207.
     */
    public void show() {
        if (!dialog.isShowing()) {
            leftView.setText(TextUtils.isEmpty(leftText) ? context.getString(R.string.cancle) : leftText);
            rightView.setText(TextUtils.isEmpty(rightText) ? context.getString(R.string.rs10207) : rightText);

            leftView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog closes before the listener runs, whether or not a listener is
                    // set.
                    dismiss();
                    if (leftListener != null) {
                        leftListener.onCancel();
                    }
                }
            });

            rightView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    if (rightListener != null) {
                        rightListener.onConfirm();
                    }
                }
            });


            dialog.show();
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface OnCancelListener {
        void onCancel();
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

}
