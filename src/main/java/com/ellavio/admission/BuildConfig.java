package com.ellavio.admission;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.ellavio.admission";
  public static final String BUILD_TYPE = "release";
  public static final int BUILD_NUMBER = 1;
  public static final long VERSION_CODE = 37L;
  public static final String VERSION_NAME = "5.4.1";
  public static final String RCX_KEY = "RCX_KEY_PLACEHOLDER";
  public static final String RCX_IV = "RCX_IV_PLACEHOLDER";
  public static final String COLLECTION_NAME = "admission-private";
}
