/*
 * Row of four preset range buttons (today, yesterday, week, month) inflated from a layout.
 * Clicking one sends that preset's start and end times to a TimeRangeListener and unchecks the
 * other three. Construction inflates the layout, collects the buttons in a fixed order and then
 * binds their clicks. setTimeChangeCallback registers a callback on the listener that forwards
 * each change to an optional caller function and clears every button when the change is marked as
 * coming from the user.
 */
package com.midetec.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import com.welrodor.midetec.R;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import app.player.view.TimeRangeListener;

import app.datepick.QuickRangeProvider;

public final class QuicklyTimeSelectButtonView extends FrameLayout {
    public AttributeSet attrs;
    public ArrayList<RadioButton> buttons;
    public String dateFormat;
    public String endTimeText;
    public TimeRangeListener listener;
    public String startTimeText;
    public RadioButton monthButton;
    public RadioButton todayButton;
    public RadioButton weekButton;
    public RadioButton yesterdayButton;

    public QuicklyTimeSelectButtonView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Same defaults as the three-argument constructor; the buttons list must exist before
        // initLayout, which clears and fills it.
        this.dateFormat = "yyyy-MM-dd HH:mm";
        this.startTimeText = "";
        this.endTimeText = "";
        this.buttons = new ArrayList<>();
        initLayout(attributeSet);
    }

    /**
     * Static bridge through which the callback class in setTimeChangeCallback reaches
     * uncheckOthers.
     */
    public static final void access$uncheckOthers(QuicklyTimeSelectButtonView host, View view) {
        host.uncheckOthers(view);
    }

    public final void bindButtonClicks() {
        Iterator<RadioButton> iterator = buttons.iterator();
        while (iterator.hasNext()) {
            // Each click dispatches the preset's range first and then unchecks the other buttons.
            iterator.next().setOnClickListener(clickBtn -> handleButtonClick(QuicklyTimeSelectButtonView.this, clickBtn));
        }
    }

    public final void dispatchRange(View view) {
        QuickRangeProvider companion = QuickRangeProvider.INSTANCE;
        // Today's range is the fallback when the view matches none of the four buttons.
        Long[] range = companion.getTodayRange();
        if (Intrinsics.areEqual(view, todayButton)) {
            range = companion.getTodayRange();
        } else if (Intrinsics.areEqual(view, yesterdayButton)) {
            range = companion.getYesterdayRange();
        } else if (Intrinsics.areEqual(view, weekButton)) {
            range = companion.getWeekRange();
        } else if (Intrinsics.areEqual(view, monthButton)) {
            range = companion.getMonthRange();
        }
        TimeRangeListener listener = this.listener;
        if (listener != null) {
            // The range array is read as start then end. With no listener, the computed range is
            // dropped.
            TimeRangeListener.DefaultImpls.setTime(listener, range[0], range[1], false, 4, null);
        }
    }

    public static final void handleButtonClick(QuicklyTimeSelectButtonView host, View view) {
        host.dispatchRange(view);
        // The clicked button keeps its checked state; only the others are cleared.
        host.uncheckOthers(view);
    }

    public final void findButtons() {
        // Clearing first keeps the list at four entries if the layout is built again. The add
        // order fixes the indices used by setDefaultIndex: 0 today, 1 yesterday, 2 week, 3 month.
        buttons.clear();
        RadioButton today = (RadioButton) findViewById(R.id.btn_today_time);
        buttons.add(today);
        this.todayButton = today;
        RadioButton yesterday = (RadioButton) findViewById(R.id.btn_yesterday_time);
        buttons.add(yesterday);
        this.yesterdayButton = yesterday;
        RadioButton week = (RadioButton) findViewById(R.id.btn_week_time);
        buttons.add(week);
        this.weekButton = week;
        RadioButton month = (RadioButton) findViewById(R.id.btn_month_time);
        buttons.add(month);
        this.monthButton = month;
    }

    public final void initExtras() {
    }

    public final void initLayout(AttributeSet attributeSet) {
        TypedArray typedArray;
        this.attrs = attributeSet;
        // Removing the old views first means a repeated call replaces the content instead of
        // stacking a second copy.
        removeAllViews();
        // With a null root, the inflated view gets this FrameLayout's default layout params when
        // it is added.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.customer_quickly_time_select_button_view, null);
        addView(contentView);
        if (attributeSet != null) {
            typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.QuicklyTimeSelectView);
        } else {
            typedArray = null;
        }
        if (typedArray != null) {
            typedArray.recycle();
        }
        // Order matters: the buttons must be found before clicks are bound to them.
        findButtons();
        initExtras();
        bindButtonClicks();
    }

    public final void setTimeChangeCallback(TimeRangeListener timeRangeListener, Function3<? super Long, ? super Long, ? super Boolean, Unit> function3) {
        // Stored even when null, but no callback is registered on a null listener.
        this.listener = timeRangeListener;
        if (timeRangeListener != null) {
            // Arity 3 is passed to Lambda; the boxed invoke unboxes its arguments and delegates to
            // the primitive invoke.
            final class TimeChangeLambda extends Lambda<Unit> implements Function3<Long, Long, Boolean, Unit> {
                TimeChangeLambda() {
                    super(3);
                }

                @Override
                public Unit invoke(Long start, Long end, Boolean fromUser) {
                    invoke(start.longValue(), end.longValue(), fromUser.booleanValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(long start, long end, boolean fromUser) {
                    if (fromUser) {
                        // Null matches no button, so a change marked as from the user unchecks all
                        // four presets.
                        QuicklyTimeSelectButtonView.access$uncheckOthers(QuicklyTimeSelectButtonView.this, null);
                    }
                    Function3<? super Long, ? super Long, ? super Boolean, Unit> callback = function3;
                    // function3 may be null; the buttons are still cleared in that case.
                    if (callback != null) {
                        callback.invoke(Long.valueOf(start), Long.valueOf(end), Boolean.valueOf(fromUser));
                    }
                }
            }
            timeRangeListener.setCallback(new TimeChangeLambda());
        }
    }

    public final void uncheckOthers(View view) {
        for (RadioButton radioButton : buttons) {
            // Compared by equality with the given view, so a null view unchecks every button.
            if (!Intrinsics.areEqual(radioButton, view)) {
                radioButton.setChecked(false);
            }
        }
    }

    public final TimeRangeListener getListener() {
        return this.listener;
    }

    /**
     * Each argument is a string resource id; buttons still null are skipped.
     */
    public final void setButtonTexts(int todayTextRes, int yesterdayTextRes, int weekTextRes, int monthTextRes) {
        RadioButton today = this.todayButton;
        if (today != null) {
            today.setText(getContext().getString(todayTextRes));
        }
        RadioButton yesterday = this.yesterdayButton;
        if (yesterday != null) {
            yesterday.setText(getContext().getString(yesterdayTextRes));
        }
        RadioButton week = this.weekButton;
        if (week != null) {
            week.setText(getContext().getString(weekTextRes));
        }
        RadioButton month = this.monthButton;
        if (month != null) {
            month.setText(getContext().getString(monthTextRes));
        }
    }

    public final void setDefaultIndex(int index) {
        // getOrNull gives null for any index outside 0..3, such as -1 or 4, so those calls do
        // nothing. Index 2 clicks the week button, and its click listener dispatches the week
        // range.
        RadioButton radioButton = CollectionsKt.getOrNull(buttons, index);
        if (radioButton != null) {
            radioButton.performClick();
        }
    }

    public final void setListener(TimeRangeListener timeRangeListener) {
        // Unlike setTimeChangeCallback, this only stores the listener and registers no callback on
        // it.
        this.listener = timeRangeListener;
    }

    public QuicklyTimeSelectButtonView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.dateFormat = "yyyy-MM-dd HH:mm";
        this.startTimeText = "";
        this.endTimeText = "";
        this.buttons = new ArrayList<>();
        initLayout(attributeSet);
    }
}
