package sg.zentanix.sgnotify;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "sg.zentanix.sp";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "singpassNonGoogleProd";

  public static final String FLAVOR_type = "singpassNonGoogle";

  public static final String FLAVOR_landscape = "prod";
}
