/*
 * Fixed build constants for this library, set as a release build with debug off.
 */
package video.scale;

public final class VideoConstants {
  public static final boolean IS_DEBUG = false;
  public static final String LIBRARY_PACKAGE = "com.yqritc.scalablevideoview";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 5;
  public static final String VERSION_NAME = "1.0.4";
}
