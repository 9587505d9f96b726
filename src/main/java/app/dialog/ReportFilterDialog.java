/*
 * Holds and edits a report filter made of a time range and a report type, shown as a bottom
 * dialog. showDialog builds the dialog and wires the quick time selector, reset, confirm, close
 * and type row; show then displays it. Time changes update startTime and endTime and go to
 * timeListener. The type is picked in ReportTypeSelectActivity and comes back through the launcher
 * set up by registerTypeSelect, which updates the label and typeListener. Confirm closes the
 * dialog and forwards the click to onSureListener.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import com.midetec.widget.QuicklyTimeSelectButtonView;
import com.midetec.widget.QuicklyTimeSelectView;
import com.ww.iopgps.R;
import com.ww.tracknew.utils.AppActions;
import com.ww.tracknew.utils.ResourceUtils;
import com.ww.tracknew.wkactivity.ReportTypeSelectActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import ui.NoticeDialog;

import com.blankj.utilcode.util.ScreenUtils;

/**
 * 功能:报表记录筛选弹框，可选择时间段与报表类型
 */
public final class ReportFilterDialog {
    private final Context context;
    /**
     * Type name and id start empty and are cleared to empty again by reset; a RESULT_OK without an
     * intent leaves them null.
     */
    private String typeName;
    private String typeId;
    private NoticeDialog dialog;
    /**
     * Both ends start at construction time and change only through the time selector callback.
     */
    private long startTime;
    private long endTime;
    private View.OnClickListener onSureListener;

    private Function2<? super Long, ? super Long, Unit> timeListener;
    private Function2<? super String, ? super String, Unit> typeListener;
    /**
     * Result launcher for the type picker; it stays null until registerTypeSelect runs.
     */
    private ActivityResultLauncher<Intent> typeLauncher;

    public void setTypeListener(Function2<? super String, ? super String, Unit> listener) {
        typeListener = listener;
    }

    public void setOnSureListener(View.OnClickListener onClickListener) {
        onSureListener = onClickListener;
    }

    public void setTimeListener(Function2<? super Long, ? super Long, Unit> listener) {
        timeListener = listener;
    }

    /**
     * Does nothing until showDialog has built the dialog.
     */
    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public ReportFilterDialog(Context mContext) {
        context = mContext;
        typeName = "";
        typeId = "";
        startTime = System.currentTimeMillis();
        endTime = System.currentTimeMillis();
    }

