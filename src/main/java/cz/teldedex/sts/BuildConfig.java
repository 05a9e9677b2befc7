package cz.teldedex.sts;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "cz.teldedex.sts";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "app20";
  public static final int VERSION_CODE = 1767;
  public static final String VERSION_NAME = "2.78.1767_3b8817633c";
  public static final boolean LAUNCH_APP3 = false;
  public static final boolean HYBRID_MODE = false;
}
