package sg.zentanix.sgid;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static final int sgid_logo = 2113994752;

    private drawable() {
    }
  }

  public static final class id {
    public static final int SgidRequestAuthorisationFragment = 2114060288;

    public static final int SgidRequestSuccessFragment = 2114060289;

    public static final int SgidTermsAndConditionsFragment = 2114060290;

    public static final int action_SgidRequestAuthorisationFragment_to_SgidTermsAndConditionsFragment = 2114060291;

    public static final int action_SgidRequestAuthorisationFragment_to_navcomp_dialog_navigation = 2114060292;

    public static final int action_SgidRequestAuthorisationFragment_to_sgidNotAvailableFragment = 2114060293;

    public static final int action_SgidTermsAndConditionsFragment_to_sgidRequestSendingFragment = 2114060294;

    public static final int action_sgidRequestSendingFragment_to_navcomp_dialog_navigation = 2114060295;

    public static final int action_sgidRequestSendingFragment_to_sgidRequestSuccessFragment = 2114060296;

    public static final int action_sgidResetFragment_to_navcomp_dialog_navigation = 2114060297;

    public static final int btnNegative = 2114060298;

    public static final int btnPositive = 2114060299;

    public static final int btnSgidNotAvailable = 2114060300;

    public static final int btnSgidRequestAuthorisationSuccess = 2114060301;

    public static final int clDashBoard = 2114060302;

    public static final int clInnerCardLayout = 2114060303;

    public static final int cvRequestAuthorisation = 2114060304;

    public static final int cvSgidNotAvailable = 2114060305;

    public static final int cvSgidUpdating = 2114060306;

    public static final int cvSuccess = 2114060307;

    public static final int flButtonBar = 2114060308;

    public static final int flRequestAuthorisation = 2114060309;

    public static final int flSgidResetFragment = 2114060310;

    public static final int glPaddingEnd = 2114060311;

    public static final int glPaddingStart = 2114060312;

    public static final int glPaddingVerifyEnd = 2114060313;

    public static final int glPaddingVerifyStart = 2114060314;

    public static final int glProvisionMiddle = 2114060315;

    public static final int glSuccessMiddle = 2114060316;

    public static final int incToolbar = 2114060317;

    public static final int incYesNoBtn = 2114060318;

    public static final int ivAlert = 2114060319;

    public static final int ivGenericImage = 2114060320;

    public static final int ivQrIdHeader = 2114060321;

    public static final int ivSgidImageView = 2114060322;

    public static final int ivSgidNotAvailable = 2114060323;

    public static final int ivSgidRequestAuthorisationSuccess = 2114060324;

    public static final int ivSuccess = 2114060325;

    public static final int llButtons = 2114060326;

    public static final int llScrollContainer = 2114060327;

    public static final int llSgidImage = 2114060328;

    public static final int llTopSection = 2114060329;

    public static final int lvScopes = 2114060330;

    public static final int mcvQrIdCard = 2114060331;

    public static final int mcvSgidRequestAuthorisationCard = 2114060332;

    public static final int mcvSgidReset = 2114060333;

    public static final int nav_host_fragment = 2114060334;

    public static final int sgidNotAvailableFragment = 2114060335;

    public static final int sgidRequestAuthorisationCard = 2114060336;

    public static final int sgidRequestAuthorisationFragment = 2114060337;

    public static final int sgidRequestSendingFragment = 2114060338;

    public static final int sgidResetFragment = 2114060339;

    public static final int sgidTermsAndConditionsFragment = 2114060340;

    public static final int sgid_navCompCustomDialogFragment = 2114060341;

    public static final int sgid_navigation = 2114060342;

    public static final int slHeaderText1 = 2114060343;

    public static final int slHeaderText2 = 2114060344;

    public static final int slShimmerR1C1 = 2114060345;

    public static final int slShimmerR1C2 = 2114060346;

    public static final int slShimmerR2C1 = 2114060347;

    public static final int slShimmerR2C2 = 2114060348;

    public static final int svScroll = 2114060349;

    public static final int tlScopesValues = 2114060350;

    public static final int trShimmer1 = 2114060351;

    public static final int trShimmer2 = 2114060352;

    public static final int tvClientName = 2114060353;

    public static final int tvGenericMsg = 2114060354;

    public static final int tvHeaderShimmer1 = 2114060355;

    public static final int tvHeaderShimmer2 = 2114060356;

    public static final int tvLoading = 2114060357;

    public static final int tvPhishingWarning = 2114060358;

    public static final int tvPurpose = 2114060359;

    public static final int tvRequestAuthorisationScope = 2114060360;

    public static final int tvSgidNotAvailableTitle = 2114060361;

    public static final int tvSgidRequestAuthorisationHeader = 2114060362;

    public static final int tvSgidRequestAuthorisationSuccess = 2114060363;

    public static final int tvSgidRequestAuthorisationSuccessTitle = 2114060364;

    public static final int tvSgidResetText = 2114060365;

    public static final int tvSgidResetTitle = 2114060366;

    public static final int tvSgidTermsAndConditionsText = 2114060367;

    public static final int tvSgidTermsAndConditionsTitle = 2114060368;

    public static final int tvSuccess = 2114060369;

    public static final int vAuthCardHeader = 2114060370;

    public static final int vTopSection = 2114060371;

    public static final int vfSgidNotAvailable = 2114060372;

    public static final int vsMain = 2114060373;

    private id() {
    }
  }

  public static final class layout {
    public static final int activity_sgid_request = 2114125824;

    public static final int fragment_sgid_not_available = 2114125825;

    public static final int fragment_sgid_request_authorisation = 2114125826;

    public static final int fragment_sgid_request_sending = 2114125827;

    public static final int fragment_sgid_request_success = 2114125828;

    public static final int fragment_sgid_reset = 2114125829;

    public static final int fragment_sgid_terms_and_conditions = 2114125830;

    public static final int layout_card_dual_buttons = 2114125831;

    public static final int layout_sgid_not_available = 2114125832;

    public static final int layout_sgid_request_authorisation_scope = 2114125833;

    private layout() {
    }
  }

  public static final class navigation {
    public static final int sgid_navigation = 2114191360;

    private navigation() {
    }
  }

  public static final class string {
    public static final int button_send_details = 2114256896;

    public static final int button_txt_sgid_cancel = 2114256897;

    public static final int button_txt_sgid_continue = 2114256898;

    public static final int button_txt_sgid_okay = 2114256899;

    public static final int button_txt_sgid_reset = 2114256900;

    public static final int txt_sgid = 2114256901;

    public static final int txt_sgid_error_approve_request_msg = 2114256902;

    public static final int txt_sgid_error_approve_request_title = 2114256903;

    public static final int txt_sgid_error_read_request_msg = 2114256904;

    public static final int txt_sgid_error_read_request_title = 2114256905;

    public static final int txt_sgid_generic_error_msg = 2114256906;

    public static final int txt_sgid_not_available = 2114256907;

    public static final int txt_sgid_qr_malformed_msg = 2114256908;

    public static final int txt_sgid_qr_malformed_title = 2114256909;

    public static final int txt_sgid_request_authorisation_error_message = 2114256910;

    public static final int txt_sgid_request_authorisation_error_title = 2114256911;

    public static final int txt_sgid_request_authorisation_fetching_request = 2114256912;

    public static final int txt_sgid_request_authorisation_phishing_warning_body = 2114256913;

    public static final int txt_sgid_request_authorisation_phishing_warning_domain = 2114256914;

    public static final int txt_sgid_request_authorisation_phishing_warning_highlight = 2114256915;

    public static final int txt_sgid_request_authorisation_quick_title = 2114256916;

    public static final int txt_sgid_request_authorisation_redirect_message = 2114256917;

    public static final int txt_sgid_request_authorisation_redirect_title = 2114256918;

    public static final int txt_sgid_request_authorisation_success_title = 2114256919;

    public static final int txt_sgid_request_authorisation_terms = 2114256920;

    public static final int txt_sgid_request_authorisation_toolbar_title = 2114256921;

    public static final int txt_sgid_reset_header = 2114256922;

    public static final int txt_sgid_reset_success_text = 2114256923;

    public static final int txt_sgid_reset_success_title = 2114256924;

    public static final int txt_sgid_reset_text = 2114256925;

    public static final int txt_sgid_reset_title = 2114256926;

    public static final int txt_sgid_terms_and_conditions_text = 2114256927;

    public static final int txt_sgid_terms_and_conditions_title = 2114256928;

    public static final int txt_sgid_updating_title = 2114256929;

    private string() {
    }
  }
}
