/*
 * Holds one calendar month as a month, a year and a list of day beans. Each accessor reads or
 * replaces a field directly, so setDays keeps the caller's list itself. The day field can only be
 * set here. toString reports month and year but leaves out the days.
 */
package app.calendar2;

import com.ww.datepicklibrary.bean.CalendarDayBean;
import java.util.ArrayList;

public final class CalendarMonthBean {
    public ArrayList<CalendarDayBean> days = new ArrayList<CalendarDayBean>();
    public int day;
    public int month;
    public int year;

    public final ArrayList<CalendarDayBean> getDays() {
        return this.days;
    }

    public final void setDays(ArrayList<CalendarDayBean> arrayList) {
        this.days = arrayList;
    }

    public final void setDay(int i) {
        this.day = i;
    }

    public final int getMonth() {
        return this.month;
    }

    public final void setMonth(int i) {
        this.month = i;
    }

    public final int getYear() {
        return this.year;
    }

    public final void setYear(int i) {
        this.year = i;
    }

    @Override
    public String toString() {
        return "CalendarMonthBean(month=" + this.month + ", year=" + this.year + ')';
    }
}
