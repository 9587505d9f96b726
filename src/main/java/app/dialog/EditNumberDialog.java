/*
 * Shows a bottom sheet for editing a number and hands the converted input to a callback.
 * showEditDialog replaces any open dialog and prefills the field via toIntString and the title via
 * getUnitLabel. onConfirmClick validates through UnitConverter.convertSpeed before calling the
 * result and dismissing, while onCancelClick only dismisses. Both handlers read the dialog field
 * at click time, so they act on whichever dialog is current.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.ww.iopgps.R;
import com.ww.tracknew.utils.ResourceUtils;

import util.KeyboardUtils;
import util.ScreenUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import ui.NoticeDialog;

import format.StringUtils;
import app.text.UnitConverter;

public final class EditNumberDialog {
    public final Context context;
    public NoticeDialog dialog;

    public EditNumberDialog(Context context) {
        this.context = context;
    }

    public final void showEditDialog(String text, final boolean unitIsMile, Function1<? super String, Unit> result) {
        // Dismissing first keeps a single instance on screen before the field points at a new one.
        Dialog previous = dialog;
        if (previous != null) {
            previous.dismiss();
        }

        // Dismiss-on-click is off so the buttons decide, and the confirm handler can keep the
        // dialog open when the input is rejected.
        dialog = (new NoticeDialog.Builder(context, R.style.by_notice_dialog_dark)).setLayoutId(R.layout.dialog_bottom_edit).setDimAmount(0.5F).setWidth(ScreenUtils.getScreenWidth()).setDismissOnClick(false).setCanceledOnTouchOutside2(true).setClickListener(R.id.btn_sure, (view) -> {onConfirmClick(this, result, view);
        }).setClickListener(R.id.btn_cancel, (view) -> {onCancelClick(this, view);
        }).build();
        NoticeDialog created = dialog;
        if (created != null) {
            created.applyWindowAnimations(R.style.AnimBottom);
        }

        NoticeDialog current = dialog;
        if (current != null) {
            current.setGravity(Gravity.BOTTOM);

            String defaultStr = toIntString(text);
            current.setViewText(R.id.input, defaultStr);
            current.setViewText(butterknife.R.id.title, getUnitLabel(unitIsMile));
            (new Handler(Looper.getMainLooper())).postDelayed(() -> {focusAndSelectInput(current, defaultStr);
            }, 200L);
        }

        Dialog shown = dialog;
        if (shown != null) {
            shown.show();
        }

    }

    /**
     * Only the suffix differs: "(mi)" when unitIsMile is true, "(km)" otherwise.
     */
    public final String getUnitLabel(boolean unitIsMile) {
        return unitIsMile ? StringUtils.capitalizeWordStarts(ResourceUtils.INSTANCE.getString(R.string.rs10220)) + "(mi)" : StringUtils.capitalizeWordStarts(ResourceUtils.INSTANCE.getString(R.string.rs10220)) + "(km)";
    }

    /**
     * Normalizes through Integer.parseInt, so "007" gives "7". A value like "12.5", a blank string
     * or null throws inside the try and gives an empty string.
     */
    public final String toIntString(String speed) {
        try {
            Intrinsics.checkNotNull(speed);
            return String.valueOf(Integer.parseInt(speed));
        } catch (Exception e) {
            return "";
        }
    }

    public static final void onConfirmClick(EditNumberDialog owner, Function1 result, View view) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(result, "$result");
        String edit = null;
        EditText input = null;

        NoticeDialog current = owner.dialog;
        if (current != null) {
            input = (EditText) current.getViewAs(R.id.input);
        }

        // A missing input view or null text leaves edit null, and that null is passed to
        // convertSpeed as is.
        if (input != null) {

            Editable text = input.getText();
            if (text != null) {
                edit = text.toString();
            }

            if (edit != null) {
                edit = StringsKt.trim(edit).toString();
            }
        }

        CharSequence converted = UnitConverter.convertSpeed(edit);
        // A null or empty conversion shows a toast and returns with the dialog still open, so the
        // user can correct the value.
        if (converted == null || converted.length() == 0) {
            ToastUtils.v(ResourceUtils.INSTANCE.getString(R.string.rs10609));
            return;
        }

        // The result is delivered before the dialog is dismissed.
        result.invoke(converted);
        Dialog shown = owner.dialog;
        if (shown != null) {
            shown.dismiss();
        }
    }

    public static final void onCancelClick(EditNumberDialog owner, View view) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Dialog shown = owner.dialog;
        if (shown != null) {
            shown.dismiss();
        }

    }

    /**
     * Runs on the main looper 200 ms after being posted, which is after show() has returned. It
     * focuses the field, opens the keyboard and puts the caret after the prefilled text, e.g.
     * index 1 for "7". Any exception is ignored.
     */
    public static final void focusAndSelectInput(NoticeDialog noticeDialog, String defaultStr) {
        Intrinsics.checkNotNullParameter(noticeDialog, "$it");
        Intrinsics.checkNotNullParameter(defaultStr, "$defaultStr");

        try {
            EditText input = (EditText) noticeDialog.getViewAs(R.id.input);
            input.requestFocus();
            KeyboardUtils.showSoftInput(input);
            input.setSelection(defaultStr.length());
        } catch (Exception e) {
        }

    }
}
