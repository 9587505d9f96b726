/*
 * A generic reply wrapper that adds a typed payload and a list of IMEI strings to the inherited
 * code and result. data is the only field with a setter.
 */
package com.ww.appcore.bean;

import java.util.ArrayList;

/**
 * Reply of most requests: code and result (see MessageResult) with the payload in data. imeiSet
 * lists the IMEIs a failed batch request refers to.
 */
public class BaseBean<T> extends MessageResult {

	private T data;

	private ArrayList<String> imeiSet;

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}

	public ArrayList<String> getImeiSet() {
		return imeiSet;
	}
}
