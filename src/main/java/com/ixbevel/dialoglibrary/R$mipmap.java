/*
 * Holds resource IDs for 24 mipmap images named loading_00000 to loading_00023, with consecutive
 * values running from 2131689890 to 2131689913.
 */
package com.ixbevel.dialoglibrary;

public final class R$mipmap {
	
	/**
	 * Each ID is the previous one plus one, so frame n is 2131689890 + n; for example,
	 * loading_00010 is 2131689900.
	 */
	public static final int loading_00000 = 2131689890;
	
	public static final int loading_00001 = 2131689891;
	
	public static final int loading_00002 = 2131689892;
	
	public static final int loading_00003 = 2131689893;
	
	public static final int loading_00004 = 2131689894;
	
	public static final int loading_00005 = 2131689895;
	
	public static final int loading_00006 = 2131689896;
	
	public static final int loading_00007 = 2131689897;
	
	public static final int loading_00008 = 2131689898;
	
	public static final int loading_00009 = 2131689899;
	
	public static final int loading_00010 = 2131689900;
	
	public static final int loading_00011 = 2131689901;
	
	public static final int loading_00012 = 2131689902;
	
	public static final int loading_00013 = 2131689903;
	
	public static final int loading_00014 = 2131689904;
	
	public static final int loading_00015 = 2131689905;
	
	public static final int loading_00016 = 2131689906;
	
	public static final int loading_00017 = 2131689907;
	
	public static final int loading_00018 = 2131689908;
	
	public static final int loading_00019 = 2131689909;
	
	public static final int loading_00020 = 2131689910;
	
	public static final int loading_00021 = 2131689911;
	
	public static final int loading_00022 = 2131689912;
	
	/**
	 * The last frame is 2131689890 + 23 = 2131689913, giving indices 0 through 23 for the 24
	 * frames.
	 */
	public static final int loading_00023 = 2131689913;
	
	/**
	 * Private, so the class only carries static constants and is never instantiated.
	 */
	private R$mipmap() {
	}
	
}
