package com.brasavo.potionpunch2;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.brasavo.potionpunch2";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final String VERSION_NAME = "2.9.91";
  public static final int VERSION_CODE = 1375;
}
