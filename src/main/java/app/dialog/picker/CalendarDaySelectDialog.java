/*
 * Shows a bottom-anchored dialog for picking one calendar day between a computed earliest date and
 * the current month, and reports the pick through a callback. The constructor builds a
 * NoticeDialog from a layout, sets gravity and animation, bounds the CalenderDaySelectView's
 * months and initializes it. Callers chain setters for texts and register the callback with
 * onSelect. They then call add, which preselects a day and either shows the dialog or reports at
 * once. The sure button reports the view's selected day and dismisses; every view lookup goes
 * through getCalendarView and is skipped when the dialog or view is null.
 */
package app.dialog.picker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.midetec.widget.CalenderDaySelectView;
import com.welrodor.midetec.R;

import com.blankj.utilcode.util.ScreenUtils;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import com.ww.datepicklibrary.bean.CalendarDayBean;
import app.calendar2.SelectableDate;

import kotlin.Unit;

import ui.NoticeDialog;

import app.player.view.WeekPicker;

public final class CalendarDaySelectDialog implements WeekPicker<CalendarDayBean> {

    /**
     * Set only by onSelect; while null, notifyResult reports nothing.
     */
    public Function1<? super CalendarDayBean, Unit> resultCallback;

    public final Context context;

    public final int style;

    /**
     * Built in the constructor; each helper reads its views through it and does nothing when it is
     * null.
     */
    public NoticeDialog dialog;

    public CalendarDaySelectDialog(Context context, int style) {
        super();
        this.context = context;
        this.style = style;
    
        if (dialog != null) {
            dialog.dismiss();
        }
    
        // The builder gets the full screen width from ScreenUtils, so the panel spans the display.
        dialog = new NoticeDialog.Builder(context, style)
                .setLayoutId(R.layout.replay_day_select_dialog)
                .setWidth(ScreenUtils.getScreenWidth())
                .setDismissOnClick(false)
                .setDimAmount(0.5F)
                .build();
    
        if (dialog != null) {
            // Bottom gravity matches the slide-up animation.
            dialog.setGravity(Gravity.BOTTOM);
            dialog.applyWindowAnimations(R.style.res_AnimBottom);

            CalenderDaySelectView view = getCalendarView();
            // The earliest bound comes from the current month, so the selectable span moves as
            // time passes.
            Calendar earliestDate = getEarliestDate();
            Calendar today = getToday();

            if (view != null) {
                // MONTH is zero based; only the year and
                // month of each end bound the view.
                view.setDateRange(earliestDate.get(Calendar.YEAR), earliestDate.get(Calendar.MONTH), today.get(Calendar.YEAR), today.get(Calendar.MONTH));
            }

            if (view != null) {
                // Runs after setDateRange, keeping the order range first, then initialize.
                view.initialize();
            }
        }
    }

