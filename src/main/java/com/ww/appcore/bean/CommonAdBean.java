/*
 * Keeps two strings, the id that selects the page and the link to open.
 */
package com.ww.appcore.bean;

/**
 * One pushed advertisement: its page is shown by id, link is opened on tap.
 */
public class CommonAdBean {

	private String id;

	private String link;

	public String getId() {
		return id;
	}

	public String getLink() {
		return link;
	}
}
