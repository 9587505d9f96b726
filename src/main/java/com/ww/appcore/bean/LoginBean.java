/*
 * Holds the fields of a login reply: account ids and names, org tree ids, social login ids,
 * several int flags and a nested code/result pair. Unlike most other beans in this package,
 * neither it nor its nested class implements Serializable. Every getter and setter is a plain
 * field copy.
 */
package com.ww.appcore.bean;

public class LoginBean {

	/**
	 * accountId :
	 * accountName :
	 * defaultTreeFirstOrgId :
	 * defaultTreeFirstOrgName :
	 * defaultTreeRootId :
	 * facebookOpenid :
	 * isEmail : 0
	 * loginAccount :
	 * riskUserAdminType : 0
	 * root : 0
	 * type : 1
	 * userName :
	 * wechatOpenid :
	 * isExpired : 0
	 * resultBean : {"code":0,"result":"success"}
	 */

	private int accountId;
	private String accountName;
	private String defaultTreeFirstOrgId;
	private String defaultTreeFirstOrgName;
	private String defaultTreeRootId;
	private String facebookOpenid;
	/**
	 * The explicit 0 matches Java's default for int, so a reply that lacks this key still reads 0.
	 * The same holds for root and isExpired.
	 */
	private int isEmail = 0;
	private String loginAccount;
	/**
	 * Declared as a String although the sample above shows a number. A parser must therefore
	 * supply text, and callers comparing it must compare strings.
	 */
	private String riskUserAdminType;
	/**
	 * Not listed in the sample above; it stays null unless the reply or setRealUserId provides it.
	 */
	private String realUserId;
	private int root = 0;
	private int type;
	private String userName;
	private String wechatOpenid;
	private int isExpired = 0;
	/**
	 * The nested reply status. It is null until set, so callers must check it before reading code
	 * or result.
	 */
	private ResultBeanBean resultBean;

	public int getAccountId() {
		return accountId;
	}

	public String getAccountName() {
		return accountName;
	}

	public String getDefaultTreeFirstOrgId() {
		return defaultTreeFirstOrgId;
	}

	public String getDefaultTreeFirstOrgName() {
		return defaultTreeFirstOrgName;
	}

	public String getDefaultTreeRootId() {
		return defaultTreeRootId;
	}

	public String getFacebookOpenid() {
		return facebookOpenid;
	}

	public int getIsEmail() {
		return isEmail;
	}

	public int getIsExpired() {
		return isExpired;
	}

	public String getLoginAccount() {
		return loginAccount;
	}

	public String getRealUserId() {
		return realUserId;
	}

	public ResultBeanBean getResultBean() {
		return resultBean;
	}

	public String getRiskUserAdminType() {
		return riskUserAdminType;
	}

	public int getRoot() {
		return root;
	}

	public int getType() {
		return type;
	}

	public String getUserName() {
		return userName;
	}

	public String getWechatOpenid() {
		return wechatOpenid;
	}

	public void setAccountId(int accountId) {
		this.accountId = accountId;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public void setDefaultTreeFirstOrgId(String defaultTreeFirstOrgId) {
		this.defaultTreeFirstOrgId = defaultTreeFirstOrgId;
	}

	public void setDefaultTreeFirstOrgName(String defaultTreeFirstOrgName) {
		this.defaultTreeFirstOrgName = defaultTreeFirstOrgName;
	}

	public void setDefaultTreeRootId(String defaultTreeRootId) {
		this.defaultTreeRootId = defaultTreeRootId;
	}

	public void setFacebookOpenid(String facebookOpenid) {
		this.facebookOpenid = facebookOpenid;
	}

	public void setIsEmail(int isEmail) {
		this.isEmail = isEmail;
	}

	public void setIsExpired(int isExpired) {
		this.isExpired = isExpired;
	}

	public void setLoginAccount(String loginAccount) {
		this.loginAccount = loginAccount;
	}

	public void setRealUserId(String realUserId) {
		this.realUserId = realUserId;
	}

	public void setResultBean(ResultBeanBean resultBean) {
		this.resultBean = resultBean;
	}

	public void setRiskUserAdminType(String riskUserAdminType) {
		this.riskUserAdminType = riskUserAdminType;
	}

	public void setRoot(int root) {
		this.root = root;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setWechatOpenid(String wechatOpenid) {
		this.wechatOpenid = wechatOpenid;
	}

	/**
	 * Code and result default to 0 and null when absent.
	 */
	public static class ResultBeanBean {
		/**
		 * code : 0
		 * result : success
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
