package sg.zentanix.sgid;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "sg.zentanix.sp";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "singpassNonGoogleProd";

  public static final String FLAVOR_landscape = "prod";

  public static final String FLAVOR_type = "singpassNonGoogle";

  public static final String SGID_MYINFO_PERSON_URL_PATH_V6 = "/spm/v6/person/";

  public static final String SGID_REGISTRATION_APIURL = "https://register.id.gov.sg";

  public static final String SGID_TRANSACTION_APIURL = "https://api.id.gov.sg";

  public static final String SGID_VALID_QR_URL = "https://link.id.gov.sg";
}
