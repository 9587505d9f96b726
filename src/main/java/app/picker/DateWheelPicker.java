/*
 * Drives five linked wheels that pick a year, month, day, hour and minute within bounds that a
 * DateRangeCalculator derives from the picker settings. Each wheel stores only an offset: a value
 * is that unit's minimum for the currently picked larger units plus the wheel's current item, so
 * every getter re-reads the larger units first. Construction binds the wheels, then fills and
 * positions them from the year down to the minute, each step relying on the ones before it.
 * Afterwards the four listeners call update methods that rebuild the adapters of smaller units,
 * skipping wheels whose visibility is GONE.
 */
package app.picker;

import android.content.Context;
import android.view.View;

import com.jzxiang.pickerview.R;
import com.jzxiang.pickerview.wheel.WheelView;

import java.util.Calendar;

import app.adapter.NumericWheelAdapter;
import app.config.PickerSettings;
import app.data.DateRangeCalculator;
import app.wheel.OnWheelChangedListener;
import view.util.ViewUtils;

public class DateWheelPicker {

    /**
     * Found by id in bindWheels; each getter below reads the current item of one of these.
     */
    public WheelView yearWheel;
    public WheelView monthWheel;
    public WheelView dayWheel;
    public WheelView hourWheel;
    public WheelView minuteWheel;
    /**
     * Each wheel gets a new adapter every time it is refreshed; the year adapter is built only
     * once, in initYearWheel.
     */
    public NumericWheelAdapter yearAdapter;
    //month days hour min
    public NumericWheelAdapter monthAdapter;
    public NumericWheelAdapter dayAdapter;
    public NumericWheelAdapter hourAdapter;
    public NumericWheelAdapter minuteAdapter;

    public PickerSettings settings;
    public Context context;

    /**
     * Created in the constructor before initialize, since binding and every reset read their
     * bounds from it.
     */
    public DateRangeCalculator calculator;

    public DateWheelPicker(View view, PickerSettings settings) {
        this.settings = settings;
        calculator = new DateRangeCalculator(settings);
        this.context = view.getContext();
        initialize(view);
    }

    /**
     * Current selected day
     */
    public int getDay() {
        int currentYear = getYear();
        int currentMonth = getMonth(); //month
        int startDay = calculator.getMinDay(currentYear, currentMonth);
        // For example, a minimum day of 5 and a current item of 3 give day 8.
        return startDay + dayWheel.getCurrentItem();
    }

    /**
     * Current selected hour
     */
    public int getHour() {
        int currentYear = getYear();
        int currentMonth = getMonth(); //month
        int currentDay = getDay();
        int startHour = calculator.getMinHour(currentYear, currentMonth, currentDay);
        // For example, a minimum hour of 9 and a current item of 2 give hour 11.
        return startHour + hourWheel.getCurrentItem();
    }

    /**
     * Current selected minute
     */
    public int getMinute() {
        int currentYear = getYear();
        int currentMonth = getMonth(); //month
        int currentDay = getDay();
        int currentHour = getHour();
        int startMinute = calculator.getMinMinute(currentYear, currentMonth, currentDay, currentHour);
        // Year, month, day and hour are resolved again first, because the minute's lower bound
        // depends on all four.
        return startMinute + minuteWheel.getCurrentItem();
    }

    /**
     * Current selected month
     */
    public int getMonth() {
        int currentYear = getYear();
        int minMonth = calculator.getMinMonth(currentYear);
        // The month minimum can differ per year, so the year is read first.
        return minMonth + monthWheel.getCurrentItem();
    }

    /**
     * Current selected year
     */
    public int getYear() {
        int startYear = calculator.getMinYear();
        // The year minimum depends on no other wheel, so this is the base of every other getter.
        return startYear + yearWheel.getCurrentItem();
    }

    public void resetDay() {
        updateDayWheel();
        int currentYear = getYear();
        int currentMonth = getMonth();
        int minDay = calculator.getMinDay(currentYear, currentMonth);
        // The adapter is rebuilt first, then the wheel picks the item whose value equals the
        // default day. For example, a default of 20 with a minimum of 5 gives item 15.
        dayWheel.setCurrentItem(calculator.getDefaultTime().day - minDay);
        dayWheel.setCyclic(settings.cyclic);
    }

