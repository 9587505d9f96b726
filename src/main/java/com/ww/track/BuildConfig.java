package com.ww.track;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.ww.iopgps";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "iopgps";
  public static final int VERSION_CODE = 1916;
  public static final String VERSION_NAME = "1.9.16";
  public static final boolean isDomestic = Boolean.parseBoolean("false");
}
