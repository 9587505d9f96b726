/*
 * Holds resource ids for the library's custom attributes; R$styleable.LoopView lists these same
 * values in the same order, so the two must change together.
 */
package com.ww.datepicklibrary;

public final class R$attr {
  public static final int by_centerTextColor=0x7f0400a6;

  public static final int by_dividerTextColor=0x7f0400a7;

  public static final int by_initialPosition=0x7f0400a8;

  public static final int by_isLoop=0x7f0400a9;

  public static final int by_itemsVisibleCount=0x7f0400aa;

  public static final int by_lineSpace=0x7f0400ac;

  public static final int by_outerTextColor=0x7f0400ae;

  public static final int by_scaleX=0x7f0400af;

  public static final int by_textsize=0x7f0400b1;

  private R$attr() {}
}
