/*
 * A serializable key/value pair with a selection flag that starts false and changes only through
 * setSelect.
 */
package com.ww.appcore.bean;

import java.io.Serializable;

public class InstructionSelectItem implements Serializable {

	private String key;

	private String value;

	private boolean isSelect = false;

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}

	public boolean isSelect() {
		return isSelect;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setSelect(boolean select) {
		// The setter's parameter is named select while the field is isSelect, so no this qualifier
		// is needed.
		isSelect = select;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
