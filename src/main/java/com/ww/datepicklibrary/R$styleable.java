/*
 * Describes the LoopView attribute set: the array holds the attribute ids from R$attr, and each
 * LoopView_ constant is the index of one attribute in that array.
 */
package com.ww.datepicklibrary;

public final class R$styleable {
  public static final int[] LoopView={
    0x7f0400a6, 0x7f0400a7, 0x7f0400a8, 0x7f0400a9,
    0x7f0400aa, 0x7f0400ac, 0x7f0400ae, 0x7f0400af,
    0x7f0400b1
  };

  /**
   * For example, index 0 selects 0x7f0400a6, which equals R$attr.by_centerTextColor.
   */
  public static final int LoopView_by_centerTextColor=0;

  public static final int LoopView_by_dividerTextColor=1;

  public static final int LoopView_by_initialPosition=2;

  public static final int LoopView_by_isLoop=3;

  public static final int LoopView_by_itemsVisibleCount=4;

  public static final int LoopView_by_lineSpace=5;

  public static final int LoopView_by_outerTextColor=6;

  public static final int LoopView_by_scaleX=7;

  public static final int LoopView_by_textsize=8;

  private R$styleable() {}
}
