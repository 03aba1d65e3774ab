package com.quaterio.ynyn;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.quaterio.ynyn";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 36;
  public static final String VERSION_NAME = "2.0.5";
  public static final String HTTP = "https://web.app.example/";
  public static final String IMG_URL = "http://user-info.app.example/";
  public static final String MESSAGE_HTTP = "https://papi.app.example/";
  public static final String PACKAGE_TYPE = "release";
  public static final String PRODUCTION_ENVIRONMENT_HOST = "https://japi.app.example/";
  public static final boolean TYPE_RELEASE = true;
}
