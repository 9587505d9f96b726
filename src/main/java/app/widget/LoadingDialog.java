/*
 * Wraps a Dialog that shows a progress layout with optional tips text. show and dismiss do nothing
 * when the dialog is already in that state, and setTips returns the instance for chaining.
 */
package app.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrodor.utils.R;

public class LoadingDialog {

    public Dialog dialog;
    public TextView tipsView;

    public LoadingDialog(Context context) {
        View progressView = LayoutInflater.from(context).inflate(R.layout.lib_pub_progress_dialog, null);
        tipsView = progressView.findViewById(R.id.tips);

        dialog = new Dialog(context, R.style.ProgressDialog);
        // A transparent window background leaves only the inflated layout visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Back can cancel the dialog, but touches outside it do not.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(progressView,
                new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void show() {
        if (null != dialog && !dialog.isShowing())
            dialog.show();
    }

    public void dismiss() {
        if (null != dialog && dialog.isShowing())
            dialog.dismiss();
    }

    public LoadingDialog setTips(CharSequence tips) {
        // Null or empty text hides the tips view entirely rather than leaving a blank line.
        if (!TextUtils.isEmpty(tips)) {
            tipsView.setVisibility(View.VISIBLE);
            tipsView.setText(tips);
        } else {
            tipsView.setVisibility(View.GONE);
        }
        return this;
    }
}
