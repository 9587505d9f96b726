/*
 * Holds view ID constants for the dialog library's layouts, in a holder that cannot be
 * instantiated.
 */
package com.ixbevel.dialoglibrary;

public final class R$id {
	
	public static final int cancel;
	
	public static final int check;
	
	public static final int content = 2131362125;
	
	public static final int img = 2131362462;
	
	public static final int msg;
	
	public static final int name;
	
	public static final int progressBar = 2131363020;
	
	public static final int recyclerview;
	
	public static final int root_view;
	
	public static final int sure;
	
	public static final int tips;
	
	public static final int title;
	
	static {
		cancel = 2131362061;
		check = 2131362080;
		msg = 2131362816;
		name = 2131362845;
		recyclerview = 2131363080;
		root_view = 2131363168;
		sure = 2131363340;
		tips = 2131363430;
		title = 2131363431;
	}
	
	private R$id() {
	}
	
}
