package o;

import sg.zentanix.sp.R;

/**
 * Resource ids by use (colours, dimensions, messages, styles) for the screens and the design
 * system that name them through this holder.
 */
public final class ResourceIds {
    public static final int colorOnBackground = R.color.color_on_background;
    public static final int toolbarTitle = R.color.toolbar_title;
    public static final class ColorIds {
        public static final int HYPERLINK = R.color.hyperlink;
        public static final int appLockIllustration = R.color.app_lock_illustration;
        public static final int bg_settings_header = R.color.bg_settings_header;
        public static final int browserToolbar = R.color.browser_toolbar;
        public static final int browser_toolbar = R.color.browser_toolbar;
        public static final int cdi_linked = R.color.cdi_linked;
        public static final int colorPrimary = R.color.color_primary;
        public static final int colorSurface = R.color.color_surface;
        public static final int color_primary_dark = R.color.color_primary_dark;
        public static final int customTabColorScheme = R.color.custom_tab_color_scheme;
        public static final int custom_tab_toolbar = R.color.custom_tab_toolbar;
        public static final int deviceStatusColor = R.color.device_status_color;
        public static final int drawerIconColor = R.color.drawer_icon_color;
        public static final int eServiceMenuColor = R.color.e_service_menu_color;
        public static final int eServiceMenuFirstItemColor = R.color.e_service_menu_first_item_color;
        public static final int eServiceMenuSecondItemColor = R.color.e_service_menu_second_item_color;
        public static final int error = R.color.error;
        public static final int explainer = R.color.explainer;
        public static final int icBack = R.color.ic_back;
        public static final int icMenuGroup = R.color.ic_menu_group;
        public static final int icMenuItem = R.color.ic_menu_item;
        public static final int infoColor = R.color.info_color;
        public static final int last_try_icon = R.color.last_try_icon;
        public static final int loadingImage = R.color.loading_image;
        public static final int logoError = R.color.logo_error;
        public static final int logoPlaceholder = R.color.logo_placeholder;
        public static final int maskedIcon = R.color.masked_icon;
        public static final int menuGroup = R.color.menu_group;
        public static final int navigationIconRes = R.color.navigation_icon_res;
        public static final int notificationDrawerButtonIcon = R.color.notification_drawer_button_icon;
        public static final int notificationImage = R.color.notification_image;
        public static final int qrCodeIcon = R.color.qr_code_icon;
        public static final int screenBackground = R.color.screen_background;
        public static final int statusBarColor = R.color.status_bar_color;
        public static final int success = R.color.success;
        public static final int successBackground = R.color.success_background;
        public static final int toolbar = R.color.toolbar;
        public static final int topBarBackground = R.color.top_bar_background;
        public static final int unmaskedIcon = R.color.unmasked_icon;
    }

    public static final class Colors {
        public static final int PRIMARY = R.color.primary;
        public static final int colorSecondary = R.color.color_secondary;
        public static final int sheet_background = R.color.sheet_background;
    }

    public static final class Dimen {
        public static final int categoryLabelPaddingTop = R.dimen.category_label_padding_top;
    }

