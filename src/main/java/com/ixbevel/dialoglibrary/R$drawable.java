/*
 * Holds drawable resource IDs for the dialog library, grouped in one holder that cannot be
 * instantiated because its constructor is private.
 */
package com.ixbevel.dialoglibrary;

public final class R$drawable {
	
	public static final int by_dialog_loading_progress_bg = 2131230871;
	
	public static final int by_pub_progress = 2131230872;
	
	public static final int by_selector_cancel_style;
	
	public static final int by_selector_click_cancel = 2131230874;
	
	public static final int by_selector_click_know = 2131230875;
	
	public static final int by_selector_click_sure = 2131230876;
	
	public static final int by_selector_sure_style;
	
	public static final int by_shape_color_cursor;
	
	public static final int by_shape_frame_gry_4 = 2131230879;
	
	public static final int by_shape_frame_white;
	
	public static final int by_shape_frame_white_15 = 2131230881;
	
	public static final int by_shape_gry_line = 2131230882;
	
	public static final int loading_anim_vehicle = 2131231294;
	
	public static final int svg_iter_check_1 = 2131231576;
	
	static {
		by_selector_cancel_style = 2131230873;
		by_selector_sure_style = 2131230877;
		by_shape_color_cursor = 2131230878;
		by_shape_frame_white = 2131230880;
	}
	
	private R$drawable() {
	}
	
}
