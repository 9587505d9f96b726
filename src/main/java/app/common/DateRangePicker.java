/*
 * Shows a popup for choosing a begin and end time, either from quick presets (today, yesterday,
 * week, month) or from a date-time wheel for each end. beginDate and endDate are mutable Date
 * objects shared by all handlers, and presets and wheel picks change them in place, then refresh
 * the two labels. bindView must be called to show the popup and wire the radio group, labels and
 * confirm button. Confirm checks the span and passes both millisecond values to the listener.
 */
package app.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ww.datepicklibrary.utils.LanguageDatePick;
import com.ww.iopgps.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.datepick.QuickRangeProvider;
import app.datepick.dialog.TimedDatePickDialogs;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import popup.BasePopup;
import ui.NoticeDialog;
import widget.loop.OnItemSelectedListener;

/**
 * APP - 通用时间范围选择弹窗管理类
 * <p>
 * 使用方式：
 * <pre>
 * DateRangePicker picker = new DateRangePicker(context);
 * picker.setListener((start, end) -> { ... });
 * picker.bindView(anchorView);
 * picker.selectMonth() // 更改默认条件到本月
 * </pre>
 */

public final class DateRangePicker {

    /**
     * Built once in the constructor and reused each time bindView shows the popup.
     */
    public TimeFilterPopup dialogHelper = null;
    public Context context;
    public DateRangeListener listener;

    /**
     * Created in the constructor and then changed in place with setTime, so the same objects are
     * kept for the picker's whole life.
     */
    public Date beginDate = null;
    public Date endDate = null;
    public final long maxRangeMillis = 3650L * 24 * 60 * 60 * 1000;

    // 快捷方式指针
    public int checkedPresetId = R.id.today;

    // 需要在弹窗中展示的数据项
    public TextView startTimeView = null;
    /**
     * Set from the popup's content view in bindView. They stay null until then, and updateLabels
     * skips them while they are null.
     */
    public TextView endTimeView = null;

    /**
     * Adapts the wheel's selected millis into beginDate. It refreshes only the start label by
     * passing null for the end label.
     */
    private static final class BeginDateSetter implements Function1 {
        private final DateRangePicker picker;

        BeginDateSetter(DateRangePicker picker) {
            this.picker = picker;
        }

        public void setBeginDate(long it) {
            picker.getBeginDate().setTime(it);
            refreshLabels(picker, picker.startTimeView, null);
        }