    public static final class DimenIds {
        public static final int SPACER_HEIGHT = R.dimen.spacer_height;
        public static final int actionsHorizontalPadding = R.dimen.actions_horizontal_padding;
        public static final int bottomPadding = R.dimen.bottom_padding;
        public static final int bottom_margin = R.dimen.bottom_margin;
        public static final int buttonHorizontalPadding = R.dimen.button_horizontal_padding;
        public static final int buttonPadding = R.dimen.button_padding;
        public static final int buttonSpacing = R.dimen.button_spacing;
        public static final int cardContentPadding = R.dimen.card_content_padding;
        public static final int cardElevation = R.dimen.card_elevation;
        public static final int cardHorizontalPadding = R.dimen.card_horizontal_padding;
        public static final int cardItemSpacing = R.dimen.card_item_spacing;
        public static final int cardMargin = R.dimen.card_margin;
        public static final int cardSectionSpacing = R.dimen.card_section_spacing;
        public static final int cardTitleTopPadding = R.dimen.card_title_top_padding;
        public static final int cdiLinkItemSpacing = R.dimen.cdi_link_item_spacing;
        public static final int contentPadding = R.dimen.content_padding;
        public static final int contentSpacing = R.dimen.content_spacing;
        public static final int descriptionTopMargin = R.dimen.description_top_margin;
        public static final int dialogPadding = R.dimen.dialog_padding;
        public static final int dividerStartIndent = R.dimen.divider_start_indent;
        public static final int eServiceHeaderMaxHeight = R.dimen.e_service_header_max_height;
        public static final int eServiceHeaderMinHeight = R.dimen.e_service_header_min_height;
        public static final int emptyTitlePaddingTop = R.dimen.empty_title_padding_top;
        public static final int emptyTopSpacing = R.dimen.empty_top_spacing;
        public static final int explainerCardSpacing = R.dimen.explainer_card_spacing;
        public static final int explainer_card_spacing = R.dimen.explainer_card_spacing;
        public static final int firstPinFieldPadding = R.dimen.first_pin_field_padding;
        public static final int headerBottomPadding = R.dimen.header_bottom_padding;
        public static final int headingBodySpacing = R.dimen.heading_body_spacing;
        public static final int horizontalMargin = R.dimen.horizontal_margin;
        public static final int horizontalPadding = R.dimen.horizontal_padding;
        public static final int horizontal_margin = R.dimen.horizontal_margin;
        public static final int iconSize = R.dimen.icon_size;
        public static final int icon_size = R.dimen.icon_size;
        public static final int icon_text_spacing = R.dimen.icon_text_spacing;
        public static final int image_spacing = R.dimen.image_spacing;
        public static final int itemPaddingBottom = R.dimen.item_padding_bottom;
        public static final int itemPaddingTop = R.dimen.item_padding_top;
        public static final int itemSpacing = R.dimen.item_spacing;
        public static final int itemTextPadding = R.dimen.item_text_padding;
        public static final int itemVerticalPadding = R.dimen.item_vertical_padding;
        public static final int item_icon_size = R.dimen.item_icon_size;
        public static final int item_spacing = R.dimen.item_spacing;
        public static final int large_margin_48 = R.dimen.large_margin_48;
        public static final int large_margin_64 = R.dimen.large_margin_64;
        public static final int large_margin_80 = R.dimen.large_margin_80;
        public static final int larger_margin_72 = R.dimen.larger_margin_72;
        public static final int larger_margin_88 = R.dimen.larger_margin_88;
        public static final int listContentPadding = R.dimen.list_content_padding;
        public static final int listTopSpacing = R.dimen.list_top_spacing;
        public static final int loadingScreenDimension = R.dimen.loading_screen_dimension;
        public static final int loadingSize = R.dimen.loading_size;
        public static final int mediumSpacing = R.dimen.medium_spacing;
        public static final int medium_margin_16 = R.dimen.medium_margin_16;
        public static final int menuPlaceholderWidth = R.dimen.menu_placeholder_width;
        public static final int paddingLarge = R.dimen.padding_large;
        public static final int pageMargin = R.dimen.page_margin;
        public static final int paragraphSpacing = R.dimen.paragraph_spacing;
        public static final int pinFieldPadding = R.dimen.pin_field_padding;
        public static final int profile_image_size = R.dimen.profile_image_size;
        public static final int qrCodePadding = R.dimen.qr_code_padding;
        public static final int sectionSpacing = R.dimen.section_spacing;
        public static final int settings_spacer_height = R.dimen.settings_spacer_height;
        public static final int smallSpacing = R.dimen.small_spacing;
        public static final int spacerHeight = R.dimen.spacer_height;
        public static final int spacerSize = R.dimen.spacer_size;
        public static final int spacingLarge = R.dimen.spacing_large;
        public static final int spacingMedium = R.dimen.spacing_medium;
        public static final int spacingSmall = R.dimen.spacing_small;
        public static final int tabRowPadding = R.dimen.tab_row_padding;
        public static final int textEndPadding = R.dimen.text_end_padding;
        public static final int titleSpacing = R.dimen.title_spacing;
        public static final int title_horizontal_padding = R.dimen.title_horizontal_padding;
        public static final int toolbarElevation = R.dimen.toolbar_elevation;
        public static final int topContentSpacing = R.dimen.top_content_spacing;
        public static final int transactionDetailPaddingHorizontal = R.dimen.transaction_detail_padding_horizontal;
        public static final int transactionDetailPaddingVertical = R.dimen.transaction_detail_padding_vertical;
        public static final int uenCountVerticalPadding = R.dimen.uen_count_vertical_padding;
        public static final int verticalSpacing = R.dimen.vertical_spacing;
    }

