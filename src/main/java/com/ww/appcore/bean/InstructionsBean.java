/*
 * Models a list of instructions plus a result code, with three levels of nesting. Each entry in
 * beanList carries an id, a name, an int type, an offline flag and one parameter holder. That
 * holder wraps its own list of string key/type/value/desc entries. All classes are Serializable
 * and static nested, and their accessors only copy fields, so a null list stays null.
 */
package com.ww.appcore.bean;

import java.io.Serializable;
import java.util.List;

public class InstructionsBean implements Serializable {

	/**
	 * beanList
	 */
	private List<BeanListBean> beanList;

	/**
	 * resultBean
	 */
	private ResultBean resultBean;

	public List<BeanListBean> getBeanList() {
		return beanList;
	}

	public ResultBean getResultBean() {
		return resultBean;
	}

	public void setBeanList(List<BeanListBean> beanList) {
		this.beanList = beanList;
	}

	public void setResultBean(ResultBean resultBean) {
		this.resultBean = resultBean;
	}

	/**
	 * One instruction in the outer list. The instructionParameterBeans field holds a single
	 * InstructionParameterBean, not a list. Its entries sit in that object's beanList.
	 */
	public static class BeanListBean implements Serializable {
		/**
		 * instructionId
		 */
		private int instructionId;

		/**
		 * instructionParameterBeans
		 */
		private InstructionParameterBean instructionParameterBeans;

		/**
		 * name
		 */
		private String name;

		/**
		 * supportOffline
		 */
		private boolean supportOffline;

		/**
		 * type
		 */
		private int type;

		public int getInstructionId() {
			return instructionId;
		}

		public InstructionParameterBean getInstructionParameterBeans() {
			return instructionParameterBeans;
		}

		public String getName() {
			return name;
		}

		public int getType() {
			return type;
		}

		public boolean isSupportOffline() {
			return supportOffline;
		}

		public void setInstructionId(int instructionId) {
			this.instructionId = instructionId;
		}

		public void setInstructionParameterBeans(
				InstructionParameterBean instructionParameterBeans) {
			this.instructionParameterBeans = instructionParameterBeans;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setSupportOffline(boolean supportOffline) {
			this.supportOffline = supportOffline;
		}

		public void setType(int type) {
			this.type = type;
		}

		/**
		 * Nested inside BeanListBean, so the full type name runs through
		 * BeanListBean.InstructionParameterBean. Callers outside must import or qualify it that
		 * way.
		 */
		public static class InstructionParameterBean implements Serializable {
			private List<BeanListBean2> beanList;

			public List<BeanListBean2> getBeanList() {
				return beanList;
			}

			public void setBeanList(List<BeanListBean2> beanList) {
				this.beanList = beanList;
			}

			/**
			 * One parameter entry. All four fields are strings, including type, unlike the int
			 * type on BeanListBean.
			 */
			public static class BeanListBean2 implements Serializable {
				private String desc;

				private String key;

				private String type;

				private String value;

				public String getDesc() {
					return desc;
				}

				public String getKey() {
					return key;
				}

				public String getType() {
					return type;
				}

				public String getValue() {
					return value;
				}

				public void setDesc(String desc) {
					this.desc = desc;
				}

				public void setKey(String key) {
					this.key = key;
				}

				public void setType(String type) {
					this.type = type;
				}

				public void setValue(String value) {
					this.value = value;
				}
			}
		}
	}

	/**
	 * Carries only a code. There is no result text here, unlike the similar nested classes in
	 * other beans.
	 */
	public static class ResultBean implements Serializable {
		/**
		 * code
		 */
		private int code;

		public int getCode() {
			return code;
		}

		public void setCode(int code) {
			this.code = code;
		}
	}
}
