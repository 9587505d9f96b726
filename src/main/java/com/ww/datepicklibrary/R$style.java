/*
 * Holds the resource id of the library's single style; it has no instances.
 */
package com.ww.datepicklibrary;

public final class R$style {
  public static final int by_dialog_bottom_top=0x7f13048c;

  private R$style() {}
}
