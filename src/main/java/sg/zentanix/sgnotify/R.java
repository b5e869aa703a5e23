package sg.zentanix.sgnotify;

public final class R {
  private R() {
  }

  public static final class color {
    public static final int shimmer_background_tint_body = 2080440320;

    private color() {
    }
  }

  public static final class drawable {
    public static final int ic_moh_logo = 2080505856;

    public static final int ic_safeentry_logo = 2080505857;

    public static final int inbox_body_shimmer = 2080505858;

    public static final int inbox_empty_logo = 2080505859;

    public static final int inbox_hero_img_placeholder = 2080505860;

    public static final int inbox_unread_dog_ear = 2080505861;

    private drawable() {
    }
  }

  /* Mapping of id resource names. */
  public static final class id {
    public static final int action_global_NoBrowserFragment = 2080571392;

    public static final int action_global_eservice_shortcuts_navigation = 2080571393;

    public static final int action_inboxCtaActionsDialogFragment_to_inboxApiCallFragment = 2080571394;

    public static final int action_inboxFragment_to_inboxSpecialMessagesFragment = 2080571395;

    public static final int action_inboxMessageFragment_to_inboxApiCallFragment = 2080571396;

    public static final int action_inboxMessageFragment_to_inboxCtaActionsDialogFragment = 2080571397;

    public static final int action_inbox_global_simpleWebViewFragment = 2080571398;

    public static final int barDivider = 2080571399;

    public static final int btnAction = 2080571400;

    public static final int btnErrorContinue = 2080571401;

    public static final int clBodyShimmer = 2080571402;

    public static final int clEsvcVerifying = 2080571403;

    public static final int clInboxContent = 2080571404;

    public static final int clInboxMessage = 2080571405;

    public static final int clLoadStateFooter = 2080571406;

    public static final int clMessages = 2080571407;

    public static final int clpbLoadingWebPage = 2080571408;

    public static final int cvQrProcess = 2080571409;

    public static final int delete = 2080571410;

    public static final int delete_all = 2080571411;

    public static final int flLayout = 2080571412;

    public static final int flLogo = 2080571413;

    public static final int flQrProcess = 2080571414;

    public static final int flSingleBtn = 2080571415;

    public static final int flWebViewContainer = 2080571416;

    public static final int glAuthMiddle = 2080571417;

    public static final int glEndPadding = 2080571418;

    public static final int glMessageBottom = 2080571419;

    public static final int glMessageEnd = 2080571420;

    public static final int glMessageStart = 2080571421;

    public static final int glMessageTop = 2080571422;

    public static final int glPaddingAuthVerifyEnd = 2080571423;

    public static final int glPaddingAuthVerifyStart = 2080571424;

    public static final int glPaddingEnd = 2080571425;

    public static final int glPaddingStart = 2080571426;

    public static final int glStartPadding = 2080571427;

    public static final int global_action_to_inboxMessageFragment = 2080571428;

    public static final int global_action_to_navCompCustomDialogFragment = 2080571429;

    public static final int grpApiCallProcessing = 2080571430;

    public static final int grpApiErrorSuccess = 2080571431;

    public static final int grpHeader = 2080571432;

    public static final int grpHeaderShimmer = 2080571433;

    public static final int grpHeroImageError = 2080571434;

    public static final int grpSingleBtn = 2080571435;

    public static final int grpZen = 2080571436;

    public static final int imgZen = 2080571437;

    public static final int inboxApiCallFragment = 2080571438;

    public static final int inboxCtaActionsDialogFragment = 2080571439;

    public static final int inboxFragment = 2080571440;

    public static final int inboxMessageFragment = 2080571441;

    public static final int inboxSpecialMessagesFragment = 2080571442;

    public static final int inbox_cta_index = 2080571443;

    public static final int inbox_cta_prompt = 2080571444;

    public static final int inbox_cta_sender = 2080571445;

    public static final int inbox_cta_text = 2080571446;

    public static final int inbox_cta_type = 2080571447;

    public static final int inbox_cta_url = 2080571448;

    public static final int inbox_menu = 2080571449;

    public static final int inbox_message_item = 2080571450;

    public static final int inbox_message_position = 2080571451;

    public static final int inbox_multi_select_menu = 2080571452;

    public static final int incAnnouncementsHeader = 2080571453;

    public static final int incDivider = 2080571454;

