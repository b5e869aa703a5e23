package resources;

import sg.zentanix.sp.R;

/**
 * The app's resource ids under the names its screens use; each field is the id of a resource in
 * src/main/res (values/*_app.xml and the drawables, raws and styles beside them).
 */
public final class ResourceIds {
    private ResourceIds() {
    }

    public static final class ColorIds {
        public static final int GROUP_ICON_COLOR = R.drawable.ic_menu_group;
        public static final int HYPERLINK = R.color.HYPERLINK;
        public static final int MENU_ICON_COLOR = R.drawable.ic_menu_item;
        public static final int TITLE_BAR_COLOR = R.color.TITLE_BAR_COLOR;
        public static final int appLockIllustration = R.color.appLockIllustration;
        public static final int bg_settings_header = R.color.bg_settings_header;
        public static final int browserToolbar = R.color.browserToolbar;
        public static final int browser_toolbar = R.color.browser_toolbar;
        public static final int color_primary_dark = R.color.color_primary_dark;
        public static final int customTabColorScheme = R.color.customTabColorScheme;
        public static final int custom_tab_toolbar = R.color.custom_tab_toolbar;
        public static final int deviceStatusColor = R.color.deviceStatusColor;
        public static final int drawerIconColor = R.color.drawerIconColor;
        public static final int error = R.drawable.img_error;
        public static final int icBack = R.drawable.ic_back;
        public static final int icMenuGroup = R.drawable.ic_menu_group;
        public static final int icMenuItem = R.drawable.ic_menu_item;
        public static final int logoError = R.drawable.logo_error;
        public static final int logoPlaceholder = R.drawable.logo_placeholder;
        public static final int maskedIcon = R.drawable.ic_info_masked;
        public static final int navigationIconRes = R.color.navigationIconRes;
        public static final int qrCodeIcon = R.drawable.ic_doc_wallet_qr;
        public static final int statusBarColor = R.color.statusBarColor;
        public static final int success = R.drawable.img_success;
        public static final int toolbar = R.color.toolbar;
        public static final int unmaskedIcon = R.drawable.ic_info_unmasked;

        private ColorIds() {
        }
    }

    public static final class Colors {
        public static final int PRIMARY = R.color.PRIMARY;
        public static final int colorSecondary = R.color.colorSecondary;
        public static final int sheet_background = R.color.sheet_background;

        private Colors() {
        }
    }

    public static final class Dimen {
        public static final int categoryLabelPaddingTop = R.dimen.categoryLabelPaddingTop;

        private Dimen() {
        }
    }

