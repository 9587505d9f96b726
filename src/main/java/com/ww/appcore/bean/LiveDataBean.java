/*
 * Pairs a value of any type with an untyped tag object. Both are set in the constructor, can be
 * replaced later through the setters, and neither is checked for null.
 */
package com.ww.appcore.bean;

public class LiveDataBean<T> {
	private T t;
	private Object tag;

	public LiveDataBean(T t, Object tag) {
		this.t = t;
		this.tag = tag;
	}

	public T getT() {
		return t;
	}

	public Object getTag() {
		return tag;
	}

	public void setT(T t) {
		this.t = t;
	}

	public void setTag(Object tag) {
		this.tag = tag;
	}
}