    public static final int incDividerMessageBottomHeader = 2080571455;

    public static final int incDividerMessageTopHeader = 2080571456;

    public static final int incMessagesBottomHeader = 2080571457;

    public static final int incMessagesTopHeader = 2080571458;

    public static final int incSingleButton = 2080571459;

    public static final int incToolbar = 2080571460;

    public static final int ivApiCallProcess = 2080571461;

    public static final int ivBell = 2080571462;

    public static final int ivDetails = 2080571463;

    public static final int ivErrorSuccess = 2080571464;

    public static final int ivExpand = 2080571465;

    public static final int ivGotoDetails = 2080571466;

    public static final int ivHeroImage = 2080571467;

    public static final int ivHeroImageError = 2080571468;

    public static final int ivHeroImageShimmer = 2080571469;

    public static final int ivLogo = 2080571470;

    public static final int llAnnouncement = 2080571471;

    public static final int llButtons = 2080571472;

    public static final int llMainContent = 2080571473;

    public static final int llMessagesBottomHeader = 2080571474;

    public static final int llMessagesTopHeader = 2080571475;

    public static final int load_more_bar = 2080571476;

    public static final int mark_all_read = 2080571477;

    public static final int mark_as_read = 2080571478;

    public static final int mcbSelected = 2080571479;

    public static final int nsvInboxMsg = 2080571480;

    public static final int rvMessageList = 2080571481;

    public static final int select_messages = 2080571482;

    public static final int sgnotify_navCompCustomDialogFragment = 2080571483;

    public static final int slHeroImageBody = 2080571484;

    public static final int slLogoShimmer = 2080571485;

    public static final int slSendTimeShimmer = 2080571486;

    public static final int slSenderShimmer = 2080571487;

    public static final int slTitleShimmer = 2080571488;

    public static final int srlLayout = 2080571489;

    public static final int tvApiCallProcess = 2080571490;

    public static final int tvErrorSuccess = 2080571491;

    public static final int tvHeroImageError = 2080571492;

    public static final int tvMessage = 2080571493;

    public static final int tvMessageBody = 2080571494;

    public static final int tvNewMessage = 2080571495;

    public static final int tvNotice = 2080571496;

    public static final int tvNumber = 2080571497;

    public static final int tvSendTime = 2080571498;

    public static final int tvSendTimeShimmer = 2080571499;

    public static final int tvSender = 2080571500;

    public static final int tvSenderShimmer = 2080571501;

    public static final int tvSubTitle = 2080571502;

    public static final int tvTime = 2080571503;

    public static final int tvTitle = 2080571504;

    public static final int tvTitleShimmer = 2080571505;

    public static final int tvVenue = 2080571506;

    public static final int txtZen = 2080571507;

    public static final int vBodyShimmer = 2080571508;

    public static final int vDivider = 2080571509;

    public static final int vLogoShimmer = 2080571510;

    public static final int vSingleBtnBottomNavDividerDark = 2080571511;

    public static final int vSingleBtnTopShadow = 2080571512;

    public static final int vUnreadFlag = 2080571513;

    public static final int wvInbox = 2080571514;

    private id() {
    }
  }

  /* Mapping of layout resource names. */
  public static final class layout {
    public static final int dialogfragment_inbox_cta_actions = 2080636928;

    public static final int fragment_inbox = 2080636929;

    public static final int fragment_inbox_api_call = 2080636930;

    public static final int fragment_inbox_message = 2080636931;

    public static final int fragment_inbox_special_messages = 2080636932;

    public static final int inbox_load_state_footer = 2080636933;

    public static final int layout_inbox_bottomsheet_cta_item = 2080636934;

    public static final int layout_inbox_cta_button = 2080636935;

    public static final int layout_inbox_empty_announcement = 2080636936;

    public static final int layout_inbox_message_header = 2080636937;

    public static final int layout_inbox_section_header = 2080636938;

    public static final int layout_inbox_section_message = 2080636939;

    public static final int layout_inbox_special_message = 2080636940;

    public static final int layout_inbox_special_message_group = 2080636941;

    public static final int layout_inbox_turn_on_notification = 2080636942;

    private layout() {
    }
  }

  public static final class menu {
    public static final int inbox_menu = 2080702464;

    public static final int inbox_message_menu = 2080702465;

    public static final int inbox_mult_select_menu = 2080702466;

    private menu() {
    }
  }

