/*
 * Holds integer resource ids for the library's animations as fixed constants; the private
 * constructor blocks instances.
 */
package com.ww.datepicklibrary;

public final class R$anim {
  public static final int by_top_dialog_enter=0x7f01001a;

  public static final int by_top_dialog_exit=0x7f01001b;

  public static final int message_in_anim=0x7f010031;

  public static final int message_in_anim_tb=0x7f010032;

  public static final int message_out_anim=0x7f010033;

  public static final int message_out_anim_tb=0x7f010034;

  private R$anim() {}
}