    /**
     * The activity must be a FragmentActivity or the cast fails, and, as with any
     * registerForActivityResult call, this must run before the activity is started.
     */
    public void registerTypeSelect(Activity mActivity) {
        final ReportFilterDialog filterDialog = this;
        typeLauncher = ((FragmentActivity) mActivity).registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), filterDialog::onTypeSelected);
    }

    private void onTypeSelected(ActivityResult result) {
        // Any result other than RESULT_OK keeps the current type.
        if (result.getResultCode() != Activity.RESULT_OK) {
            return;
        }
        Intent intent = result.getData();
        // A RESULT_OK with no intent sets both values to null.
        typeId = intent != null ? intent.getStringExtra("typeId") : null;
        typeName = intent != null ? intent.getStringExtra("typeName") : null;
        if (dialog != null) dialog.setViewText(R.id.report_type, typeName);
        if (typeListener != null)
            typeListener.invoke(typeId, typeName);
    }

    public void showDialog() {
        final NoticeDialog shownDialog;

        // Each call replaces the dialog, so the previous one is dismissed first.
        if (dialog != null) dialog.dismiss();
        dialog = new NoticeDialog.Builder(context, R.style.by_notice_dialog_dark)
                .setLayoutId(R.layout.dialog_report_record_filter)
                .setCanceledOnTouchOutside2(false)
                .setWidth(ScreenUtils.getScreenWidth())
                .setDismissOnClick(false)
                .setDimAmount(0.4f)
                .build();
        if (dialog != null) {
            final QuicklyTimeSelectButtonView button = (QuicklyTimeSelectButtonView) dialog.getViewAs(R.id.quick_time_select_button);
            final QuicklyTimeSelectView timeSelectView = (QuicklyTimeSelectView) dialog.getViewAs(R.id.quick_time_select_view);
            if (timeSelectView != null)
                timeSelectView.setContext(context);
            if (button != null) {
                // Stores the selected range and forwards it to timeListener; the reset flag is
                // ignored.
                button.setTimeChangeCallback(timeSelectView, new Function3<Long, Long, Boolean, Unit>() {
                    public final void onTimeChanged(long startTimeX, long endTimeX, boolean isReset) {
                        startTime = startTimeX;
                        endTime = endTimeX;
                        if (timeListener != null)
                            timeListener.invoke(startTime, endTime);
                    }

                    @Override
                    public Unit invoke(Long startTimeX, Long endTimeX, Boolean isReset) {
                        onTimeChanged(startTimeX, endTimeX, isReset);
                        return Unit.INSTANCE;
                    }
                });
            }

            if (timeSelectView != null) {
                timeSelectView.setStartLabel(ResourceUtils.Companion.getString(R.string.rs10255) + ":");
            }
            if (timeSelectView != null) {
                timeSelectView.setEndLabel(ResourceUtils.Companion.getString(R.string.rs10256) + ":");
            }

            if (button != null) {
                // Reset restores this same index 3.
                button.setDefaultIndex(3);
            }
            if (button != null) {
                button.setButtonTexts(R.string.rs10232, R.string.time_yesterday, R.string.rs10234, R.string.rs10235);
            }

            // The lambdas capture this local copy, so each handler acts on the dialog it was
            // attached to even after a later showDialog replaces the field.
            shownDialog = dialog;
            shownDialog.setClickListener(R.id.close, v2 -> dismissDialog(shownDialog, v2));
            shownDialog.setClickListener(R.id.btn_sure, v2 -> onSureClick(shownDialog, v2));
            shownDialog.setClickListener(R.id.btn_rest, v2 -> onResetClick(button, v2));
            shownDialog.setClickListener(R.id.layout_report_type, v2 -> onReportTypeClick(v2));
        }

        if (dialog != null)
            dialog.setGravity(Gravity.BOTTOM);
        if (dialog != null)
            dialog.setOnDismissListener(dialogInterface -> onDismissed(dialogInterface));
        if (dialog != null)
            dialog.setOnShowListener(dialogInterface -> onShown(dialogInterface));
        if (dialog != null)
            dialog.setCanceledOnTouchOutside(true);
        if (dialog != null)
            dialog.applyWindowAnimations(R.style.AnimBottom);
    }

    /**
     * Passes the current type name and id to the picker; the choice comes back through
     * onTypeSelected via typeLauncher.
     */
    private final void onReportTypeClick(View v2) {
        Bundle bundle = new Bundle();
        bundle.putString("typeName", typeName);
        bundle.putString("typeId", typeId);
        AppActions.INSTANCE.startActivityOrLaunch(context, ReportTypeSelectActivity.class, bundle, typeLauncher);
    }

    /**
     * Clears the type, restores the default quick-time index, updates the label and tells
     * typeListener about the empty type.
     */
    private final void onResetClick(QuicklyTimeSelectButtonView button, View v2) {
        typeName = "";
        typeId = "";
        if (button != null) {
            button.setDefaultIndex(3);
        }

        if (dialog != null) {
            dialog.setViewText(R.id.report_type, typeName);
        }
        if (typeListener != null)
            typeListener.invoke(typeId, typeName);
    }

    /**
     * The builder turns off dismiss on click, so each button handler closes the dialog itself;
     * this one then passes the clicked view on to onSureListener.
     */
    private final void onSureClick(NoticeDialog noticeDialog, View v2) {
        noticeDialog.dismiss();
        if (onSureListener != null) {
            onSureListener.onClick(v2);
        }
    }

    private final void dismissDialog(NoticeDialog noticeDialog, View v2) {
        noticeDialog.dismiss(); // 关闭/取消
    }

    private void onShown(DialogInterface dialogInterface) {
    }

    private void onDismissed(DialogInterface dialogInterface) {
    }
}
