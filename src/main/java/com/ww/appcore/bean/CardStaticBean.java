/*
 * Keeps two totals, income and expenditure, as strings; callers parse them if they need numbers.
 */
package com.ww.appcore.bean;

/**
 * Totals of the card records: cards received and cards spent.
 */
public class CardStaticBean {

	private String income;
	private String expenditure;

	public String getIncome() {
		return income;
	}

	public String getExpenditure() {
		return expenditure;
	}
}
