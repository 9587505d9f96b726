/*
 * Holds integer resource IDs for six dialog enter and exit animations, numbered consecutively; the
 * private constructor means the fields are only read statically.
 */
package com.ixbevel.dialoglibrary;

public final class R$anim {
	
	/**
	 * 底部显示
	 */
	public static final int dialog_bottom_in = 2130772000;
	
	/**
	 * 底部关闭
	 */
	public static final int dialog_bottom_out = 2130772001;
	
	/**
	 * 中间显示
	 */
	public static final int dialog_center_in = 2130772002;
	
	/**
	 * 中间关闭
	 */
	public static final int dialog_center_out = 2130772003;
	
	/**
	 * 顶部显示
	 */
	public static final int dialog_top_in = 2130772004;
	
	/**
	 * 顶部关闭
	 */
	public static final int dialog_top_out = 2130772005;
	
	private R$anim() {
	}
	
}
