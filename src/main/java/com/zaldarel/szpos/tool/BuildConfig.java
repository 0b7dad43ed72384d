package com.zaldarel.szpos.tool;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.zaldarel.szpos.tool";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "2.6.4";
  public static final String VERSION_CODE = "264";
  public static final String COMPANY = "Example Corp.";
}