        @Override
        public Object invoke(Object p1) {
            setBeginDate(((Number) p1).longValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Like BeginDateSetter, but writes endDate and refreshes only the end label.
     */
    private static final class EndDateSetter implements Function1 {
        private final DateRangePicker picker;

        public EndDateSetter(DateRangePicker picker) {
            this.picker = picker;
        }

        public void setEndDate(long it) {
            picker.getEndDate().setTime(it);
            refreshLabels(picker, null, picker.endTimeView);
        }

        @Override
        public Object invoke(Object p1) {
            setEndDate(((Number) p1).longValue());
            return Unit.INSTANCE;
        }
    }

    public DateRangePicker(Context mContext) {
        this.context = mContext;
        this.dialogHelper = new TimeFilterPopup(mContext);
        beginDate = new Date();
        endDate = new Date();
    }

    // 单次刷新时间到UI
    public static void refreshLabels(DateRangePicker picker, TextView startTime, TextView endTime) {
        picker.updateLabels(startTime, endTime);
    }

    /**
     * Remembers the chosen preset so the next bindView checks it again, then overwrites both dates
     * and shows them.
     */
    public static void onPresetChecked(DateRangePicker picker, RadioGroup group, int checkedId) {
        picker.checkedPresetId = checkedId;
        picker.applyPreset(checkedId);
        picker.updateLabels(picker.startTimeView, picker.endTimeView);
    }

    public static void onStartClick(DateRangePicker picker, View view) {
        picker.showTimePicker(picker.beginDate.getTime(), new DateRangePicker.BeginDateSetter(picker));
    }

    public static void onEndClick(DateRangePicker picker, View view) {
        picker.showTimePicker(picker.endDate.getTime(), new DateRangePicker.EndDateSetter(picker));
    }

    /**
     * Checks run in order: more than 31 days (2,678,400,000 ms) shows one toast, a negative span
     * shows another, and only a valid range dismisses the popup and notifies the listener. Because
     * the last factor is a long literal, the multiplication is done in long. An equal begin and
     * end passes.
     */
    public static void onConfirmClick(DateRangePicker picker, BasePopup.PopupHolder holder, View view) {
        // 限制: 时间跨度 > 31天 告警
        if (picker.endDate.getTime() - picker.beginDate.getTime() > 31 * 24 * 60 * 60 * 1000L) {
            ToastUtils.showShort(picker.context.getString(R.string.rs10219));
            return;
        }
        if (picker.endDate.getTime() - picker.beginDate.getTime() < 0) {
            ToastUtils.showShort(picker.context.getString(R.string.rs10055));
            return;
        }

        holder.popupWindow.dismiss();
        if (picker.listener != null) {
            picker.listener.onRangeSelected(picker.beginDate.getTime(), picker.endDate.getTime());
        }
    }

    /**
     * Sets the confirm and cancel button texts before the dialog is built, so this dialog uses
     * them. The dialog opens on the given time and slides up from the bottom over a 30% dim.
     */
    public void showTimePicker(long time, Function1<? super Long, Unit> callback) {
        LanguageDatePick.Companion.setLanguageBtn(R.string.replay_time_confirm, R.string.replay_time_cancel);
        // The last two arguments are the factory defaults: show now, no upper time bound.
        NoticeDialog timePicker = TimedDatePickDialogs.factory.createDatePickDialogByTypes(
                context,
                R.style.by_notice_dialog_dark,
                time,
                new Boolean[]{true, true, true, true, true, false},
                new TimeSelectCallback(callback),
                true, -1L
        );

        timePicker.applyWindowAnimations(R.style.AnimBottom);
        timePicker.setGravity(Gravity.BOTTOM);
        timePicker.setDimAmount(0.3f);
    }

    public final Date getEndDate() {
        return endDate;
    }

    public final Date getBeginDate() {
        return beginDate;
    }


    /**
     * 按快捷选项设置起止时间
     */
    public void applyPreset(int checkId) {
        // Each preset supplies a two-element array of begin and end millis. An id not listed
        // leaves both dates unchanged.
        Long[] range = null;
        switch (checkId) {
            case R.id.month:
                range = QuickRangeProvider.INSTANCE.getMonthRange();
                break;
            case R.id.today:
                range = QuickRangeProvider.INSTANCE.getTodayRange();
                break;
            case R.id.week:
                range = QuickRangeProvider.INSTANCE.getWeekRange();
                break;
            case R.id.yesterday:
                range = QuickRangeProvider.INSTANCE.getYesterdayRange();
                break;
        }
        if (range != null) {
            beginDate.setTime(range[0]);
            endDate.setTime(range[1]);
        }
    }


    public void setListener(DateRangeListener listener) {
        this.listener = listener;
    }

    /**
     * Each call shows the popup again and re-applies the remembered preset, so times picked on the
     * wheel earlier are replaced by the preset's range.
     */
    public void bindView(View view) {
        if (beginDate == null || endDate == null) {
            Long[] range = QuickRangeProvider.INSTANCE.getTodayRange();
            beginDate = new Date();
            endDate = new Date();
            if (beginDate != null) beginDate.setTime(range[0]);
            if (endDate != null) endDate.setTime(range[1]);
        }

        BasePopup.PopupHolder showChoose = dialogHelper != null ? dialogHelper.show(view) : null;
        if (showChoose != null) {
            startTimeView = showChoose.contentView.findViewById(R.id.start_time);
            endTimeView = showChoose.contentView.findViewById(R.id.end_time);

            RadioGroup group = (RadioGroup) showChoose.contentView.findViewById(R.id.radio_gp);
            // The radio button is checked before the change listener is attached, so this
            // programmatic check does not run onPresetChecked a second time.
            group.check(checkedPresetId);
            applyPreset(checkedPresetId);
            updateLabels(startTimeView, endTimeView);

            group.setOnCheckedChangeListener((radioGroup, checkedId) -> onPresetChecked(this, radioGroup, checkedId));
            if (startTimeView != null) {
                startTimeView.setOnClickListener(v -> onStartClick(this, v));
            }
            if (endTimeView != null) {
                endTimeView.setOnClickListener(v -> onEndClick(this, v));
            }

            // messageView serves as the confirm control. The holder is captured so that confirm
            // can dismiss this same popup.
            showChoose.messageView.setOnClickListener(v -> onConfirmClick(this, showChoose, v));
        }
    }

    public void updateLabels(TextView startTimeView, TextView endTimeView) {
        if (startTimeView != null) {
            // Uses the default time zone and the pattern yyyy-MM-dd HH:mm, matching
            // DateUtil.formatDateTime.
            startTimeView.setText(TimeUtils.millis2String(beginDate.getTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm")));
        }
        if (endTimeView != null) {
           endTimeView.setText(TimeUtils.millis2String(endDate.getTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm")));
        }
    }

    /**
     * 将默认快捷选项设为本月
     */
    public void selectMonth() {
        // Only records the preset. The dates change when bindView next applies it, so call this
        // before bindView.
        checkedPresetId = R.id.month;
    }

    public interface DateRangeListener {
        void onRangeSelected(long start, long end);
    }

    /**
     * Bridges the wheel's onSelected(long) to a Function1, so the Begin and End setters can be
     * plugged into the dialog.
     */
    private static final class TimeSelectCallback implements OnItemSelectedListener {
        private final Function1<Long, Unit> callback;

        public TimeSelectCallback(Function1<? super Long, Unit> callback) {
            this.callback = (Function1<Long, Unit>) callback;
        }

        @Override
        @SuppressLint({"SimpleDateFormat", "NotifyDataSetChanged"})
        public void onSelected(long it) {
            callback.invoke(it);
        }
    }
}
