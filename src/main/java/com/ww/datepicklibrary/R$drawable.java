/*
 * Holds integer resource ids for the library's drawables; it has no instances.
 */
package com.ww.datepicklibrary;

public final class R$drawable {
  public static final int by_app_select_btn_orange=0x7f080092;

  public static final int by_shape_top_lr_corner=0x7f0800a3;

  public static final int date_select_day=0x7f0800bf;

  private R$drawable() {}
}
