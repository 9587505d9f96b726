/*
 * Drives a bottom filter sheet with a keyword field, an on/off/all status radio group and start
 * and end time pickers. The picked times flow back through ReplayStartDatePicked and
 * ReplayEndDatePicked into startTime and endTime, and radio changes set status through
 * onStatusChanged. onSureClick hides the keyboard, reads the trimmed keyword and hands it to a
 * Function5 together with these fields and a has-filter flag. show only builds and wires the
 * sheet; showWithInput must follow to display it.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ww.iopgps.R;

import app.datepick.dialog.TimedDatePickDialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;

import kotlin.text.StringsKt;

import com.ww.datepicklibrary.utils.LanguageDatePick;

import ui.NoticeDialog;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;

public final class ReplayFilterDialog {
    /**
     * Picked range in epoch milliseconds; 0 means not set, which showTimePicker replaces with the
     * current time and hasCondition treats as no bound.
     */
    public long startTime;
    public long endTime;
    /**
     * -1 for btn_all, which is also the constructor default, 0 for btn_off and 1 for btn_on.
     */
    public int status;
    public final Context context;
    public NoticeDialog dialog;


    public ReplayFilterDialog(Context context) {
        this.context = context;
        this.status = -1;
    }

    /**
     * These static accessors are how ReplayStartDatePicked and ReplayEndDatePicked read and write
     * the picked times.
     */
    public static final long access$getEndTime$p(ReplayFilterDialog $this) {
        return $this.endTime;
    }

    public static final long access$getStartTime$p(ReplayFilterDialog $this) {
        return $this.startTime;
    }

    public static final void access$setEndTime$p(ReplayFilterDialog $this, long value) {
        $this.endTime = value;
    }

    public static final void access$setStartTime$p(ReplayFilterDialog $this, long value) {
        $this.startTime = value;
    }

    /**
     * Opens a bottom date-time picker seeded with time, or with the current time when time is 0;
     * the confirmed value reaches listener through ReplayTimePickListener. Each call creates and
     * shows a new picker that is not stored.
     */
    public final void showTimePicker(long time, final Function1<? super Long, Unit> listener) {
        if (time == 0L) {
            time = System.currentTimeMillis();
        }

        LanguageDatePick.Companion.setLanguageBtn(R.string.replay_time_confirm, R.string.replay_time_cancel);

        final TimedDatePickDialogs.TimedDatePickDialogFactory factory = TimedDatePickDialogs.factory;
        final Context context = this.context;
        final Boolean[] flags = new Boolean[]{true, true, true, true, true, false};
        final ReplayTimePickListener pickListener = new ReplayTimePickListener(listener);
        final NoticeDialog dialog = factory.createDatePickDialogByTypes(context, R.style.by_notice_dialog_dark, time, flags, pickListener, false, -1L);
        NoticeDialog.setWindowAnimations(dialog, R.style.AnimBottom);
        dialog.setFullscreen(true);
        dialog.setGravity(Gravity.BOTTOM);
        dialog.setDimAmount(0.3F);
        dialog.show();
    }


    /**
     * Builds the filter sheet and wires its buttons without showing it. Every handler gets this
     * instance and the dialog, so picked dates and status land in the fields that onSureClick
     * reads.
     */
    public final void show(Function5<? super String, ? super Integer, ? super Long, ? super Long, ? super Boolean, Unit> result) {

        final NoticeDialog dia = new NoticeDialog.Builder(this.context, R.style.by_notice_dialog_dark)
                .setLayoutId(R.layout.dialog_association_filter)
                .setDimAmount(0.3F)
                .setDismissOnClick(false)
                .setWidth(ScreenUtils.getScreenWidth())
                .setWindowAnimations(R.style.AnimBottom)
                .setFullscreen(true)
                .build();
        this.dialog = dia;
        if (dialog != null) {
            dia.setGravity(Gravity.BOTTOM);
        }
        if(dia!=null){

        final ReplayFilterDialog filter = this;
        dia.setClickListener(R.id.btn_start_date,(view)->{
            onStartDateClick(filter, dia, view);
        });
        dia.setClickListener(R.id.btn_end_date, (view)->{
            onEndDateClick(filter, dia, view);
        });

        dia.setClickListener(R.id.btn_rest,(view)-> {
            onResetClick(dia, filter, view);
        });

        // btn_all is checked before the radio listener is attached, so this initial check does not
        // change status.
        RadioButton all = (RadioButton) dia.getViewAs(R.id.btn_all);
        all.setChecked(true);
        RadioGroup radioGroup = (RadioGroup) dia.getViewAs(R.id.rg);
        radioGroup.setOnCheckedChangeListener((group, checkedId)->{
            onStatusChanged(filter, group, checkedId);
        });
        dia.setClickListener(R.id.btn_sure,(view)->{
            onSureClick(dia, filter, result, view);
        });
    }
    }

    public static final void onStartDateClick(ReplayFilterDialog filter, NoticeDialog dialog, View it) {
        filter.showTimePicker(filter.startTime, new ReplayStartDatePicked(filter, dialog));
    }


    public static final void onEndDateClick(ReplayFilterDialog filter, NoticeDialog dialog, View it) {
        filter.showTimePicker(filter.endTime, new ReplayEndDatePicked(filter, dialog));
    }

    /**
     * status is not assigned here: checking btn_all fires the RadioGroup listener, which sets
     * status to -1 when the checked button actually changes.
     */
    public static final void onResetClick(NoticeDialog dialog, ReplayFilterDialog filter, View it) {
        dialog.setViewText(R.id.input, "");
        RadioButton all = (RadioButton) dialog.getViewAs(R.id.btn_all);
        all.setChecked(true);
        dialog.setViewText(R.id.btn_start_date, "");
        dialog.setViewText(R.id.btn_end_date, "");
        filter.endTime = 0L;
        filter.startTime = 0L;
    }


    public static final void onStatusChanged(ReplayFilterDialog filter, RadioGroup group, int checkId) {
       // An id not listed below leaves status unchanged.
       switch (checkId){
            case R.id.btn_all:
                filter.status = -1;
                break;
            case R.id.btn_off:
                filter.status = 0;
                break;
            case R.id.btn_on:
                filter.status = 1;
                break;
            default:
                break;
       }
    }

    public static final void onSureClick(NoticeDialog dialog, ReplayFilterDialog filter, Function5 result, View it) {
        // The soft keyboard is hidden first so it does not stay open after the dialog is dismissed
        // below.
        KeyboardUtils.hideSoftInput((View) dialog.getViewAs(R.id.input));
        String keyword = ((TextView)dialog.getViewAs(R.id.input)).getText().toString();
        String trimmed = StringsKt.trim((CharSequence) keyword).toString();
        // For example, the keyword " car " with status 1 and both times 0 yields ("car", 1, 0, 0,
        // true).
        boolean hasFilter = filter.hasCondition(trimmed, filter.status, filter.startTime, filter.endTime);
        result.invoke(trimmed, filter.status, filter.startTime, filter.endTime, hasFilter);
        dialog.dismiss();
    }

    // A filter is active as soon as a status, a start time or an end time is set
    public final boolean hasCondition(String keyword, int status, long start, long end) {
        if (status != -1) {
            return true;
        }
        if (start != 0L) {
            return true;
        }
        return end != 0L;
    }
    /**
     * Does nothing before show has built the dialog; the input's focus is cleared after the text
     * is set, so the sheet opens without that field focused.
     */
    public final void showWithInput(String text){
        if (this.dialog != null) {
            this.dialog.setViewText(R.id.input, text);
            ((EditText)this.dialog.getViewAs(R.id.input)).clearFocus();
        }

        if (this.dialog != null) {
            this.dialog.show();
        }
    }
}
