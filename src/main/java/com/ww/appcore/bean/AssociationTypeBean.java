/*
 * Holds one linkage type's id and name. mSelected is transient, so Java serialization skips it.
 */
package com.ww.appcore.bean;

/**
 * One type of linkage event; mSelected marks the type picked in the list.
 */
public class AssociationTypeBean {

	private String id;

	private String name;

	public transient boolean mSelected;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