    public void resetHour() {
        updateHourWheel();
        int currentYear = getYear();
        int currentMonth = getMonth();
        int currentDay = getDay();
        int minHour = calculator.getMinHour(currentYear, currentMonth, currentDay);
        hourWheel.setCurrentItem(calculator.getDefaultTime().hour - minHour);
        hourWheel.setCyclic(settings.cyclic);
    }

    public void resetMinute() {
        updateMinuteWheel();
        int currentYear = getYear();
        int currentMonth = getMonth();
        int currentDay = getDay();
        int currentHour = getHour();
        int minMinute = calculator.getMinMinute(currentYear, currentMonth, currentDay, currentHour);
        minuteWheel.setCurrentItem(calculator.getDefaultTime().minute - minMinute);
        // Uses the same rule as the other resets: item = default minus minimum, so the wheel reads
        // back as the default minute.
        minuteWheel.setCyclic(settings.cyclic);
    }

    public void resetMonth() {
        updateMonthWheel();
        int currentYear = getYear();
        int minMonth = calculator.getMinMonth(currentYear);
        // For example, a minimum month of 3 and a default month of 7 set item 4, which getMonth
        // reads back as 3 + 4 = 7.
        monthWheel.setCurrentItem(calculator.getDefaultTime().month - minMonth);
        monthWheel.setCyclic(settings.cyclic);
    }

    public void bindWheels(View v) {
        yearWheel = (WheelView) v.findViewById(R.id.year);
        monthWheel = (WheelView) v.findViewById(R.id.month);
        dayWheel = (WheelView) v.findViewById(R.id.day);
        hourWheel = (WheelView) v.findViewById(R.id.hour);
        minuteWheel = (WheelView) v.findViewById(R.id.minute);

        // The type decides which wheels are hidden; types not listed keep all five shown.
        switch (settings.type) {
            case MONTH_DAY_HOUR_MIN:
                ViewUtils.hideViews(yearWheel);
                break;
            case HOURS_MINS:
                ViewUtils.hideViews(yearWheel, monthWheel, dayWheel);
                break;

            case YEAR_MONTH_DAY:
                ViewUtils.hideViews(hourWheel, minuteWheel);
                break;
            case YEAR_MONTH:
                ViewUtils.hideViews(dayWheel, hourWheel, minuteWheel);
                break;
            case YEAR:
                ViewUtils.hideViews(monthWheel, dayWheel, hourWheel, minuteWheel);
                break;
            default:
                break;
        }

        // The year wheel gets all four listeners, the month wheel three, the day wheel two, the
        // hour wheel one and the minute wheel none. Each listener for a smaller unit is thus also
        // given to every wheel above it.
        yearWheel.g(yearListener);
        yearWheel.g(monthListener);
        yearWheel.g(dayListener);
        yearWheel.g(hourListener);
        monthWheel.g(monthListener);
        monthWheel.g(dayListener);
        monthWheel.g(hourListener);
        dayWheel.g(dayListener);
        dayWheel.g(hourListener);
        hourWheel.g(hourListener);
    }


    public void initYearWheel() {
        int startYear = calculator.getMinYear();
        int endYear = calculator.getMaxYear();
        yearAdapter = new NumericWheelAdapter(context, startYear, endYear, "%02d", settings.yearUnit);
        yearAdapter.setSettings(settings);
        yearWheel.setViewAdapter(yearAdapter);
        // set current time
        yearWheel.setCurrentItem(calculator.getDefaultTime().year - startYear);
    }

    /**
     * Order matters: each reset reads the units above it through the getters, so the year must be
     * positioned before the month, and so on down to the minute.
     */
    public void initialize(View v) {

        bindWheels(v);

        // 初始化日期控件
        initYearWheel();
        resetMonth();
        resetDay();
        resetHour();
        resetMinute();
    }


