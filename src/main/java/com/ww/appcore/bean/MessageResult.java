/*
 * Wraps a code and a result string, plus a nested ResultBean that can borrow both values from its
 * parent. getResultBean lazily creates a ResultBean bound to this object. Until its own fields are
 * set, that bean's getters return the parent's code and result.
 */
package com.ww.appcore.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class MessageResult implements Serializable {

	/**
	 * code
	 */
	private int code;

	/**
	 * result
	 */
	private String result;

	/**
	 * resultBean
	 */
	private ResultBean resultBean;

	public int getCode() {
		return code;
	}

	public String getResult() {
		return result;
	}

	/**
	 * Creates the bean on first call and caches it, so later calls return the same instance. A
	 * bean passed to setResultBean replaces it, even null, which makes the next call create a
	 * fresh one.
	 */
	public ResultBean getResultBean() {
		if (resultBean == null) {
			resultBean = new ResultBean(this);
		}
		return resultBean;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public void setResultBean(ResultBean resultBean) {
		this.resultBean = resultBean;
	}

	/**
	 * The code field starts at -1 and serves as the "not set" marker that getCode checks.
	 */
	public static class ResultBean implements Serializable {
		/**
		 * code
		 */
		private int code = -1;

		/**
		 * result
		 */
		private String result;

		/**
		 * MessageResult
		 */
		private MessageResult messageResult;

		/**
		 * Leaves messageResult null, so the getters fall back to nothing. getCode returns -1 until
		 * setCode is called.
		 */
		public ResultBean() {

		}

		public ResultBean(final MessageResult messageResult) {
			this.messageResult = messageResult;
		}

		/**
		 * Example: a bean made by getResultBean with an outer code of 0 returns 0. After
		 * setCode(5) it returns 5. After setCode(-1) it again returns the outer code.
		 */
		public int getCode() {
			if (messageResult != null && code == -1) {
				return messageResult.getCode();
			}
			return code;
		}

		/**
		 * The fallback fires when result is null or empty, as judged by TextUtils.isEmpty. Setting
		 * "" therefore still yields the parent's result.
		 */
		public String getResult() {
			if (messageResult != null && TextUtils.isEmpty(result)) {
				return messageResult.getResult();
			}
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
