package com.zentetia.monsterpet;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zentetia.monsterpet";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1531;
  public static final String VERSION_NAME = "1020.1531";
}
