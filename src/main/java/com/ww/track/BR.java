/*
 * Holds the integer ids of layout binding variables; only _all, with value 0, is defined.
 */
package com.ww.track;

/**
 * What the data-binding compiler generates for this module: the ids of the layout variables.
 */
public class BR {
  public static final int _all = 0;
}
