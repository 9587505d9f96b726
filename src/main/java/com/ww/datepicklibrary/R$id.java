/*
 * Holds integer resource ids for the views in the library's layouts, one constant per id name, for
 * lookups such as findViewById; the private constructor keeps the class a pure constant holder.
 */
package com.ww.datepicklibrary;

public final class R$id {
  public static final int cancel=0x7f0a010d;

  public static final int change_device=0x7f0a011d;

  public static final int end_time=0x7f0a01e1;

  public static final int end_time_lable=0x7f0a01e2;

  public static final int extra_label=0x7f0a0229;

  public static final int extra_layout=0x7f0a022a;

  public static final int extra_txt=0x7f0a022b;

  public static final int fun_view=0x7f0a0267;

  public static final int location_type=0x7f0a03aa;

  public static final int location_type_label=0x7f0a03ab;

  /**
   * loop_view through loop_view_4 are four separate ids with consecutive values, not an array, so
   * code reaches each one by its own constant rather than by an index.
   */
  public static final int loop_view=0x7f0a03b5;

  public static final int loop_view_2=0x7f0a03b6;

  public static final int loop_view_3=0x7f0a03b7;

  public static final int loop_view_4=0x7f0a03b8;

  public static final int month=0x7f0a03f5;

  public static final int month_text=0x7f0a03fc;

  public static final int name=0x7f0a041d;

  public static final int name_device=0x7f0a041e;

  public static final int pick_view=0x7f0a04ab;

  public static final int radio_gp=0x7f0a04e5;

  public static final int recycler_view=0x7f0a0505;

  public static final int start_time=0x7f0a05e4;

  public static final int start_time_lable=0x7f0a05e5;

  public static final int sure=0x7f0a060c;

  public static final int title=0x7f0a0667;

  public static final int year_text=0x7f0a075b;

  private R$id() {}
}
