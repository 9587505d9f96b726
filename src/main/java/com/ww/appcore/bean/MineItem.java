/*
 * Describes one entry on the "mine" screen: an id, a drawable icon, a title, a subtitle and a
 * type. The type says whether the entry shows a toggle switch. The constants and the Type
 * annotation limit that type to two values at lint time only.
 */
package com.ww.appcore.bean;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 我的功能项信息
 */
public class MineItem {

	public static final int TYPE_NORMAL = 1;
	public static final int TYPE_SWITCH = 2;

	/**
	 * Source-retention IntDef: it is checked by lint in source and has no effect at run time.
	 */
	@IntDef({TYPE_NORMAL, TYPE_SWITCH})
	@Retention(RetentionPolicy.SOURCE)
	public @interface Type {

	}

	/**
	 * 唯一ID
	 */
	private String id;
	/**
	 * 图标
	 */
	private int iconId;
	/**
	 * 标题
	 */
	private String title;
	/**
	 * 描述
	 */
	private String sub;
	/**
	 * 类型,用于确定是否有切换开关
	 *
	 * @see Type
	 */
	private int type;

	public MineItem(String id, int iconId, String title, String sub, int type) {
		this.id = id;
		this.iconId = iconId;
		this.title = title;
		this.sub = sub;
		this.type = type;
	}

	public int getIconId() {
		return iconId;
	}

	public String getId() {
		return id;
	}

	public String getSub() {
		return sub;
	}

	public String getTitle() {
		return title;
	}

	public int getType() {
		return type;
	}

	public void setIconId(@DrawableRes int iconId) {
		this.iconId = iconId;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setSub(String sub) {
		this.sub = sub;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(@Type int type) {
		this.type = type;
	}
}