    public static final class DimenIds {
        public static final int SPACER_HEIGHT = R.dimen.explainer_card_spacing;
        public static final int actionsHorizontalPadding = R.dimen.actionsHorizontalPadding;
        public static final int bottomPadding = R.dimen.bottomPadding;
        public static final int bottom_margin = R.dimen.bottom_margin;
        public static final int buttonPadding = R.dimen.buttonPadding;
        public static final int buttonSpacing = R.dimen.buttonSpacing;
        public static final int cardHorizontalPadding = R.dimen.cardHorizontalPadding;
        public static final int cardMargin = R.dimen.cardMargin;
        public static final int cdiLinkItemSpacing = R.dimen.cdiLinkItemSpacing;
        public static final int contentPadding = R.dimen.contentPadding;
        public static final int contentSpacing = R.dimen.contentSpacing;
        public static final int cornerRadius = R.dimen.cornerRadius;
        public static final int descriptionTopMargin = R.dimen.descriptionTopMargin;
        public static final int dialogPadding = R.dimen.dialogPadding;
        public static final int dividerStartIndent = R.dimen.dividerStartIndent;
        public static final int eServiceHeaderMaxHeight = R.dimen.eServiceHeaderMaxHeight;
        public static final int eServiceHeaderMinHeight = R.dimen.eServiceHeaderMinHeight;
        public static final int emptyTitlePaddingTop = R.dimen.emptyTitlePaddingTop;
        public static final int emptyTopSpacing = R.dimen.emptyTopSpacing;
        public static final int explainerCardSpacing = R.dimen.explainerCardSpacing;
        public static final int explainer_card_spacing = R.dimen.explainer_card_spacing;
        public static final int firstPinFieldPadding = R.dimen.firstPinFieldPadding;
        public static final int headerBottomPadding = R.dimen.headerBottomPadding;
        public static final int headingBodySpacing = R.dimen.headingBodySpacing;
        public static final int horizontalMargin = R.dimen.horizontalMargin;
        public static final int horizontalPadding = R.dimen.horizontalPadding;
        public static final int horizontal_margin = R.dimen.horizontal_margin;
        public static final int iconSize = R.dimen.iconSize;
        public static final int icon_size = R.dimen.icon_size;
        public static final int icon_text_spacing = R.dimen.icon_text_spacing;
        public static final int image_spacing = R.dimen.image_spacing;
        public static final int itemPaddingBottom = R.dimen.itemPaddingBottom;
        public static final int itemPaddingTop = R.dimen.itemPaddingTop;
        public static final int itemSpacing = R.dimen.itemSpacing;
        public static final int itemTextPadding = R.dimen.itemTextPadding;
        public static final int itemVerticalPadding = R.dimen.itemVerticalPadding;
        public static final int item_icon_size = R.dimen.item_icon_size;
        public static final int item_spacing = R.dimen.item_spacing;
        public static final int large_margin_48 = R.dimen.large_margin_48;
        public static final int large_margin_64 = R.dimen.large_margin_64;
        public static final int large_margin_80 = R.dimen.large_margin_80;
        public static final int larger_margin_72 = R.dimen.larger_margin_72;
        public static final int larger_margin_88 = R.dimen.larger_margin_88;
        public static final int listContentPadding = R.dimen.listContentPadding;
        public static final int listTopSpacing = R.dimen.listTopSpacing;
        public static final int loadingScreenDimension = R.dimen.loadingScreenDimension;
        public static final int loadingSize = R.dimen.loadingSize;
        public static final int mediumSpacing = R.dimen.mediumSpacing;
        public static final int medium_margin_16 = R.dimen.medium_margin_16;
        public static final int menuPlaceholderWidth = R.dimen.menuPlaceholderWidth;
        public static final int paddingLarge = R.dimen.paddingLarge;
        public static final int pageMargin = R.dimen.pageMargin;
        public static final int paragraphSpacing = R.dimen.paragraphSpacing;
        public static final int pillHandleBottomSpacing = R.dimen.pillHandleBottomSpacing;
        public static final int pillHandleHeight = R.dimen.pillHandleHeight;
        public static final int pillHandleTopSpacing = R.dimen.pillHandleTopSpacing;
        public static final int pillHandleWidth = R.dimen.pillHandleWidth;
        public static final int pinFieldPadding = R.dimen.pinFieldPadding;
        public static final int profile_image_size = R.dimen.profile_image_size;
        public static final int qrCodePadding = R.dimen.qrCodePadding;
        public static final int sectionSpacing = R.dimen.sectionSpacing;
        public static final int smallSpacing = R.dimen.smallSpacing;
        public static final int spacerHeight = R.dimen.spacerHeight;
        public static final int spacerSize = R.dimen.spacerSize;
        public static final int spacingLarge = R.dimen.spacingLarge;
        public static final int spacingMedium = R.dimen.spacingMedium;
        public static final int spacingSmall = R.dimen.spacingSmall;
        public static final int surfaceBottomGradientHeight = R.dimen.surfaceBottomGradientHeight;
        public static final int surfaceTopGradientHeight = R.dimen.surfaceTopGradientHeight;
        public static final int tabRowPadding = R.dimen.tabRowPadding;
        public static final int textEndPadding = R.dimen.textEndPadding;
        public static final int titleSpacing = R.dimen.titleSpacing;
        public static final int title_horizontal_padding = R.dimen.title_horizontal_padding;
        public static final int toolbarElevation = R.dimen.toolbarElevation;
        public static final int topContentSpacing = R.dimen.topContentSpacing;
        public static final int transactionDetailPaddingHorizontal = R.dimen.transactionDetailPaddingHorizontal;
        public static final int transactionDetailPaddingVertical = R.dimen.transactionDetailPaddingVertical;
        public static final int verticalSpacing = R.dimen.verticalSpacing;

