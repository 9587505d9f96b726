/*
 * Wraps one DataBean holding the account and user names, the one-month, one-year and lifelong
 * balances, and the card codes the account may use.
 */
package com.ww.appcore.bean;

import java.util.List;

/**
 * Card balances and card permissions of an account.
 */
public class CardInfoBean extends MessageResult {

	private DataBean data;

	public DataBean getData() {
		return data;
	}

	/** Balances by card kind; permissions holds the card codes (1 month, 12 year, 120 lifelong) the account may use. */
	public static class DataBean {
		/**
		 * May be null, so check it before testing a code with contains, for example contains(12)
		 * for the one-year card.
		 */
		private List<Integer> permissions;
		private int oneMonthBalance;
		private int oneYearBalance;
		private int lifelongBalance;
		private String accountName;
		private String userName;

		public List<Integer> getPermissions() {
			return permissions;
		}

		public int getOneMonthBalance() {
			return oneMonthBalance;
		}

		public int getOneYearBalance() {
			return oneYearBalance;
		}

		public int getLifelongBalance() {
			return lifelongBalance;
		}

		public String getAccountName() {
			return accountName;
		}

		public String getUserName() {
			return userName;
		}
	}
}
