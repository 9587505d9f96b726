/*
 * Holds color resource IDs; the two set in the static block are not compile-time constants, so
 * they cannot be used as switch case labels.
 */
package com.ixbevel.dialoglibrary;

public final class R$color {
	
	public static final int by_dialog_cancel;
	
	public static final int by_dialog_sure;
	
	public static final int by_select_color_blue = 2131099701;
	
	public static final int by_select_color_blue_black = 2131099702;
	
	public static final int color_theme = 2131099767;
	
	static {
		by_dialog_cancel = 2131099695;
		by_dialog_sure = 2131099696;
	}
	
	private R$color() {
	}
	
}
