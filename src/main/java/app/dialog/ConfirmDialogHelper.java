/*
 * Shows a confirm/cancel dialog through the dialog library's showConfirmDialog, with localized
 * button texts, selector backgrounds and a custom layout. The dialog can then be cancelled by
 * touching outside it and uses the centered window animation.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import com.ixbevel.dialoglibrary.demo.NoticeDialogDemoV3;
import com.ww.iopgps.R;
import com.ww.tracknew.utils.ResourceUtils;

import ui.NoticeDialog;

/**
 * 通用的双按钮确认对话框：点击任一按钮先关闭对话框，再回调对应的监听器。
 */
public final class ConfirmDialogHelper {

    public final Context context;

    public ConfirmDialogHelper(Context mContext) {
        this.context = mContext;
    }

    public final void showSureDialog(String name,
                                     String prompt,
                                     View.OnClickListener listenerSure,
                                     View.OnClickListener listenerCancel) {
        // A one-element array lets the click lambdas reach the dialog that showConfirmDialog
        // returns, because the lambdas are built before that call assigns it.
        final NoticeDialog[] showSureDialog = new NoticeDialog[1];
        showSureDialog[0] = NoticeDialogDemoV3.companion.showConfirmDialog(
                context,
                R.style.by_notice_dialog_dark,
                name,
                prompt,
                ResourceUtils.Companion.getString(R.string.replay_time_confirm),
                ResourceUtils.Companion.getString(R.string.replay_time_cancel),
                0,
                0,
                R.drawable.by_bluetooth_selector_sure_style,
                R.drawable.by_bluetooth_selector_cancel_style,
                view -> {
                    // Guards against showConfirmDialog having returned null; the listener is
                    // called either way.
                    if (showSureDialog[0] != null) {
                        showSureDialog[0].dismiss();
                    }
                    listenerSure.onClick(view);
                },
                view -> {
                    if (showSureDialog[0] != null) {
                        showSureDialog[0].dismiss();
                    }
                    listenerCancel.onClick(view);
                },
                R.layout.by_dialog_sure_customer
        );
        if (showSureDialog[0] != null) {
            showSureDialog[0].setCanceledOnTouchOutside(true);
            showSureDialog[0].applyWindowAnimations(R.style.AnimCenter);
        }
    }
}
