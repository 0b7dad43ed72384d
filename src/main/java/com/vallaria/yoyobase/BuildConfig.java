package com.vallaria.yoyobase;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.vallaria.yoyobase";
  @Deprecated
  public static final String APPLICATION_ID = "com.vallaria.yoyobase";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 4105;
  public static final String VERSION_NAME = "4.1.0.5";
  // Fields from build type: release
  public static final String COS_APP_ID = "";
  public static final String COS_SECRET_ID = "";
  public static final String COS_SECRET_KEY = "";
  public static final boolean IS_NEW_TRANSFER = false;
}
