/*
 * Integer resource identifiers for the base activity frame and toolbar layouts.
 */
package com.ww.baselibrary;

public final class R$layout {
   public static final int activity_base = 2131558446;
   public static final int base_toolbar_normal = 2131558548;

   private R$layout() {
   }
}
