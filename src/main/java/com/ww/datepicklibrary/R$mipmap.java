/*
 * Holds integer resource ids for the library's mipmap images as constants; no instances can be
 * made.
 */
package com.ww.datepicklibrary;

public final class R$mipmap {
  public static final int by_icon_alarm_right=0x7f0f0002;

  public static final int date_last_month=0x7f0f0003;

  public static final int date_last_year=0x7f0f0004;

  public static final int date_next_month=0x7f0f0005;

  public static final int date_next_year=0x7f0f0006;

  private R$mipmap() {}
}
