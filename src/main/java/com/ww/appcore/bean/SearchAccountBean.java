/*
 * Lists the accounts found by a search as SubAccountBean rows with a numeric id, user name and int
 * type, alongside MessageResult's code and result.
 */
package com.ww.appcore.bean;

import java.util.List;

/**
 * Sub-accounts matching a search.
 */
public class SearchAccountBean extends MessageResult {

	private List<SubAccountBean> beanList;

	public List<SubAccountBean> getBeanList() {
		return beanList;
	}

	/** One account. */
	public static class SubAccountBean {
		private int accountId;
		private String userName;
		private int type;

		public int getAccountId() {
			return accountId;
		}

		public String getUserName() {
			return userName;
		}

		public int getType() {
			return type;
		}
	}
}
