/*
 * Lists recent week ranges in a three-column grid and lets the user pick one. init inflates the
 * layout, finds the views, builds weekCount seven-day records from the CalendarUtils start and end
 * calendars, moving 7 days further back for each one, attaches an ItemAdapter over horizontalData,
 * then applies tips. Each bound cell shows the start year and an MM.dd - MM.dd range, is checked
 * when it equals selectedData, and is disabled when a SelectableDate with the same id has state 0.
 * A tap or setDefaultWeek replaces selectedData and redraws every cell; only a tap calls
 * selectListener.
 */
package com.midetec.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar2.EnabledTimeRecord;
import app.calendar2.SelectableDate;
import app.calendar2.TimeRecord;

import com.welrodor.midetec.R;

import common.CalendarUtils;
import common.ItemAdapter;
import common.RecyclerHolder;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

//7天日历选择
public final class WeekSelectView extends FrameLayout {

    public Context mContext;

    /**
     * Set by buildWeekData to today's date, with the month zero-based as Calendar gives it.
     */
    public int selectedYear, selectedMonth, selectedDay;

    public ItemAdapter<EnabledTimeRecord> adapter;
    /**
     * Backing list handed to the adapter; buildWeekData expects it to be empty, because it reads
     * each new record back by loop index.
     */
    public final ArrayList<EnabledTimeRecord> horizontalData = new ArrayList<>();
    /**
     * Matched to records by id while binding; a record with no entry here stays enabled.
     */
    public final ArrayList<SelectableDate> clickableTimeData = new ArrayList<>();  //可选时间段

    public EnabledTimeRecord selectedData;

    public TextView tipsView;
    public String tips;
    public AttributeSet attrs;
    /**
     * Number of weeks built; init runs inside the constructor, so a value set afterwards does not
     * change the list already built.
     */
    public int weekCount = 9;  //周数

    public TextView titleView;
    public RecyclerView recyclerView;

    public Function1<? super EnabledTimeRecord, Unit> selectListener;

    public final void init(AttributeSet attrs) {
        Context context = getContext();
        setMContext(context);
        this.attrs = attrs;
        removeAllViews();
        addView(LayoutInflater.from(getContext()).inflate(R.layout.replay_week_select_view, null));
        TypedArray typedArray = null;
        if (null != attrs) {
            // The attributes are obtained and recycled without any value being read.
            typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CalenderDaySelectView);
        }


