/*
 * Integer resource identifier for a button selector drawable.
 */
package com.ww.baselibrary;

public final class R$drawable {
   public static final int selector_blue_btn = 2131231410;

   private R$drawable() {
   }
}