    public static final class Dimens {
        public static final int sheet_max_width = R.dimen.sheet_max_width;
    }

    public static final class DrawableIds {
        public static final int resetAnimation = R.drawable.reset_animation;
        public static final int resetDoneAnimation = R.drawable.reset_done_animation;
        public static final int toolbarBackground = R.drawable.toolbar_background;
    }

    public static final class Image {
        public static final int categoryImageFallback = R.drawable.category_image_fallback;
    }

    public static final class ImageIds {
        public static final int errorImage = R.drawable.error_image;
        public static final int successImage = R.drawable.success_image;
    }

    public static final class MessageIds {
        public static final int accessDeniedMessage = R.string.access_denied_message;
        public static final int accessDeniedMessageAppLink = R.string.access_denied_message_app_link;
        public static final int browseTopicDescription = R.string.browse_topic_description;
        public static final int eServiceMenuDescription = R.string.e_service_menu_description;
        public static final int faq_subtitle = R.string.faq_subtitle;
        public static final int genericErrorMessage = R.string.generic_error_message;
        public static final int genericErrorMessageAppLink = R.string.generic_error_message_app_link;
        public static final int helpdeskMessage = R.string.helpdesk_message;
        public static final int helpdeskMessageAppLink = R.string.helpdesk_message_app_link;
        public static final int maskedIconDescription = R.string.masked_icon_description;
        public static final int menuGroupDescription = R.string.menu_group_description;
        public static final int menuTitle = R.string.menu_title;
        public static final int navigateBack = R.string.navigate_back;
        public static final int notFoundMessage = R.string.not_found_message;
        public static final int notFoundMessageAppLink = R.string.not_found_message_app_link;
        public static final int notifications = R.string.notifications;
        public static final int timeoutMessage = R.string.timeout_message;
        public static final int timeoutMessageAppLink = R.string.timeout_message_app_link;
        public static final int unmaskedIconDescription = R.string.unmasked_icon_description;
        public static final int unusableQrMessage = R.string.unusable_qr_message;
        public static final int unusableQrMessageAppLink = R.string.unusable_qr_message_app_link;
    }

    public static final class StringIds {
        public static final int remote_auth_title = R.string.remote_auth_title;
    }

    public static final class Strings {
        public static final int feedbackTitle = R.string.feedback_title;
    }

    public static final class StyleIds {
        public static final int Theme_DigitalServices = R.style.Theme_DigitalServices;
        public static final int app_theme = R.style.AppTheme;
        public static final int cdiProfileTheme = R.style.CdiProfileTheme;
        public static final int cdiTheme = R.style.CdiTheme;
    }

    public static final class Styles {
        public static final int ExplainerBottomSheetDialog = R.style.ExplainerBottomSheetDialog;
    }

    public static final class Text {
        public static final int pinTextId = R.string.pin_text_id;
    }

    public static final class ThemeIds {
        public static final int cdiTheme = R.style.CdiTheme;
    }

    public static final class color {
        public static final int about_us_logo_tint = R.color.about_us_logo_tint;
        public static final int auth_user_cancel_color = R.color.auth_user_cancel_color;
        public static final int brand_red = R.color.brand_red;
        public static final int colorOnSurface = R.color.color_on_surface;
        public static final int error_circle_background = R.color.error_circle_background;
        public static final int sign_cert_renewal_background = R.color.sign_cert_renewal_background;
        public static final int status_error = R.color.status_error;
        public static final int status_success = R.color.status_success;
        public static final int success_circle_background = R.color.success_circle_background;
    }

