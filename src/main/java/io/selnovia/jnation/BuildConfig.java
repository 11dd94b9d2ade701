package io.selnovia.jnation;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "io.selnovia.jnation";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1911121814;
  public static final String VERSION_NAME = "1.3.0";
}
