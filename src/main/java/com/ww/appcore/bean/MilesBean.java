/*
 * Holds a mileage reply: ACC on and off durations as ready-made display text, a list of
 * DataReportBean entries and a nested code/result pair. It is not Serializable, and every accessor
 * copies fields without checks.
 */
package com.ww.appcore.bean;

import java.util.List;

public class MilesBean {


	/**
	 * beanList : [...]
	 * accOnTimeDesc : ACC开 5时4分
	 * resultBean : {"code":0,"result":"里程明细请求成功。"}
	 * accOffTimeDesc : ACC关 2时14分
	 */

	private String accOnTimeDesc;
	private ResultBeanBean resultBean;
	private String accOffTimeDesc;
	/**
	 * Each entry is a DataReportBean. The list is null, not empty, when the reply lacks it.
	 */
	private List<DataReportBean> beanList;

	public String getAccOffTimeDesc() {
		return accOffTimeDesc;
	}

	public String getAccOnTimeDesc() {
		return accOnTimeDesc;
	}

	public List<DataReportBean> getBeanList() {
		return beanList;
	}

	public ResultBeanBean getResultBean() {
		return resultBean;
	}

	public void setAccOffTimeDesc(String accOffTimeDesc) {
		this.accOffTimeDesc = accOffTimeDesc;
	}

	public void setAccOnTimeDesc(String accOnTimeDesc) {
		this.accOnTimeDesc = accOnTimeDesc;
	}

	public void setBeanList(List<DataReportBean> beanList) {
		this.beanList = beanList;
	}

	public void setResultBean(ResultBeanBean resultBean) {
		this.resultBean = resultBean;
	}

	/**
	 * A separate class from the ResultBeanBean types in other beans despite the same name, so they
	 * cannot be assigned to each other.
	 */
	public static class ResultBeanBean {
		/**
		 * code : 0
		 * result : 里程明细请求成功。
		 */

		private int code;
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
