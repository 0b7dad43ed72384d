package com.zaldarel.szpos;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zaldarel.szpos";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "universal";
  public static final String ISVID = "";
  public static final int VERSION_CODE = 264;
  public static final String VERSION_NAME = "2.6.4";
  public static final int widthSizeDp = 960;
  public static final int heightSizeDp = 540;
  public static final String CHANNEL = "H";
  public static final boolean ABCP = false;
  //设置页面路径
  public static final String WebSetPath = "file:////android_asset/web/setting/index.html";
  public static final boolean AppForShudao = false;
  public static final String AppName = "PowerPOS";
  //crash appid
  public static final String CrachAppID = "YOUR_BUGLY_APP_ID";
  public static final String FILE_PATH_NAME = "szpos";
  public static final String LOG_FILE_PREFIX = "szpos_";
}
