/*
 * Builds a bottom-sheet filter dialog with four radio groups (type, time range, license,
 * operation) and start/end time rows, and passes the chosen values to a callback when the user
 * confirms. createDialog inflates the layout, fills the four button lists with (button, code)
 * pairs, then calls reset and bindListeners, so it must run before show has anything to display.
 * Radio clicks write the selected* fields, or for the time group write startTime/endTime through
 * resolveTimeRange. The start/end rows open a date picker whose result comes back through
 * StartTimeSetter or EndTimeSetter. All state sits in the instance fields, and updateTimeText
 * copies startTime/endTime into the two labels.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.ww.iopgps.R;
import com.ww.tracknew.utils.ResourceUtils;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.datepick.dialog.TimedDatePickDialogs;
import app.datepick.dialog.TimedDatePickDialogs.TimedDatePickDialogFactory;

import ui.NoticeDialog;

import com.ww.appcore.utils.KotlinExtra;

import com.ww.datepicklibrary.utils.LanguageDatePick;

import widget.loop.OnItemSelectedListener;

import app.datepick.QuickRangeProvider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;

public final class RecordFilterDialog {
    /**
     * Companion declares no members, so nothing static is reached through this instance.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Code of the time button that reset checks; resolveTimeRange maps it to the month range.
     */
    public final String defaultTimeRange = "4";
    public NoticeDialog dialog;
    /**
     * These three hold the code of the last tapped button in their group, or null after reset; the
     * "all" choice therefore reaches the listener as null until it is tapped, then as "-1".
     */
    public String selectedType;
    public String selectedLicense;
    public String selectedOperation;
    /**
     * Epoch milliseconds, shown in the labels and passed to the confirm listener.
     */
    public long startTime;
    public long endTime;

    /**
     * Each list pairs a radio button with the code it stands for; createDialog fills them and
     * selectRadio and bindListeners walk them.
     */
    public ArrayList<Pair<RadioButton, String>> typeButtons = new ArrayList<>();
    public ArrayList<Pair<RadioButton, String>> timeButtons = new ArrayList<>();
    public ArrayList<Pair<RadioButton, String>> licenseButtons = new ArrayList<>();
    public ArrayList<Pair<RadioButton, String>> operationButtons = new ArrayList<>();

    /**
     * Receives type, license, operation, start and end, in that order, when the confirm button is
     * pressed.
     */
    public Function5<? super String, ? super String, ? super String, ? super Long, ? super Long, Unit> onConfirmListener;
    public final Context context;

    public RecordFilterDialog(Context context) {
        Intrinsics.checkNotNullParameter(context, "mContext");
        this.context = context;
        // Both times start at the current clock, but the reset inside createDialog replaces them
        // with the default range.
        this.startTime = System.currentTimeMillis();
        this.endTime = System.currentTimeMillis();
    }

    // Static accessors used by the time setter callbacks.
    public static final void setEndTime(RecordFilterDialog owner, long endTime) {
        owner.endTime = endTime;
    }

    public static final void setStartTime(RecordFilterDialog owner, long startTime) {
        owner.startTime = startTime;
    }

    public static final void refreshTimeText(RecordFilterDialog owner) {
        owner.updateTimeText();
    }

    public final void setOnConfirmListener(Function5<? super String, ? super String, ? super String, ? super Long, ? super Long, Unit> callback) {
        this.onConfirmListener = callback;
    }

    /**
     * Does nothing until createDialog has set the dialog field.
     */
    public final void show() {
        Dialog dialogReference = this.dialog;
        if (dialogReference != null) {
            dialogReference.show();
        }
    }

    public final long getEndTime() {
        return endTime;
    }

    public final long getStartTime() {
        return startTime;
    }

    /**
     * Restores every group to its default: "-1" for type, license and operation, the month button
     * for time, and nulls for the three selections. Labels are refreshed last so they show the
     * newly computed range.
     */
    public final void reset() {
        selectRadio(typeButtons, "-1");
        selectRadio(timeButtons, defaultTimeRange);
        selectRadio(licenseButtons, "-1");
        selectRadio(operationButtons, "-1");
        selectedType = null;
        selectedLicense = null;
        selectedOperation = null;
        // The provider's array gives the start as its first element and the end as its last.
        Long[] timeRange = resolveTimeRange(defaultTimeRange);
        this.startTime = ArraysKt.first(timeRange);
        this.endTime = ArraysKt.last(timeRange);
        updateTimeText();
    }

    /**
     * Checks exactly the buttons whose code equals param and unchecks the rest, so
     * selectRadio(timeButtons, "3") leaves only the week button checked. A code that matches
     * nothing leaves the whole group unchecked.
     */
    public final void selectRadio(ArrayList<Pair<RadioButton, String>> arrayList, String param) {
        Intrinsics.checkNotNullParameter(arrayList, "map");
        Intrinsics.checkNotNullParameter(param, "default");
        int index = 0;
        for (Object obj:arrayList){
            int index2 = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            Pair pair = (Pair) obj;
            ((RadioButton) pair.getFirst()).setChecked(Intrinsics.areEqual(pair.getSecond(), param));
            index = index2;
        }
    }

    // "-1" today, "2" yesterday, "3" week, "4" month; anything else falls back to the week range.
    public final Long[] resolveTimeRange(String str) {
        Long[] weekRange = QuickRangeProvider.INSTANCE.getWeekRange();

        // Dispatches on hashCode and then confirms with equals; for example "-1" hashes to
        // 45*31+49 = 1444. Cases without a match fall through to the next case and end at the
        // default week range.
        switch (str.hashCode()) {
            case 1444:
                if (str.equals("-1"))
                    weekRange = QuickRangeProvider.INSTANCE.getTodayRange();return weekRange;

            case 50:
                if (str.equals("2")) {
                    weekRange = QuickRangeProvider.INSTANCE.getYesterdayRange();return weekRange;
                }
            case 51:
                if (str.equals("3")) {
                    weekRange = QuickRangeProvider.INSTANCE.getWeekRange();return weekRange;
                }
            case 52:
                if (str.equals("4")) {
                    weekRange = QuickRangeProvider.INSTANCE.getMonthRange();return weekRange;
                }
            default:
                return weekRange;
        }
    }

    /**
     * Each call builds a fresh dialog and rebinds every button, replacing the previous one.
     */
    public final void createDialog() {
        Dialog existingDialog = this.dialog;
        if (existingDialog != null) {
            // The old dialog is dismissed first so repeated calls do not leave earlier windows
            // open.
            existingDialog.dismiss();
        }
        NoticeDialog it = new NoticeDialog.Builder(this.context, R.style.by_notice_dialog_dark)
                .setDimAmount(0.7f)
                .setWidth(ScreenUtils.getScreenWidth())
                .setLayoutId(R.layout.dialog_card_record_filter)
                .setDismissOnClick(false)
                .setClickListener(R.id.btn_sure, view -> {
                        // The dialog closes before the listener runs, and the values are read at
                        // the moment of the click.
                        Dialog currentDialog = this.dialog;
                        if (currentDialog != null) {
                            currentDialog.dismiss();
                        }
                        Function5 listener = this.onConfirmListener;
                        if (listener != null) {
                            listener.invoke(this.selectedType, this.selectedLicense, this.selectedOperation, this.startTime, this.endTime);
                        }

                })
                .setClickListener(R.id.btn_cancel, view -> {
                        Dialog currentDialog = this.dialog;
                        if (currentDialog != null) {
                            currentDialog.dismiss();
                        }

                })
                .setClickListener(R.id.close, view -> {
                        Dialog currentDialog = this.dialog;
                        if (currentDialog != null) {
                            currentDialog.dismiss();
                        }

                })
                .setClickListener(R.id.btn_rest, view -> {
                        // Reset leaves the dialog open and only restores defaults and labels.
                        this.reset();
                })
                .setText3(R.id.license_type, KotlinExtra.setFirstAllCharUppercase(ResourceUtils.Companion.getString(R.string.rs100462)))
                .setText3(R.id.operation_type, KotlinExtra.setFirstAllCharUppercase(ResourceUtils.Companion.getString(R.string.rs10435)))
                .build();
        this.dialog = it;
        NoticeDialog dialogRef = it;
        if (dialogRef != null) {
            // The sheet slides up from the bottom along with AnimBottom.
            dialogRef.setGravity(Gravity.BOTTOM);
            dialogRef.applyWindowAnimations(R.style.AnimBottom);

            // Cap the scroll area at 7/8 of the screen height.
            View scrollView = (View) dialogRef.getViewAs(R.id.scroll_view);
            // measure(0, 0) passes an unspecified spec, giving the content's natural height. On a
            // screen 2400 px tall, anything above 2100 px is capped at 2100.
            scrollView.measure(0, 0);
            if ((float) scrollView.getMeasuredHeight() > ScreenUtils.getScreenHeight() * 7f / 8) {
                int i = (int) (ScreenUtils.getScreenHeight() * 7f / 8);
                ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams();
                layoutParams.height = i;
                scrollView.setLayoutParams(layoutParams);
            }

            // Each list is cleared before it is refilled, so buttons from an earlier dialog are
            // dropped.
            ArrayList typeList = this.typeButtons;
            typeList.clear();
            NoticeDialog allTypeDialog = this.dialog;
            Intrinsics.checkNotNull(allTypeDialog);
            // The second element of each pair is the code handed to selectRadio and to the confirm
            // listener.
            typeList.add(new Pair((RadioButton)allTypeDialog.getViewAs(R.id.btn_all_type),"-1"));
            NoticeDialog currentDialog = this.dialog;
            Intrinsics.checkNotNull(currentDialog);
            typeList.add(new Pair((RadioButton)currentDialog.getViewAs(R.id.btn_purchased_type),"0"));
            NoticeDialog usedTypeDialog = this.dialog;
            Intrinsics.checkNotNull(usedTypeDialog);
            typeList.add(new Pair((RadioButton)usedTypeDialog.getViewAs(R.id.btn_used_type),"1"));

            ArrayList timeList = this.timeButtons;
            timeList.clear();
            currentDialog = this.dialog;
            Intrinsics.checkNotNull(currentDialog);
            timeList.add(new Pair((RadioButton)currentDialog.getViewAs(R.id.btn_today_time),"-1"));
            currentDialog = this.dialog;
            Intrinsics.checkNotNull(currentDialog);
            timeList.add(new Pair((RadioButton)currentDialog.getViewAs(R.id.btn_yesterday_time),"2"));
            currentDialog = this.dialog;
            Intrinsics.checkNotNull(currentDialog);
            timeList.add(new Pair((RadioButton)currentDialog.getViewAs(R.id.btn_week_time),"3"));
            currentDialog = this.dialog;
            Intrinsics.checkNotNull(currentDialog);
            timeList.add(new Pair((RadioButton)currentDialog.getViewAs(R.id.btn_month_time),"4"));


            ArrayList licenseList = this.licenseButtons;
            licenseList.clear();
            currentDialog = this.dialog;
            Intrinsics.checkNotNull(currentDialog);
            licenseList.add(new Pair((RadioButton)currentDialog.getViewAs(R.id.btn_all_license),"-1"));
            currentDialog = this.dialog;
            Intrinsics.checkNotNull(currentDialog);
            licenseList.add(new Pair((RadioButton)currentDialog.getViewAs(R.id.btn_month_license),"1"));
            currentDialog = this.dialog;
            Intrinsics.checkNotNull(currentDialog);
            licenseList.add(new Pair((RadioButton)currentDialog.getViewAs(R.id.btn_year_license),"12"));
            currentDialog = this.dialog;
            Intrinsics.checkNotNull(currentDialog);
            licenseList.add(new Pair((RadioButton)currentDialog.getViewAs(R.id.btn_lifetime_license),"120"));

            ArrayList operationList = this.operationButtons;
            operationList.clear();
            currentDialog = this.dialog;
            Intrinsics.checkNotNull(currentDialog);
            operationList.add(new Pair((RadioButton)currentDialog.getViewAs(R.id.btn_all_operation),"-1"));
            currentDialog = this.dialog;
            Intrinsics.checkNotNull(currentDialog);
            operationList.add(new Pair((RadioButton)currentDialog.getViewAs(R.id.btn_import_operation),"7"));
            currentDialog = this.dialog;
            Intrinsics.checkNotNull(currentDialog);
            operationList.add(new Pair((RadioButton)currentDialog.getViewAs(R.id.btn_renew_operation),"8"));
            currentDialog = this.dialog;
            Intrinsics.checkNotNull(currentDialog);
            operationList.add(new Pair((RadioButton)currentDialog.getViewAs(R.id.btn_target_operation),"1"));
            currentDialog = this.dialog;
            Intrinsics.checkNotNull(currentDialog);
            operationList.add(new Pair((RadioButton)currentDialog.getViewAs(R.id.btn_original_operation),"2"));
            currentDialog = this.dialog;
            Intrinsics.checkNotNull(currentDialog);
            operationList.add(new Pair((RadioButton)currentDialog.getViewAs(R.id.btn_delete_return_operation),"6"));
            currentDialog = this.dialog;
            Intrinsics.checkNotNull(currentDialog);
            operationList.add(new Pair((RadioButton)currentDialog.getViewAs(R.id.btn_recharge_operation),"4"));
            currentDialog = this.dialog;
            Intrinsics.checkNotNull(currentDialog);
            operationList.add(new Pair((RadioButton)currentDialog.getViewAs(R.id.btn_other_operation),"5"));

        }

        // reset needs the filled lists and the label views, and bindListeners attaches click
        // handlers to those same lists, so both must follow the block above.
        this.reset();
        this.bindListeners();
    }

    /**
     * Sets the picker's confirm/cancel labels, then creates a picker preselected at the given
     * millis; each selected value goes to onTimeSelected.
     */
    public final void showTimePicker(long startTime, Function1<? super Long, Unit> onTimeSelected) {
        LanguageDatePick.Companion.setLanguageBtn(R.string.replay_time_confirm, R.string.replay_time_cancel);

        NoticeDialog pickerDialog = TimedDatePickDialogs.factory.createDatePickDialogByTypes(
                context,R.style.by_notice_dialog_dark,startTime,
                new Boolean[]{Boolean.TRUE, Boolean.TRUE, Boolean.TRUE, Boolean.TRUE, Boolean.TRUE, Boolean.FALSE},
                new OnItemSelectedListener(){
                    @Override
                    @SuppressLint({"SimpleDateFormat", "NotifyDataSetChanged"})
                    public void onSelected(long date) {
                        onTimeSelected.invoke(date);
                    }
                },true,-1L);

        // Gives the picker the same bottom slide and dim amount as the filter sheet.
        pickerDialog.applyWindowAnimations(R.style.AnimBottom);
        pickerDialog.setGravity(Gravity.BOTTOM);
        pickerDialog.setDimAmount(0.7f);
    }

    /**
     * Adapter from the picker callback to the end time; invoke unboxes the Number argument to
     * long.
     */
    public static final class EndTimeSetter extends Lambda implements Function1 {
        private final RecordFilterDialog owner;
        public EndTimeSetter(RecordFilterDialog owner) {
            super(1);
            this.owner = owner;
        }

        public final void applyEndTime(long time) {
            setEndTime(owner,time);
            // The label is refreshed right away, because only updateTimeText writes the time
            // views.
            refreshTimeText(owner);
        }

        @Override
        public Object invoke(Object value) {
            applyEndTime(((Number)value).longValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Same adapter as EndTimeSetter, but it writes the start time.
     */
    public static final class StartTimeSetter extends Lambda implements Function1 {
        private final RecordFilterDialog owner;

        public StartTimeSetter(RecordFilterDialog owner) {
            super(1);
            this.owner = owner;
        }

        public final void applyStartTime(long time) {
            setStartTime(owner, time);
            // Refreshing here keeps the start label in step with the stored value.
            refreshTimeText(owner);
        }

        @Override
        public Object invoke(Object value) {
            applyStartTime(((Number)value).longValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Must run after the lists are filled, because it attaches one click handler per button
     * already in them. Each handler captures its own pair and checks only that button within its
     * group.
     */
    public final void bindListeners() {
        Iterator iterator = typeButtons.iterator();
        int idx = 0;
        while(iterator.hasNext()){
            int index2 = idx++;
            if (index2 < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            Pair pair = (Pair)iterator.next();
            ((RadioButton) pair.getFirst()).setOnClickListener(view -> {
                selectRadio(typeButtons, (String) pair.getSecond());
                // Storing the code after selectRadio keeps the checked button and the field in
                // agreement.
                selectedType = (String) pair.getSecond();
            });
        }

        iterator = timeButtons.iterator();
        idx = 0;
        while(iterator.hasNext()){
            int index2 = idx++;
            if (index2 < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            Pair pair = (Pair)iterator.next();
            ((RadioButton) pair.getFirst()).setOnClickListener(view -> {
                selectRadio(timeButtons, (String) pair.getSecond());
                // The time group keeps no code of its own. It writes the resolved range directly,
                // so tapping month again recomputes the range from the provider.
                Long[] range = resolveTimeRange((String) pair.getSecond());
                startTime = ArraysKt.first(range);
                endTime = ArraysKt.last(range);
                // The labels are rewritten so they match the new range.
                updateTimeText();
            });
        }

        iterator = licenseButtons.iterator();
        idx = 0;
        while(iterator.hasNext()){
            int index2 = idx++;
            if (index2 < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            Pair pair = (Pair)iterator.next();
            ((RadioButton) pair.getFirst()).setOnClickListener(view -> {
                selectRadio(licenseButtons, (String) pair.getSecond());
                // The license field is set after the radio state, in the same way as the type
                // group.
                selectedLicense = (String) pair.getSecond();
            });
        }

        iterator = operationButtons.iterator();
        idx = 0;
        while(iterator.hasNext()){
            int index2 = idx++;
            if (index2 < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            Pair pair = (Pair)iterator.next();
            ((RadioButton) pair.getFirst()).setOnClickListener(view -> {
                selectRadio(operationButtons, (String) pair.getSecond());
                // Operation codes come only from the pair, so the listener receives exactly one of
                // the strings set in createDialog, or null.
                selectedOperation = (String) pair.getSecond();
            });

        }
        NoticeDialog currentDialog = this.dialog;
        if (currentDialog != null) {
            // Each tap seeds the picker with the current startTime, so the user starts from the
            // value already shown.
            currentDialog.setClickListener(R.id.layout_start,view -> {
                showTimePicker(startTime, new StartTimeSetter(this));
            });
            currentDialog.setClickListener(R.id.layout_end,view -> {
                // The end picker is seeded with endTime, and its result flows back through
                // EndTimeSetter.
                showTimePicker(endTime, new EndTimeSetter(this));
            });
        }

    }

    /**
     * Formats both times with the pattern below, using SimpleDateFormat's default locale and time
     * zone. Each view is skipped while no dialog exists.
     */
    public final void updateTimeText() {
        NoticeDialog currentDialog = this.dialog;
        if (currentDialog != null) {
            currentDialog.setViewText(R.id.start_time, TimeUtils.millis2String(this.startTime, new SimpleDateFormat("yyyy-MM-dd HH:mm")));
        }

        currentDialog = this.dialog;
        if (currentDialog != null) {
            currentDialog.setViewText(R.id.end_time, TimeUtils.millis2String(this.endTime, new SimpleDateFormat("yyyy-MM-dd HH:mm")));
        }

    }

    public static final class Companion {
        public Companion() {
        }
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