        private DimenIds() {
        }
    }

    public static final class Dimens {
        public static final int sheet_max_width = R.dimen.sheet_max_width;

        private Dimens() {
        }
    }

    public static final class DrawableIds {
        public static final int resetAnimation = R.drawable.reset_animation;
        public static final int resetDoneAnimation = R.drawable.reset_done_animation;
        public static final int toolbarBackground = R.drawable.toolbar_background;

        private DrawableIds() {
        }
    }

    public static final class Image {
        public static final int categoryImageFallback = R.drawable.category_image_fallback;

        private Image() {
        }
    }

    public static final class MessageIds {
        public static final int accessDeniedMessage = R.string.accessDeniedMessage;
        public static final int accessDeniedMessageAppLink = R.string.accessDeniedMessageAppLink;
        public static final int browseTopicDescription = R.string.browseTopicDescription;
        public static final int eServiceMenuDescription = R.string.eServiceMenuDescription;
        public static final int genericErrorMessage = R.string.genericErrorMessage;
        public static final int genericErrorMessageAppLink = R.string.genericErrorMessageAppLink;
        public static final int helpdeskMessage = R.string.helpdeskMessage;
        public static final int helpdeskMessageAppLink = R.string.helpdeskMessageAppLink;
        public static final int maskedIconDescription = R.string.maskedIconDescription;
        public static final int menuGroupDescription = R.string.menuGroupDescription;
        public static final int menuTitle = R.string.menuTitle;
        public static final int navigateBack = R.string.navigateBack;
        public static final int notFoundMessage = R.string.notFoundMessage;
        public static final int notFoundMessageAppLink = R.string.notFoundMessageAppLink;
        public static final int timeoutMessage = R.string.timeoutMessage;
        public static final int timeoutMessageAppLink = R.string.timeoutMessageAppLink;
        public static final int unmaskedIconDescription = R.string.unmaskedIconDescription;
        public static final int unusableQrMessage = R.string.unusableQrMessage;
        public static final int unusableQrMessageAppLink = R.string.unusableQrMessageAppLink;

        private MessageIds() {
        }
    }

    public static final class StringIds {
        public static final int MYINFO_GROUP_TITLE = R.string.MYINFO_GROUP_TITLE;
        public static final int remote_auth_title = R.string.remote_auth_title;

        private StringIds() {
        }
    }

    public static final class Strings {
        public static final int feedbackTitle = R.string.feedbackTitle;

        private Strings() {
        }
    }

    public static final class StyleIds {
        public static final int Theme_DigitalServices = R.style.Theme_DigitalServices;
        public static final int app_theme = R.style.AppTheme;
        public static final int cdiProfileTheme = R.style.cdiProfileTheme;
        public static final int cdiTheme = R.style.cdiTheme;

        private StyleIds() {
        }
    }

    public static final class Styles {
        public static final int ExplainerBottomSheetDialog = R.style.ExplainerBottomSheetDialog;

        private Styles() {
        }
    }

    public static final class ThemeIds {
        public static final int cdiTheme = R.style.cdiTheme;

        private ThemeIds() {
        }
    }

