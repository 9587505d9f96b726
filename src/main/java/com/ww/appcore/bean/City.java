/*
 * Holds a flat list of regions. Each CityBean carries a parentId, so the same class holds either
 * the provinces or the cities of one province. id is an int while parentId is a string.
 */
package com.ww.appcore.bean;

import java.util.List;

/**
 * Provinces, or the cities of one province, for regional fences.
 */
public class City {

	private List<CityBean> beanList;

	public List<CityBean> getBeanList() {
		return beanList;
	}

	/** One region; parentId is empty for a province. */
	public static class CityBean {
		private int id;
		private String name;
		private String parentId;

		public int getId() {
			return id;
		}

		public String getName() {
			return name;
		}

		public String getParentId() {
			return parentId;
		}
	}
}
