/*
 * Carries its status as a MessageResult.ResultBean field instead of extending MessageResult. The
 * export task id is nested under data.
 */
package com.ww.appcore.bean;

/**
 * Reply to a report export by e-mail: the status and the id of the export task.
 */
public class EmailTaskBean {

	private MessageResult.ResultBean resultStatusBean;
	private Data data;

	public MessageResult.ResultBean getResultStatusBean() {
		return resultStatusBean;
	}

	public Data getData() {
		return data;
	}

	/** The export task. */
	public static class Data {
		private String reportTaskId;

		public String getReportTaskId() {
			return reportTaskId;
		}
	}
}