        if (typedArray != null) {
            typedArray.recycle();
        }
        // recyclerView must be found before initAdapter, since the adapter's setupLayoutManager
        // reads that field and does nothing when it is null.
        this.findViews();
        this.buildWeekData();
        this.initAdapter();
        this.onInitComplete();
        // tips is still null at construction, so this hides tipsView until setTips is called with
        // text.
        this.setTips(tips);
    }

    public final void setSelectListener(Function1<? super EnabledTimeRecord, Unit> listener) {
        this.selectListener = listener;
    }

    public final void onInitComplete() {

    }

    public final void initAdapter() {
        this.adapter = new ItemAdapter<EnabledTimeRecord>() {
            @Override
            public void setupLayoutManager(Context mContext, ItemAdapter<EnabledTimeRecord> adapter) {
                // Three cells per row, scrolling vertically.
                RecyclerView.LayoutManager manager = new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false);
                RecyclerView mRecyclerView = recyclerView;
                if (null != mRecyclerView) {
                    mRecyclerView.setLayoutManager(manager);
                    mRecyclerView.setItemAnimator(new DefaultItemAnimator());
                    mRecyclerView.setAdapter(adapter);
                }
            }

            @Override
            public int getLayoutId() {
                return R.layout.replay_item_week_info;
            }

            @SuppressLint({"DefaultLocale", "NotifyDataSetChanged"})
            @Override
            public void bindViewHolder(RecyclerHolder holder, EnabledTimeRecord item, int position) {
                // Uses the default time zone, so the dates shown follow the device zone.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(item.getStartMillis());
                holder.setText(R.id.year, String.valueOf(calendar.get(Calendar.YEAR)));
                // MONTH is zero-based, hence +1; the Locale in the array is an
                // extra argument that "%02d" ignores.
                Object[] format = new Object[]{calendar.get(Calendar.MONTH) + 1, Locale.ENGLISH};
                // For example, a March date gives MONTH 2, plus 1 is 3, formatted as "03".
                String month = String.format("%02d", Arrays.copyOf(format, format.length));
                format = new Object[]{calendar.get(Calendar.DAY_OF_MONTH), Locale.ENGLISH};
                String day = String.format("%02d", Arrays.copyOf(format, format.length));
                // With the end date formatted the same way, the week text reads like "03.04 -
                // 03.10".
                String startStr = month + "." + day;
                calendar.setTimeInMillis(item.getEndMillis());
                month = String.format("%02d", Arrays.copyOf(new Object[]{calendar.get(Calendar.MONTH) + 1, Locale.ENGLISH}, 2));

                day = String.format("%02d", Arrays.copyOf(new Object[]{calendar.get(Calendar.DAY_OF_MONTH), Locale.ENGLISH}, 2));
                String endStr = month + "." + day;
                holder.setText(R.id.week, startStr + " - " + endStr);

                // Compared with equals, and null-safe, so nothing is checked while selectedData is
                // null.
                holder.setChecked(R.id.item_view, Intrinsics.areEqual(selectedData, item));
                SelectableDate selectableDate = null;
                // The first SelectableDate with a matching id wins; later duplicates are ignored.
                for (SelectableDate date : clickableTimeData) {
                    if (date.getId() == item.getId()) {
                        selectableDate = date;
                        break;
                    }
                }
                // No match means enabled; state 0 disables the cell, and any other state enables
                // it.
                final boolean enabled = selectableDate == null ? true : selectableDate.getState() != 0;
                final int[] views = new int[]{R.id.item_view, R.id.year, R.id.week};
                holder.setEnabledViews(enabled, views);

                // The lambda captures this binding's item, so a tap selects the record the cell
                // was last bound to.
                holder.setItemClickListener(R.id.item_view, (v) -> {
                    // Selecting redraws the list and notifies selectListener.
                    selectedData = item;
                    if (WeekSelectView.this.adapter != null) {
                        // Redraws every cell so the previously checked one is cleared and the new
                        // one is checked.
                        WeekSelectView.this.adapter.notifyDataSetChanged();
                    }
                    if (WeekSelectView.this.selectListener != null) {
                        WeekSelectView.this.selectListener.invoke(item);
                    }
                });
            }

            @Override
            public void onViewRecycled(RecyclerHolder holder) {
                super.onViewRecycled(holder);

            }
        }.attach(getContext(), horizontalData);

    }

    public final Function1<EnabledTimeRecord, Unit> getSelectListener() {
        return (Function1<EnabledTimeRecord, Unit>) selectListener;
    }

    public final void findViews() {
        recyclerView = findViewById(R.id.replay_recycler_view);
        titleView = findViewById(R.id.replay_title);
        tipsView = findViewById(R.id.replay_tips);
    }

    /**
     * 构建周数据
     */
    public final void buildWeekData() {
        // An offset of 0 months means the current date and time.
        Calendar calendar = getCalendarOffsetMonths(0);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        int minDay = calendar.getActualMinimum(Calendar.MONTH);
        int maxDay = calendar.getActualMaximum(Calendar.MONTH);

        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;

        for (int index = 0; index < weekCount; index++) {
            Calendar startCalendar = CalendarUtils.INSTANCE.getStartCalendar();
            // Index 0 spans start minus 6 days to end; index 2 spans start minus 20 days to end
            // minus 14 days, so the windows are consecutive and do not overlap.
            startCalendar.add(Calendar.DAY_OF_MONTH, -7 * (index + 1) + 1);
            Calendar endCalendar = CalendarUtils.INSTANCE.getEndCalendar();
            endCalendar.add(Calendar.DAY_OF_MONTH, -7 * index);
            horizontalData.add(new EnabledTimeRecord());
            EnabledTimeRecord data = horizontalData.get(index);
            data.setStartMillis(startCalendar.getTimeInMillis());
            data.setEndMillis(endCalendar.getTimeInMillis());
            data.setDurationMillis(data.getStartMillis());
        }
        // Sorted by EnabledTimeRecord's own ordering, so the final order comes from that class
        // rather than from the loop.
        CollectionsKt.sort(horizontalData);
    }

    public final void setClickableTimeDataStatus(List<SelectableDate> items) {
        clickableTimeData.clear();
        // A null list clears every entry, which leaves every cell enabled.
        this.clickableTimeData.addAll(items == null ? new ArrayList<SelectableDate>() : items);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    public final Calendar getCalendarOffsetMonths(int offset) {
        Calendar calendar = Calendar.getInstance();
        Date date = new Date();
        calendar.setTime(date);
        // Offset is in months from now.
        calendar.add(Calendar.MONTH, offset);
        return calendar;
    }

    public final EnabledTimeRecord findWeekByTime(long millis) {
        // Linear scan that returns the first record whose inclusive start..end range contains
        // millis, or null if none does.
        Iterator iterator = this.horizontalData.iterator();
        Object element;
        TimeRecord record;
        do {
            if (!iterator.hasNext()) {
                element = null;
                break;
            }

            element = iterator.next();
            record = (TimeRecord) element;
        } while (!(record.getStartMillis() <= millis && record.getEndMillis() >= millis));

        return (EnabledTimeRecord) element;
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void setDefaultWeek(long defaultTime) {
        // When no week contains the time, selectedData becomes null and no cell is checked.
        this.setDefaultWeek(this.findWeekByTime(defaultTime));
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void setDefaultWeek(EnabledTimeRecord defaultWeek) {
        this.selectedData = defaultWeek;
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }

    }

    public final ArrayList<EnabledTimeRecord> getHorizontalData() {
        // Returns the live list itself, so changes made by the caller affect what the adapter
        // shows.
        return this.horizontalData;
    }

    /**
     * 设置标题
     */
    public final void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * 获取当前选中的周数据
     */
    public final EnabledTimeRecord getSelectedData() {
        return this.selectedData;
    }

    public WeekSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init(attrs);
    }

    public WeekSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(attrs);
    }

    /**
     * Null or empty text hides the view; the text is written to it in either case.
     */
    public final void setTips(String tips) {
        this.tips = tips;
        if (TextUtils.isEmpty(this.tips)) {
            if (tipsView != null) {
                tipsView.setVisibility(View.GONE);
            }
        } else {
            if (tipsView != null) {
                tipsView.setVisibility(View.VISIBLE);
            }
        }

        if (tipsView != null) {
            tipsView.setText(this.tips);
        }
    }

    public final Context getMContext() {
        return this.mContext;
    }

    public final void setMContext(Context context) {
        this.mContext = context;
    }


}
