/*
 * Keeps only the device count of the paged list, read through getPage().getCount().
 */
package com.ww.appcore.bean;

/**
 * Devices of an account; page.count is their number.
 */
public class DevAllBean {

	private Page page;

	public Page getPage() {
		return page;
	}

	/** Paging of the list. */
	public static class Page {
		private int count;

		public int getCount() {
			return count;
		}
	}
}
