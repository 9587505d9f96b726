/*
 * Holds integer resource ids for the library's layouts. item_calendar is the one
 * DataBinderMapperImpl registers for data binding, keyed by its tag "layout/item_calendar_0".
 */
package com.ww.datepicklibrary;

public final class R$layout {
  public static final int by_date_pick_view=0x7f0d009a;

  public static final int by_extral_view=0x7f0d00a2;

  public static final int by_item_date_pick=0x7f0d00a3;

  public static final int by_show_time_filter=0x7f0d00aa;

  public static final int by_time_select_view=0x7f0d00ab;

  public static final int by_travel_select_layout=0x7f0d00ac;

  public static final int item_calendar=0x7f0d0111;

  public static final int item_calendar_date=0x7f0d0112;

  public static final int item_calendar_month=0x7f0d0113;

  private R$layout() {}
}
