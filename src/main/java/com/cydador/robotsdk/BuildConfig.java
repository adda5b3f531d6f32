package com.cydador.robotsdk;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.cydador.robotsdk";
  public static final String BUILD_TYPE = "release";
}
