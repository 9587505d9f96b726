/*
 * Holds the reply to a sent instruction: a history id, two support flags and two nested code/text
 * pairs, one with a value string and one with a result string. The outer class and both nested
 * classes implement Serializable, so the whole object can go through Java serialization. Every
 * accessor only reads or writes its own field, with no checks or defaults.
 */
package com.ww.appcore.bean;

import java.io.Serializable;

public class InstructionResultBean implements Serializable {

	/**
	 * data
	 */
	private ResultData data;

	/**
	 * historyId
	 */
	private int historyId;

	/**
	 * resultBean
	 */
	private ResultBeanBean resultBean;

	/**
	 * supportApp
	 */
	private boolean supportApp;

	/**
	 * supportOffline
	 */
	private boolean supportOffline;

	public ResultData getData() {
		return data;
	}

	public int getHistoryId() {
		return historyId;
	}

	public ResultBeanBean getResultBean() {
		return resultBean;
	}

	public boolean isSupportApp() {
		return supportApp;
	}

	public boolean isSupportOffline() {
		return supportOffline;
	}

	public void setData(ResultData data) {
		this.data = data;
	}

	public void setHistoryId(int historyId) {
		this.historyId = historyId;
	}

	public void setResultBean(ResultBeanBean resultBean) {
		this.resultBean = resultBean;
	}

	public void setSupportApp(boolean supportApp) {
		this.supportApp = supportApp;
	}

	public void setSupportOffline(boolean supportOffline) {
		this.supportOffline = supportOffline;
	}

	/**
	 * Static nested, so an instance keeps no link to the outer bean and can be built or serialized
	 * alone.
	 */
	public static class ResultData implements Serializable {
		/**
		 * code
		 */
		private int code;

		/**
		 * value
		 */
		private String value;

		public int getCode() {
			return code;
		}

		public String getValue() {
			return value;
		}

		public void setCode(int code) {
			this.code = code;
		}

		public void setValue(String value) {
			this.value = value;
		}
	}

	/**
	 * Same shape as ResultData, but its text field is named result instead of value.
	 */
	public static class ResultBeanBean implements Serializable {
		/**
		 * code
		 */
		private int code;

		/**
		 * result
		 */
		private String result;

		public int getCode() {
			return code;
		}

		public String getResult() {
			return result;
		}

		public void setCode(int code) {
			this.code = code;
		}

		public void setResult(String result) {
			this.result = result;
		}
	}
}
