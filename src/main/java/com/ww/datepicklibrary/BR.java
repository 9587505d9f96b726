/*
 * Constants only; _all, id 0, stands for every variable at once.
 */
package com.ww.datepicklibrary;

/**
 * What the data-binding compiler generates for this module: the ids of the layout variables.
 */
public class BR {
  public static final int _all = 0;

  public static final int a = 1;
}