  public static final class navigation {
    public static final int inbox_navigation = 2080768000;

    private navigation() {
    }
  }

  public static final class plurals {
    public static final int inbox_delete_multiple_messages = 2080833536;

    public static final int inbox_safe_entry_group_message = 2080833537;

    public static final int inbox_safe_travel_group_message = 2080833538;

    public static final int inbox_select_multiple_messages = 2080833539;

    private plurals() {
    }
  }

  public static final class string {
    public static final int content_desc_inbox_msg_selected = 2080899072;

    public static final int content_desc_inbox_msg_unselected = 2080899073;

    public static final int event_sg_notify_announce = 2080899074;

    public static final int event_sg_notify_message = 2080899075;

    public static final int event_sg_notify_sender_action_message = 2080899076;

    public static final int inbox_announcement_header = 2080899077;

    public static final int inbox_api_error_text = 2080899078;

    public static final int inbox_api_success_button = 2080899079;

    public static final int inbox_api_success_text = 2080899080;

    public static final int inbox_delete = 2080899081;

    public static final int inbox_delete_all = 2080899082;

    public static final int inbox_delete_all_message = 2080899083;

    public static final int inbox_delete_all_safe_entry = 2080899084;

    public static final int inbox_delete_all_safe_travel = 2080899085;

    public static final int inbox_delete_forever = 2080899086;

    public static final int inbox_delete_message = 2080899087;

    public static final int inbox_delete_title = 2080899088;

    public static final int inbox_empty_zen = 2080899089;

    public static final int inbox_error_400_message = 2080899090;

    public static final int inbox_error_401_message = 2080899091;

    public static final int inbox_error_404_message = 2080899092;

    public static final int inbox_error_500_message = 2080899093;

    public static final int inbox_error_generic_message = 2080899094;

    public static final int inbox_error_generic_title = 2080899095;

    public static final int inbox_hero_image_error = 2080899096;

    public static final int inbox_hero_image_invalid = 2080899097;

    public static final int inbox_in_maintenance_message = 2080899098;

    public static final int inbox_in_maintenance_title = 2080899099;

    public static final int inbox_menu_delete_all = 2080899100;

    public static final int inbox_menu_mark_all_read = 2080899101;

    public static final int inbox_menu_multi_delete = 2080899102;

    public static final int inbox_menu_multi_read = 2080899103;

    public static final int inbox_menu_select_messages = 2080899104;

    public static final int inbox_messages_header = 2080899105;

    public static final int inbox_msg_error_400_message = 2080899106;

    public static final int inbox_msg_error_401_message = 2080899107;

    public static final int inbox_msg_error_404_message = 2080899108;

    public static final int inbox_msg_error_500_message = 2080899109;

    public static final int inbox_msg_error_generic_title = 2080899110;

    public static final int inbox_msg_retrieve_error_title = 2080899111;

    public static final int inbox_no_announcement = 2080899112;

    public static final int inbox_no_internet_message = 2080899113;

    public static final int inbox_no_internet_title = 2080899114;

    public static final int inbox_no_message = 2080899115;

    public static final int inbox_one_week_ago = 2080899116;

    public static final int inbox_safe_entry_group_new_messages = 2080899117;

    public static final int inbox_safe_entry_group_title = 2080899118;

    public static final int inbox_safe_travel_group_title = 2080899119;

    public static final int inbox_server_maintenance_message = 2080899120;

    public static final int inbox_server_maintenance_message_soon = 2080899121;

    public static final int inbox_server_maintenance_title = 2080899122;

    public static final int inbox_show_actions = 2080899123;

    public static final int inbox_special_message_notice = 2080899124;

    public static final int inbox_title = 2080899125;

    public static final int inbox_today = 2080899126;

    public static final int inbox_turn_on_notification = 2080899127;

    public static final int inbox_turn_on_notification_info = 2080899128;

    public static final int inbox_welcome_action = 2080899129;

    public static final int inbox_welcome_message = 2080899130;

    public static final int inbox_welcome_sender = 2080899131;

    public static final int inbox_welcome_short_message = 2080899132;

    public static final int inbox_welcome_title = 2080899133;

    public static final int txt_inbox_cta_confirmation_no_text = 2080899134;

    public static final int txt_inbox_cta_confirmation_text = 2080899135;

    public static final int txt_inbox_cta_confirmation_title = 2080899136;

    private string() {
    }
  }
}
