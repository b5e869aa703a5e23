package sg.zentanix.analytics;

public final class BuildConfig {
    public static final String APPLICATION_ID = "sg.zentanix.sp";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "singpassNonGoogleProd";
    public static final String FLAVOR_landscape = "prod";
    public static final String FLAVOR_type = "singpassNonGoogle";
}
