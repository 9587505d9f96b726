/*
 * Holds one command task: its identity, the command it sends, its schedule and rule as raw values
 * and display text, and the outcome counts of its last run. The class has only getters and no
 * setters or constructor, so the code shown here reads a task but never changes one.
 */
package com.ww.appcore.bean;

import java.util.List;

/**
 * A command task: what it sends to which devices, when and how often, and how the last run went.
 */
public class TaskInfoBean {

	private String id;
	private String name;
	private int deviceNum;
	private String instructionName;
	/**
	 * The Desc fields are display text stored next to raw values (timeDesc beside time, rulesDesc
	 * beside rules, statusDesc beside status). Nothing here derives one from the other, so they
	 * can disagree.
	 */
	private String timeDesc;
	private String rulesDesc;
	private String operator;
	private String statusDesc;
	private String operationTimeDesc;
	private String lastExecTimeDesc;
	private int status;
	/**
	 * repliedNum, noSupportNum and noResponseNum are separate counters. Nothing in this class
	 * makes their sum equal deviceNum.
	 */
	private int repliedNum;
	private int noSupportNum;
	private int noResponseNum;
	private String taskDetailId;
	private String routine;
	private String rules;
	private long time;
	private int count;
	/**
	 * deviceNum is stored on its own and is not computed from the size of this list.
	 */
	private List<TaskDevice> deviceSimpleBean;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getDeviceNum() {
		return deviceNum;
	}

	public String getInstructionName() {
		return instructionName;
	}

	public String getTimeDesc() {
		return timeDesc;
	}

	public String getRulesDesc() {
		return rulesDesc;
	}

	public String getOperator() {
		return operator;
	}

	public String getStatusDesc() {
		return statusDesc;
	}

	public String getOperationTimeDesc() {
		return operationTimeDesc;
	}

	public String getLastExecTimeDesc() {
		return lastExecTimeDesc;
	}

	public int getStatus() {
		return status;
	}

	public int getRepliedNum() {
		return repliedNum;
	}

	public int getNoSupportNum() {
		return noSupportNum;
	}

	public int getNoResponseNum() {
		return noResponseNum;
	}

	public String getTaskDetailId() {
		return taskDetailId;
	}

	public String getRoutine() {
		return routine;
	}

	public String getRules() {
		return rules;
	}

	public long getTime() {
		return time;
	}

	public int getCount() {
		return count;
	}

	public List<TaskDevice> getDeviceSimpleBean() {
		return deviceSimpleBean;
	}

	/** A device of the task. */
	public static class TaskDevice {
		private String imei;

		public String getImei() {
			return imei;
		}
	}
}
