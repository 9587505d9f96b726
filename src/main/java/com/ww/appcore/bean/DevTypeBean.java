/*
 * Lists device models as DataBean entries. Each has a fixed id and name plus two fields the list
 * code sets: a sort number and a selection flag.
 */
package com.ww.appcore.bean;

import java.util.List;

/**
 * Device models the platform supports.
 */
public class DevTypeBean {

	private List<DataBean> data;

	public List<DataBean> getData() {
		return data;
	}

	/** One device model; sortNum and selected are set by the lists that show it. */
	public static class DataBean {
		private int deviceTypeId;
		private String typeName;
		private int sortNum;
		private boolean selected;

		/**
		 * Both constructors leave sortNum at 0 and selected at false.
		 */
		public DataBean() {
		}

		public DataBean(int deviceTypeId, String typeName) {
			this.deviceTypeId = deviceTypeId;
			this.typeName = typeName;
		}

		public int getDeviceTypeId() {
			return deviceTypeId;
		}

		public String getTypeName() {
			return typeName;
		}

		public int getSortNum() {
			return sortNum;
		}

		public boolean isSelected() {
			return selected;
		}

		public void setSortNum(int sortNum) {
			this.sortNum = sortNum;
		}

		public void setSelected(boolean selected) {
			this.selected = selected;
		}
	}
}
