/*
 * Holds three XML resource IDs, 0x7f150000 to 0x7f150002, in a class that cannot be instantiated.
 */
package com.welrodor.midetec;

public final class R$xml {
  public static final int file_paths = 0x7f150000;

  public static final int network_config = 0x7f150001;

  public static final int util_code_provider_paths = 0x7f150002;

  private R$xml() {}
}