    /**
     * Reports before dismissing, so the callback reads the selection while the dialog is still
     * open.
     */
    public static final void onSureClick(CalendarDaySelectDialog owner, View view) {
        owner.notifyResult();
        NoticeDialog dialog = owner.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Hands the list to the view as the days' clickable status; with no view the list is dropped.
     */
    @Override
    public void setSelected(List<SelectableDate> data) {
        CalenderDaySelectView view = this.getCalendarView();
        if (view != null) {
            view.setClickableTimeDataStatus(data);
        }
    }

    /**
     * Returns the view's horizontal data, or a new empty list when the dialog, view or data is
     * missing, so callers never get null.
     */
    @Override
    public ArrayList<CalendarDayBean> getItems() {
        CalenderDaySelectView view = this.getCalendarView();
        ArrayList<CalendarDayBean> result;
        if (view != null) {
            result = view.getHorizontalData();
            if (result != null) {
                return result;
            }
        }
        result = new ArrayList<>();
        return result;
    }


    /**
     * Passes the view's selected day to the callback, or null when no view exists; with no
     * callback nothing happens.
     */
    public final void notifyResult() {
        CalenderDaySelectView view = this.getCalendarView();
        CalendarDayBean selected = view != null ? view.getSelectedData() : null;
    
        Function1<? super CalendarDayBean, Unit> callback = resultCallback;
    
        if (callback != null) {
            callback.invoke(selected);
        }
    }


    /**
     * Looks up the calendar_view id; the cast throws ClassCastException if that id holds another
     * view type.
     */
    public final CalenderDaySelectView getCalendarView() {
        NoticeDialog notice = this.dialog;
        CalenderDaySelectView calendarView;
        if (notice != null) {
            calendarView = (CalenderDaySelectView) notice.getView(R.id.calendar_view);
        } else {
            calendarView = null;
        }


        return calendarView;
    }


    /**
     * A fresh Calendar at the current instant in the default time zone; each call makes a new
     * object, so callers may change it.
     */
    public final Calendar getToday() {
        Calendar result = Calendar.getInstance();
        result.setTimeInMillis(System.currentTimeMillis());
        return result;
    }

    // Last day of the current month, moved eight months back.
    public final Calendar getEarliestDate() {
        Calendar result = Calendar.getInstance();
        result.setTimeInMillis(System.currentTimeMillis());
        // getActualMaximum gives the month's length, e.g. 30 in a 30-day month, so the day becomes
        // the 30th.
        result.set(Calendar.DATE, result.getActualMaximum(Calendar.DAY_OF_MONTH));
        // Calendar.add clamps the day to the target month: from the 31st of October, eight months
        // back lands on February's last day.
        result.add(Calendar.MONTH, -8);
        return result;
    }

    /**
     * A null bean selects the current instant; otherwise the bean's year, month and day are passed
     * on. Returns this for chaining.
     */
    public final CalendarDaySelectDialog setSelectedDay(CalendarDayBean data) {
        CalenderDaySelectView view = this.getCalendarView();
        if (data == null) {
            if (view != null) {
                view.setSelectedDateMillis(System.currentTimeMillis());
            }

            return this;
        } else {
            if (view != null) {
                view.setSelectedDate(data.getYear(), data.getMonth(), data.getDay());
            }

            return this;
        }
    }

    /**
     * Resolves the string through the context; the cast throws if the sure id is not a TextView.
     */
    public final CalendarDaySelectDialog setSureText(int stringRes) {
        NoticeDialog notice = this.dialog;
        View sureView;
        if (notice != null) {
            sureView = notice.getView(R.id.sure);
        } else {
            sureView = null;
        }

        TextView sureText = (TextView) sureView;

        if (sureText != null) {
            sureText.setText(context != null ? context.getString(stringRes) : null);
        }

        return this;
    }

    public final CalendarDaySelectDialog setSureBackground(int bgDrawableRes) {
        NoticeDialog notice = this.dialog;
        View sureView = null;

        if (notice != null) {
            sureView = notice.getView(R.id.sure);
        }

        if (sureView != null) {
            sureView.setBackgroundResource(bgDrawableRes);
        }

        return this;
    }


    /**
     * Sets the tip text on the calendar view; nothing happens when the view is missing.
     */
    public final CalendarDaySelectDialog setTips(int stringRes) {
        CalenderDaySelectView view = this.getCalendarView();

        if (view != null) {
            view.setTips(context != null ? context.getString(stringRes) : null);
        }

        return this;
    }


    public final CalendarDaySelectDialog setWeekNames(List<String> weekNameList) {
        CalenderDaySelectView view = this.getCalendarView();
        if (view != null) {
            view.setWeekNameTextList(weekNameList);
        }
        return this;
    }

    /**
     * With isReset the given day is ignored and today is selected; with isFinish the current pick
     * is reported without showing the dialog, else the dialog is shown.
     */
    @Override
    public void add(CalendarDayBean data, boolean isReset, boolean isFinish) {
        if (isReset) {
            setSelectedDay(null);
        } else {
            setSelectedDay(data);
        }
        if (isFinish) {
            notifyResult();
        } else {
            if (dialog != null) {
                dialog.show();
            }
        }

    }


    /**
     * Stores the callback and wires the sure button to onSureClick; a second call replaces both.
     */
    @Override
    public CalendarDaySelectDialog onSelect(Function1<? super CalendarDayBean, Unit> callback) {
        resultCallback = callback;
        if (dialog != null) {
            final CalendarDaySelectDialog tmp = this;
            dialog.setClickListener(R.id.sure, (v) -> {
                onSureClick(tmp, v);
            });
        }
        return this;
    }



}
