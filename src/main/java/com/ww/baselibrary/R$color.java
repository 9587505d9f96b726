/*
 * Integer resource identifiers for the colors the base library refers to, including the status bar
 * color the base activity sets.
 */
package com.ww.baselibrary;

public final class R$color {
   public static final int bg_black = 2131099682;
   public static final int bg_transparent = 2131099683;
   public static final int bg_white = 2131099684;
   public static final int font_black = 2131099842;
   public static final int font_blue = 2131099843;
   public static final int status_bar_black = 2131100515;

   private R$color() {
   }
}
