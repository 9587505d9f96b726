/*
 * Integer resource identifiers for black and white back-arrow images.
 */
package com.ww.baselibrary;

public final class R$mipmap {
   public static final int app_back_black = 2131689472;
   public static final int app_back_white = 2131689473;

   private R$mipmap() {
   }
}
