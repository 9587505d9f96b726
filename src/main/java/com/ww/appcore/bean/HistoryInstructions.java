/*
 * Holds the sent instructions as InstructionBean rows. Each row has a name, IMEI, sender account,
 * status, request and response texts, and send and response times.
 */
package com.ww.appcore.bean;

import java.util.List;

/**
 * Instructions sent to devices, newest first.
 */
public class HistoryInstructions {

	private List<InstructionBean> data;

	public List<InstructionBean> getData() {
		return data;
	}

	/** One sent instruction; times are in milliseconds, responseTime 0 while unanswered. */
	public static class InstructionBean {
		private String instructionName;
		private String imei;
		/**
		 * In milliseconds, unlike the second-based times of TaskDeviceHistoryBean.
		 */
		private long sendTime;
		private String senderRiskAccount;
		private int status;
		private String request;
		private String response;
		/**
		 * Stays 0 until the device answers, so check it before formatting it as a date.
		 */
		private long responseTime;

		public String getInstructionName() {
			return instructionName;
		}

		public String getImei() {
			return imei;
		}

		public long getSendTime() {
			return sendTime;
		}

		public String getSenderRiskAccount() {
			return senderRiskAccount;
		}

		public int getStatus() {
			return status;
		}

		public String getRequest() {
			return request;
		}

		public String getResponse() {
			return response;
		}

		public long getResponseTime() {
			return responseTime;
		}
	}
}
