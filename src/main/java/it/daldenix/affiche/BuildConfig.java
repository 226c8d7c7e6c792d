package it.daldenix.affiche;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "it.daldenix.affiche";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "x86_64";
  public static final int VERSION_CODE = 285;
  public static final String VERSION_NAME = "0.2.8";
}
