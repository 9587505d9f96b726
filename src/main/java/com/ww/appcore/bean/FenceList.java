/*
 * Holds FenceBean entries alongside MessageResult's code and result. Each fence has an id, name,
 * shape type, trigger type, one-time flag and a setting string.
 */
package com.ww.appcore.bean;

import java.util.List;

/**
 * Fences of an account or device.
 */
public class FenceList extends MessageResult {

	private List<FenceBean> fenceBeanList;

	public List<FenceBean> getFenceBeanList() {
		return fenceBeanList;
	}

	/** One fence; type 2 is a circle, whose setting holds centre and radius. */
	public static class FenceBean {
		private int fenceId;
		private String fenceName;
		private int type;
		private int triggerType;
		private int oneTime;
		/**
		 * Kept as an unparsed string whose layout depends on type.
		 */
		private String setting;

		public int getFenceId() {
			return fenceId;
		}

		public String getFenceName() {
			return fenceName;
		}

		public int getType() {
			return type;
		}

		public int getTriggerType() {
			return triggerType;
		}

		public int getOneTime() {
			return oneTime;
		}

		public String getSetting() {
			return setting;
		}
	}
}
