/*
 * Holds integer resource ids for the library's colors as constants; the class cannot be
 * instantiated.
 */
package com.ww.datepicklibrary;

public final class R$color {
  public static final int by_res_font_main=0x7f060031;

  public static final int by_res_font_sub=0x7f060032;

  public static final int by_res_line=0x7f060033;

  public static final int by_res_white=0x7f060034;

  public static final int by_select_color_time=0x7f060037;

  private R$color() {}
}
