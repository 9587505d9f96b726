/*
 * Holds layout resource IDs for the dialog library's dialog, item and list screens, in a holder
 * that cannot be instantiated.
 */
package com.ixbevel.dialoglibrary;

public final class R$layout {
	
	public static final int by_dialog_input;
	
	public static final int by_dialog_know = 2131558556;
	
	public static final int by_dialog_loading;
	
	public static final int by_dialog_loading_gif = 2131558559;
	
	public static final int by_dialog_sure;
	
	public static final int by_item_single_list;
	
	public static final int by_show_input = 2131558566;
	
	public static final int by_show_know = 2131558567;
	
	public static final int by_show_list_dialog;
	
	public static final int by_show_notice;
	
	static {
		by_dialog_input = 2131558555;
		by_dialog_loading = 2131558558;
		by_dialog_sure = 2131558560;
		by_item_single_list = 2131558564;
		by_show_list_dialog = 2131558568;
		by_show_notice = 2131558569;
	}
	
	private R$layout() {
	}
	
}
