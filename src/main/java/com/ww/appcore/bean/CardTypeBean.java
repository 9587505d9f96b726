/*
 * Lists card kinds, each pairing a numeric code with a description to show. The codes match those
 * in CardInfoBean's permission list.
 */
package com.ww.appcore.bean;

import java.util.List;

/**
 * Card kinds the account can recharge with.
 */
public class CardTypeBean {

	private List<DataBean> data;

	public List<DataBean> getData() {
		return data;
	}

	/** One card kind: code 1 month, 12 year, 120 lifelong. */
	public static class DataBean {
		private int code;
		private String cardTypeDesc;

		public int getCode() {
			return code;
		}

		public String getCardTypeDesc() {
			return cardTypeDesc;
		}
	}
}