    public static final class color {
        public static final int about_us_logo_tint = R.color.about_us_logo_tint;
        public static final int brand_red = R.color.brand_red;
        public static final int colorOnSurface = R.color.colorOnSurface;
        public static final int error_circle_background = R.color.error_circle_background;
        public static final int sign_cert_renewal_background = R.color.sign_cert_renewal_background;
        public static final int status_error = R.color.status_error;
        public static final int status_success = R.color.status_success;
        public static final int success_circle_background = R.color.success_circle_background;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activation_loading_image_size = R.dimen.activation_loading_image_size;
        public static final int button_spacing = R.dimen.button_spacing;
        public static final int card_elevation = R.dimen.card_elevation;
        public static final int explainer_card_spacing = R.dimen.explainer_card_spacing;
        public static final int height_search_bar = R.dimen.height_search_bar;
        public static final int horizontal_padding = R.dimen.horizontal_padding;
        public static final int item_vertical_padding = R.dimen.item_vertical_padding;
        public static final int list_content_padding = R.dimen.list_content_padding;
        public static final int mediumSpacing18 = R.dimen.mediumSpacing18;
        public static final int mediumSpacing20 = R.dimen.mediumSpacing20;
        public static final int mediumSpacing24 = R.dimen.mediumSpacing24;
        public static final int padding_card_vertical = R.dimen.padding_card_vertical;
        public static final int padding_expiry_top = R.dimen.padding_expiry_top;
        public static final int padding_small = R.dimen.padding_small;
        public static final int padding_standard = R.dimen.padding_standard;
        public static final int padding_subtitle_top = R.dimen.padding_subtitle_top;
        public static final int primary_button_vertical_padding = R.dimen.primary_button_vertical_padding;
        public static final int provisioning_loading_image_size = R.dimen.provisioning_loading_image_size;
        public static final int searchPadding = R.dimen.searchPadding;
        public static final int searchSpacing = R.dimen.searchSpacing;
        public static final int spacing_after_overline = R.dimen.spacing_after_overline;
        public static final int spacing_after_title = R.dimen.spacing_after_title;
        public static final int title_spacing = R.dimen.title_spacing;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int ic_back = R.drawable.ic_back;
        public static final int ic_expand = R.drawable.ic_expand;
        public static final int my_info_explainer_image = R.drawable.my_info_explainer_image;
        public static final int searchIcon = R.drawable.search_icon;
        public static final int successIcon = R.drawable.img_success;

        private drawable() {
        }
    }

    public static final class id {
        public static final int my_info_explainer_fragment = R.id.myInfoExplainerFragment;

        private id() {
        }
    }

    public static final class raw {
        public static final int my_info_explainer_first_link_animation = R.raw.my_info_explainer_first_link_animation;
        public static final int my_info_explainer_last_card_animation = R.raw.my_info_explainer_last_card_animation;
        public static final int my_info_explainer_second_link_animation = R.raw.my_info_explainer_second_link_animation;

        private raw() {
        }
    }

    public static final class string {
        public static final int my_info_explainer_description = R.string.my_info_explainer_description;
        public static final int my_info_explainer_first_link_card_title = R.string.my_info_explainer_first_link_card_title;
        public static final int my_info_explainer_image_card_title = R.string.my_info_explainer_image_card_title;
        public static final int my_info_explainer_last_card_title = R.string.my_info_explainer_last_card_title;
        public static final int my_info_explainer_second_link_card_title = R.string.my_info_explainer_second_link_card_title;
        public static final int my_info_explainer_title = R.string.my_info_explainer_title;
        public static final int searchHint = R.string.searchHint;
        public static final int serial_number_content_description = R.string.serial_number_content_description;
        public static final int web_view_title = R.string.web_view_title;

        private string() {
        }
    }

    public static final class style {
        public static final int html_text_appearance = R.style.html_text_appearance;

        private style() {
        }
    }

    public static final class styleID {
        public static final int labelTextAppearance = R.style.labelTextAppearance;

        private styleID() {
        }
    }
}