    public OnWheelChangedListener yearListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            // Only the month is rebuilt here; bindWheels also gives the year wheel the listeners
            // that refresh day, hour and minute.
            updateMonthWheel();
        }
    };

    public void updateMonthWheel() {
        // A hidden wheel keeps its previous adapter and position.
        if (monthWheel.getVisibility() == View.GONE) {
            return;
        }
        int currentYear = getYear();
        int startMonth = calculator.getMinMonth(currentYear);
        int maxMonth = calculator.getMaxMonth(currentYear);

        monthAdapter = new NumericWheelAdapter(context, startMonth, maxMonth, "%02d", settings.monthUnit);
        monthAdapter.setSettings(settings);
        monthWheel.setViewAdapter(monthAdapter);

        if (calculator.isMinYear(currentYear)) {
            monthWheel.D(0, false);
        }
    }

    public OnWheelChangedListener monthListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            updateDayWheel();
        }
    };

    public void updateDayWheel() {
        if (dayWheel.getVisibility() == View.GONE) {
            return;
        }
        int currentYear = getYear();
        int currentMonth = getMonth();

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + yearWheel.getCurrentItem());
        calendar.set(Calendar.MONTH, currentMonth);

        // The day bounds depend on both year and month, so a month change must rebuild this
        // adapter.
        int endDay = calculator.getMaxDay(currentYear, currentMonth);
        int startDay = calculator.getMinDay(currentYear, currentMonth);
        dayAdapter = new NumericWheelAdapter(context, startDay, endDay, "%02d", settings.dayUnit);
        dayAdapter.setSettings(settings);
        dayWheel.setViewAdapter(dayAdapter);

        if (calculator.isMinMonth(currentYear, currentMonth)) {
            dayWheel.D(0, true);
        }
        int dayCount = dayAdapter.getItemsCount();
        int dayCurrItem = dayWheel.getCurrentItem();//When switching the number of days, the current item should not exceed the maximum number of days
        // The current index is compared with the new item count. For example, an index of 30
        // against a count of 28 calls D with 27, the last index.
        if (dayCurrItem >= dayCount) {
            dayWheel.D(dayCount - 1, true);
        }
    }

    public OnWheelChangedListener dayListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            updateHourWheel();
        }
    };

    public void updateHourWheel() {
        if (hourWheel.getVisibility() == View.GONE) {
            return;
        }
        int currentYear = getYear();
        int currentMonth = getMonth();
        int currentDay = getDay();
        int startHour = calculator.getMinHour(currentYear, currentMonth, currentDay);
        int endHour = calculator.getMaxHour(currentYear, currentMonth, currentDay);
        hourAdapter = new NumericWheelAdapter(context, startHour, endHour, "%02d", settings.hourUnit);
        hourAdapter.setSettings(settings);
        hourWheel.setViewAdapter(hourAdapter);
        if (calculator.isMinDay(currentYear, currentMonth, currentDay)) {
            hourWheel.D(0, false);
        }
    }

    public OnWheelChangedListener hourListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            updateMinuteWheel();
        }
    };

    public void updateMinuteWheel() {
        if (minuteWheel.getVisibility() == View.GONE) {
            return;
        }
        int currentYear = getYear();
        int currentMonth = getMonth();
        int currentDay = getDay();
        int currentHour = getHour();
        // Minute bounds need all four larger units. This runs from resetMinute during setup and
        // from hourListener afterwards.
        int startMinute = calculator.getMinMinute(currentYear, currentMonth, currentDay, currentHour);
        int endMinute = calculator.getMaxMinute(currentYear, currentMonth, currentDay, currentHour);
        minuteAdapter = new NumericWheelAdapter(context, startMinute, endMinute, "%02d", settings.minuteUnit);
        minuteAdapter.setSettings(settings);
        minuteWheel.setViewAdapter(minuteAdapter);
        if (calculator.isMinHour(
                currentYear, currentMonth, currentDay, currentHour)
                ) {
            minuteWheel.D(0, false);
        }
    }

}