    public static final class dimen {
        public static final int activation_loading_image_size = R.dimen.activation_loading_image_size;
        public static final int agencyLogoPadding = R.dimen.agency_logo_padding;
        public static final int bottomSheetTopDefaultHeight = R.dimen.bottom_sheet_top_default_height;
        public static final int button_spacing = R.dimen.button_spacing;
        public static final int card_elevation = R.dimen.card_elevation;
        public static final int explainer_card_spacing = R.dimen.explainer_card_spacing;
        public static final int height_search_bar = R.dimen.height_search_bar;
        public static final int horizontalPadding = R.dimen.horizontal_padding;
        public static final int horizontal_padding = R.dimen.horizontal_padding;
        public static final int item_vertical_padding = R.dimen.item_vertical_padding;
        public static final int list_content_padding = R.dimen.list_content_padding;
        public static final int loading_drawable_spacing = R.dimen.loading_drawable_spacing;
        public static final int logoPadding = R.dimen.logo_padding;
        public static final int mediumSpacing18 = R.dimen.medium_spacing18;
        public static final int mediumSpacing20 = R.dimen.medium_spacing20;
        public static final int mediumSpacing24 = R.dimen.medium_spacing24;
        public static final int padding_card_vertical = R.dimen.padding_card_vertical;
        public static final int padding_expiry_top = R.dimen.padding_expiry_top;
        public static final int padding_small = R.dimen.padding_small;
        public static final int padding_standard = R.dimen.padding_standard;
        public static final int padding_subtitle_top = R.dimen.padding_subtitle_top;
        public static final int primary_button_vertical_padding = R.dimen.primary_button_vertical_padding;
        public static final int provisioning_loading_image_size = R.dimen.provisioning_loading_image_size;
        public static final int searchPadding = R.dimen.search_padding;
        public static final int searchSpacing = R.dimen.search_spacing;
        public static final int spacing_after_overline = R.dimen.spacing_after_overline;
        public static final int spacing_after_title = R.dimen.spacing_after_title;
        public static final int title_spacing = R.dimen.title_spacing;
    }

    public static final class drawable {
        public static final int default_loading_animation = R.drawable.default_loading_animation;
        public static final int ic_back = R.drawable.ic_back;
        public static final int ic_expand = R.drawable.ic_expand;
        public static final int ic_success = R.drawable.ic_success;
        public static final int my_info_explainer_image = R.drawable.my_info_explainer_image;
        public static final int searchIcon = R.drawable.search_icon;
        public static final int successIcon = R.drawable.success_icon;
    }

    public static final class id {
        public static final int my_info_explainer_fragment = R.id.my_info_explainer_fragment;
    }

    public static final class raw {
        public static final int my_info_explainer_first_link_animation = R.raw.my_info_explainer_first_link_animation;
        public static final int my_info_explainer_last_card_animation = R.raw.my_info_explainer_last_card_animation;
        public static final int my_info_explainer_second_link_animation = R.raw.my_info_explainer_second_link_animation;
    }

    public static final class string {
        public static final int my_info_explainer_description = R.string.my_info_explainer_description;
        public static final int my_info_explainer_first_link_card_title = R.string.my_info_explainer_first_link_card_title;
        public static final int my_info_explainer_image_card_title = R.string.my_info_explainer_image_card_title;
        public static final int my_info_explainer_last_card_title = R.string.my_info_explainer_last_card_title;
        public static final int my_info_explainer_second_link_card_title = R.string.my_info_explainer_second_link_card_title;
        public static final int my_info_explainer_title = R.string.my_info_explainer_title;
        public static final int searchHint = R.string.search_hint;
        public static final int serial_number_content_description = R.string.serial_number_content_description;
        public static final int web_view_title = R.string.web_view_title;
    }

    public static final class style {
        public static final int html_text_appearance = R.style.Html_text_appearance;
    }

    public static final class styleID {
        public static final int labelTextAppearance = R.style.LabelTextAppearance;
    }

}
