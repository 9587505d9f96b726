/*
 * Three int constants naming XML resources, held on a class that cannot be instantiated.
 */
package com.ww.appcore;

public final class R$xml {
  public static final int file_paths = 2132082688;

  public static final int network_config = 2132082689;

  public static final int util_code_provider_paths = 2132082690;

  private R$xml() {}
}
