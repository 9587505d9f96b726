/*
 * Holds one calendar month: its year and month numbers, a position index and the list of day
 * entries that make it up.
 */
package com.ww.datepicklibrary.bean;

import java.util.ArrayList;

/**
 * 每月数据bean
 * @param month 月份
 * @param year 年份
 *
 */
public final class CalendarMonthBean {

	private int month;


	private int year;

	private int index;

	/**
	 * 一个月的数据列表
	 *
	 * */
	private ArrayList<CalendarDayBean> dayList = new ArrayList<>();

	/**
	 * Returns the live list, not a copy, so callers that add days change this month directly.
	 */
	public final ArrayList<CalendarDayBean> getDayList() {
		return this.dayList;
	}

	public final int getIndex() {
		return this.index;
	}



	public final int getMonth() {
		return this.month;
	}


	public final int getYear() {
		return this.year;
	}


	public final void setDayList(ArrayList<CalendarDayBean> dayList) {
		this.dayList = dayList;
	}


	public final void setIndex(int index) {
		this.index = index;
	}


	public final void setMonth(int month) {
		this.month = month;
	}


	public final void setYear(int year) {
		this.year = year;
	}


	@Override
	public java.lang.String toString() {
		return "CalendarMonthBean(month=" + this.month + ", year=" + this.year + ")";
	}

	/**
	 * Arguments come year first, then month, the reverse of the field order; index stays 0 and
	 * dayList starts empty.
	 */
	public CalendarMonthBean(int year, int month) {
		this.month = month;
		this.year = year;
	}

	public CalendarMonthBean() {
	}
}
