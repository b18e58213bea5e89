package com.global.live;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.global.live";
  public static final String BUILD_TYPE = "release";
  public static final String CHANNEL = "google";
  public static final int VERSION_CODE = 46802000;
  public static final String VERSION_NAME = "4.68.2";
  public static final String VERSION_TIME = "11201157";
  public static final boolean EnableFireBase = false;
  public static final boolean CLOSE_FIREBASE = false;
  public static final boolean HIYA_DEBUG = false;
  public static final boolean EnableGodEye = false;
  public static final boolean TestBuild = false;
  public static final boolean EnableLog = true;
  public static final boolean PREVIEW = false;
  public static final boolean LOG_DEBUG = true;
}
