package lt.galravik.manual;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "lt.galravik.ktmmanual";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "ktm";
  public static final int VERSION_CODE = 16;
  public static final String VERSION_NAME = "1.9";
}
