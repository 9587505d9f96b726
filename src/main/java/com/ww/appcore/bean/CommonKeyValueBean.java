/*
 * Pairs an id and name, fixed at construction, with a checked flag. The two-argument constructor
 * leaves the flag false, and it is the only field that can change later.
 */
package com.ww.appcore.bean;

/**
 * An id with its display name.
 */
public class CommonKeyValueBean {

	private String id;

	private String name;

	private boolean checked;

	public CommonKeyValueBean(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public CommonKeyValueBean(String id, String name, boolean checked) {
		this.id = id;
		this.name = name;
		this.checked = checked;
	}

	public boolean getChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
