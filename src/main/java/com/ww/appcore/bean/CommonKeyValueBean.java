package com.ww.appcore.bean;

/**
 * An id with its display name.
 */
public class CommonKeyValueBean {

	private String id;

	private String name;

	public CommonKeyValueBean(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
