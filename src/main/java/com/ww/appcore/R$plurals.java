/*
 * Two compile-time int constants naming plural resources, held on a holder class that cannot be
 * instantiated.
 */
package com.ww.appcore;

public final class R$plurals {
  public static final int exo_controls_fastforward_by_amount_description = 2131755008;

  public static final int exo_controls_rewind_by_amount_description = 2131755009;

  private R$plurals() {}
}
