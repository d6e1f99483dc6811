package com.renverix.video;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.renverix.video";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 107;
  public static final String VERSION_NAME = "2.0.7";
  public static final boolean isOutLog = false;
  public static final boolean isSelectApi = false;
}
