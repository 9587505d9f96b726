package com.ww.datepicklibrary;

/**
 * Holds integer resource ids for the library's strings, among them the year through second unit
 * labels and the sure and cancel texts.
 */
public final class R$string {
  public static final int p_cancel=0x7f1201ce;

  public static final int p_day=0x7f1201cf;

  public static final int p_end_time=0x7f1201d0;

  public static final int p_hour=0x7f1201d1;

  public static final int p_minute=0x7f1201d2;

  public static final int p_month=0x7f1201d3;

  public static final int p_second=0x7f1201d4;

  public static final int p_start_time=0x7f1201d5;

  public static final int p_sure=0x7f1201d6;

  public static final int p_year=0x7f1201d7;

  private R$string() {}
}
