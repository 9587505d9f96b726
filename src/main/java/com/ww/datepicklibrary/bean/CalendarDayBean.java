/*
 * Holds a cell's date, display state and replay-picker data in mutable fields. enabled starts
 * true, so a cell counts as having data until the picker sets it false.
 */
package com.ww.datepicklibrary.bean;

/**
 * One cell of a month grid: the date it shows, its text colour and whether it is the selected day;
 * in the replay's day picker also its key (timestamp) and whether the device has track data that
 * day (enabled). Two cells are equal when they show the same date.
 */
public final class CalendarDayBean {

	private int year;
	private int month;
	private int day;
	private int color;
	private boolean isSelect;
	private long timestamp;
	private boolean enabled = true;

	public int getYear() { return year; }
	public void setYear(int year) { this.year = year; }
	public int getMonth() { return month; }
	public void setMonth(int month) { this.month = month; }
	public int getDay() { return day; }
	public void setDay(int day) { this.day = day; }
	public int getColor() { return color; }
	public void setColor(int color) { this.color = color; }
	public boolean isSelect() { return isSelect; }
	public void setSelect(boolean select) { isSelect = select; }
	public long getTimestamp() { return timestamp; }
	public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
	public boolean isEnabled() { return enabled; }
	public void setEnabled(boolean enabled) { this.enabled = enabled; }

	@Override
	public boolean equals(Object other) {
		// Only year, month and day are compared. Two cells for the same date but with different
		// timestamp, color, isSelect or enabled are equal, so a lookup in a list or set finds
		// either one.
		return other instanceof CalendarDayBean && ((CalendarDayBean) other).year == year
				&& ((CalendarDayBean) other).month == month && ((CalendarDayBean) other).day == day;
	}

	@Override
	public int hashCode() {
		// Uses the same three fields as equals, so equal cells get equal hashes. Year 10, month 2,
		// day 3 gives (120 + 2) * 32 + 3 = 3907.
		return (year * 12 + month) * 32 + day;
	}
}
