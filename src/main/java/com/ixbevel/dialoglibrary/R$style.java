/*
 * Holds style resource IDs; by_AnimBottom, by_loading_dialog and by_notice_dialog are set in the
 * static block, so they are not compile-time constants.
 */
package com.ixbevel.dialoglibrary;

public final class R$style {
	
	public static final int by_AnimBottom;
	
	public static final int by_AnimCenter = 2131952778;
	
	public static final int by_AnimTop = 2131952779;
	
	public static final int by_loading_dialog;
	
	public static final int by_notice_dialog;
	
	static {
		by_AnimBottom = 2131952777;
		by_loading_dialog = 2131952781;
		by_notice_dialog = 2131952782;
	}
	
	private R$style() {
	}
	
}
