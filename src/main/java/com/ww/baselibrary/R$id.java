/*
 * Integer resource identifiers for views in the base activity frame and its toolbar;
 * YFBaseActivity looks up the container, root view, toolbar and status bar spacer through them.
 */
package com.ww.baselibrary;

public final class R$id {
   public static final int bar_center_layout = 2131361942;
   public static final int bar_left = 2131361943;
   public static final int bar_right = 2131361944;
   public static final int bar_right_layout = 2131361945;
   public static final int bar_root = 2131361946;
   public static final int bar_title = 2131361947;
   public static final int base_container = 2131361949;
   public static final int base_root_view = 2131361950;
   public static final int base_statusbar_view = 2131361951;
   public static final int base_toolbar = 2131361952;

   private R$id() {
   }
}
