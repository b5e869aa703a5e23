/*
 * Turns an ordered list of consent content items into lazy list rows, and draws each row according
 * to the item's subtype. The extension function walks the list once. A sticky service name goes
 * into a stickyHeader slot, and every other item goes into a plain item slot; both slots call the
 * same private composable. That composable branches on the item's subtype. Most branches draw
 * nothing when their main value is blank, null or empty, and several show a small title above a
 * value wrapped in LabelItemRoundedCornerWrapper. Sizes, colours and type styles come from
 * MaterialTheme and its extra theme extensions, apart from a few fixed dp values.
 */
package sg.zentanix.core.ui.components.screens

import android.text.TextUtils
import android.widget.TextView
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.request.CachePolicy as ImageCachePolicy
import sg.zentanix.sp.R
import common.TextHelper
import androidx.compose.runtime.collectAsState
import common.ComposeStateHelper
import common.NameFormatter
import common.formatName
import sg.zentanix.core.ui.components.ConsentButtonsBar
import sg.zentanix.core.ui.components.LocalBitmapImage
import sg.zentanix.core.ui.components.LocalDrawableImage
import sg.zentanix.core.ui.components.TextFromHtml
import sg.zentanix.core.ui.components.UniversalImage
import sg.zentanix.core.ui.theme.Color
import sg.zentanix.core.ui.theme.ExtraShapes
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.extraTypography
import sg.zentanix.core.ui.theme.spacing

/**
 * signing: the consent screens' list body: one row per item, in order; a sticky service name stays
 * pinned at the top while the rest scrolls under it.
 */
@OptIn(ExperimentalFoundationApi::class)
fun LazyListScope.consentScreenContent(contentItems: List<ConsentContentItem>) {
    // List order is row order. No key is passed to either slot, so the lazy list tracks rows by
    // their position, and any state remembered inside a row belongs to that position rather than
    // to the item.
    contentItems.forEach { item ->
        if (item is ConsentContentItem.ServiceNameItem && item.isSticky) {
            // The header and the plain slot render through the same composable. The sticky look
            // comes from the ServiceNameItem branch, which fills the full width with the
            // background colour so that rows scrolling under it are covered.
            stickyHeader { ConsentContentLabelItem(item) }
        } else {
            // A ServiceNameItem with a blank name still takes a slot here, but it renders no
            // content.
            item { ConsentContentLabelItem(item) }
        }
    }
}

/**
 * Draws one row by checking the item's subtype in order. A subtype with no branch reaches the
 * empty else, so its lazy slot has no content and takes no height.
 */
@Composable
private fun ConsentContentLabelItem(item: ConsentContentItem) {
    // Used only as the default height of a SpacerItem that supplies no modifier of its own.
    val navigableItemsPaddingVertical = MaterialTheme.spacing.spacing05
    // Applied as start and end padding in most branches, with top and bottom set to zero. Rows add
    // no vertical gap between each other; that gap comes from SpacerItem rows placed in the list.
    val screenPaddingHorizontal = MaterialTheme.spacing.spacing07
    when (item) {
        is ConsentContentItem.LogoItem -> {
            // The same square size is used for the app logo and the service logo, so both tiles
            // match when they sit side by side.
            val logoImageLogoSize = MaterialTheme.spacing.spacing11
            // Built once and shared by both images, so both get the same size and a white squircle
            // behind the picture.
            val logoItemModifier =
                Modifier.size(logoImageLogoSize).fillMaxWidth().background(Color.BrandWhite, ExtraShapes.shapes.squircle)
            // When both logos are present, the centred row shows the app logo, then the connector
            // icon, then the service logo.
            Row(modifier =
                Modifier.fillMaxWidth().background(MaterialTheme.colors.background),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically) {
                // A null appLogo drops both the app logo and the connector icon, so the service
                // logo is left alone in the centre.
                item.appLogo?.let {
                    // Size of the connector icon drawn between the two logos.
                    val roundedContext2foxLogoSize = MaterialTheme.spacing.spacing07
                    UniversalImage(image = it, modifier = logoItemModifier, imagePadding = PaddingValues(MaterialTheme.spacing.spacing04),
                        contentDescription = ""
                    )
                    // The connector icon is tinted with onSurface and gets spacing05 of padding on
                    // each side, which separates the two logo tiles.
                    Icon(painter = painterResource(R.drawable.ic_logo_connector),
                        contentDescription = "", modifier = Modifier.padding(horizontal = MaterialTheme.spacing.spacing05)
                            .size(roundedContext2foxLogoSize), tint = MaterialTheme.colors.onSurface
                    )
                }
                // Following the order in the parameter name, the disk and memory caches are
                // DISABLED and the network policy is READ_ONLY. The item's placeholder image shows
                // while loading and its error image shows on failure.
                item.logo?.let { data ->
                    UniversalImage(image = data,
                        modifier = logoItemModifier,
                        imagePadding = PaddingValues(MaterialTheme.spacing.spacing04), placeHolderImage = item.logoPlaceHolder, errorImage = item.logoError,
                        contentDescription = "",
                        diskMemoryNetworkCachePolicy = Triple(ImageCachePolicy.DISABLED, ImageCachePolicy.DISABLED, ImageCachePolicy.READ_ONLY)
                    )
                }
            }
        }
        is ConsentContentItem.ServiceNameItem -> {
            // A blank name draws nothing, so a blank sticky name leaves an empty sticky header.
            if (item.serviceName.isNotBlank()) {
                // The sticky variant uses h6 on the background colour and is capped at 4 lines.
                // The scrolling variant uses h1Bold on the surface colour and has no line cap.
                if (item.isSticky) {
                    Text(text = item.serviceName,
                        modifier = Modifier.fillMaxWidth().background(MaterialTheme.colors.background)
                            .padding(start = screenPaddingHorizontal, top = 0.dp, end = screenPaddingHorizontal, bottom = 0.dp),
                        color = MaterialTheme.colors.onSurface, textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 4, style = MaterialTheme.typography.h6
                    )
                } else {
                    Text(text = item.serviceName, modifier = Modifier.fillMaxWidth().background(MaterialTheme.colors.surface)
                            .padding(start = screenPaddingHorizontal, top = 0.dp, end = screenPaddingHorizontal, bottom = 0.dp),
                        color = MaterialTheme.colors.onSurface, textAlign = TextAlign.Center, overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.extraTypography.h1Bold
                    )
                }
            }
        }
        is ConsentContentItem.PurposeItem -> {
            // Copied into a local so that the null-and-blank check below smart-casts it to a
            // non-null String for both render paths.
            val purposeText = item.purposeText
            if (!purposeText.isNullOrBlank()) {
                // Built once so that the HTML path and the plain path get the same width,
                // background and side insets.
                val purposeTextModifier =
                    Modifier.fillMaxWidth().background(MaterialTheme.colors.background).padding(start = screenPaddingHorizontal, top = 0.dp, end = screenPaddingHorizontal, bottom = 0.dp)
                    // Centred subtitle2, shared by both render paths so that HTML and plain
                    // purpose text look the same.
                    val purposeTextStyle =
                        MaterialTheme.typography.subtitle2.copy(textAlign = TextAlign.Center)
                    // TextHelper.isHtml decides whether the string goes to TextFromHtml or to a
                    // plain Text. The same string renders differently depending on that result.
                    if (TextHelper.isHtml(purposeText)) {
                        TextFromHtml(
                            modifier = purposeTextModifier,
                            textColor = MaterialTheme.colors.onSurface,
                            style = purposeTextStyle,
                            text = purposeText
                        )
                    } else {
                        Text(text = purposeText,
                            modifier = purposeTextModifier, color = MaterialTheme.colors.onSurface,
                            overflow = TextOverflow.Ellipsis,
                            style = purposeTextStyle
                        )
                    }
            }
        }
        is ConsentContentItem.HeaderItem -> {
            // Unlike the service name and the purpose, the header neither fills the width nor sets
            // a background. It sits at the start inset in h2.
            if (item.header.isNotBlank()) {
                Text(text = item.header, color = MaterialTheme.colors.onSurface,
                    style = MaterialTheme.typography.h2, modifier = Modifier.padding(start = screenPaddingHorizontal, top = 0.dp, end = screenPaddingHorizontal, bottom = 0.dp)
                )
            }
        }
        is ConsentContentItem.TitleItem -> {
            // Draws the title on its own, without a value box. A blank title draws nothing.
            if (item.labelTitle.isNotBlank()) {
                Text(text = item.labelTitle,
                    color = MaterialTheme.extraColors.secondaryOnSurface,
                    style = MaterialTheme.extraTypography.labelLarge, modifier = Modifier.padding(start = screenPaddingHorizontal, top = 0.dp, end = screenPaddingHorizontal, bottom = 0.dp)
                )
            }
        }
        is ConsentContentItem.LabelItem -> {
            // Whether the row appears depends on the value alone. A blank title with a value still
            // shows the value box, while a title with a blank value hides the whole row.
            if (item.labelValue.isNotBlank()) {
                Column(modifier =
                    Modifier.padding(start = screenPaddingHorizontal, top = 0.dp, end = screenPaddingHorizontal, bottom = 0.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {
                    // The optional title sits above the box, using the same secondary colour and
                    // labelLarge style as the other titled rows.
                    if (item.labelTitle.isNotBlank()) {
                        Text(text = item.labelTitle,
                            color = MaterialTheme.extraColors.secondaryOnSurface,
                            style = MaterialTheme.extraTypography.labelLarge
                        )
                    }
                    // The wrapper is called with its default arguments here, unlike the domain
                    // row, which passes isDarkBackground.
                    LabelItemRoundedCornerWrapper {
                        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                            Text(text = item.labelValue,
                                color = MaterialTheme.colors.onSurface,
                                style = MaterialTheme.typography.h6, fontWeight = FontWeight.Bold
                            )
                        }
                    }
                }
            }
        }
        is ConsentContentItem.DomainItem -> {
            // The domain is nullable, and both null and blank hide the row, title included.
            if (!item.domain.isNullOrBlank()) {
                Column(modifier =
                    Modifier.padding(start = screenPaddingHorizontal, top = 0.dp, end = screenPaddingHorizontal, bottom = 0.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {
                    if (item.labelTitle.isNotBlank()) {
                        Text(text = item.labelTitle,
                            color = MaterialTheme.extraColors.secondaryOnSurface,
                            style = MaterialTheme.extraTypography.labelLarge
                        )
                    }
                    val textStyle = MaterialTheme.extraTypography.h6SemiBold
                    // A dark background switches both the icon tint and the text colour to
                    // colorOnHeader. The same flag goes to the wrapper, so the box and its
                    // contents change together.
                    val itemContentColor = if (item.isDarkBackground)
                        MaterialTheme.extraColors.colorOnHeader
                    else
                        MaterialTheme.colors.onSurface
                    LabelItemRoundedCornerWrapper(isDarkBackground = item.isDarkBackground) {
                        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start
                        ) {
                            // Fixed at 20dp rather than a theme spacing, tinted the same as the
                            // text.
                            Icon(painter = painterResource(R.drawable.ic_domain), contentDescription = "", modifier = Modifier.size(20.dp), tint = itemContentColor)
                            // Theme-sized gap between the globe icon and the domain text.
                            Spacer(modifier = Modifier.fillMaxHeight().width(MaterialTheme.spacing.spacing03))
                            Text(text = item.domain, color = itemContentColor, style = textStyle, fontWeight = FontWeight.Bold)
                        }
                    }
                }
            }
        }
        is ConsentContentItem.UserItem -> {
            // A blank user name hides the avatar, the name and the eye toggle together.
            if (item.userName.isNotBlank()) {
                Column(modifier =
                    Modifier.padding(start = screenPaddingHorizontal, top = 0.dp, end = screenPaddingHorizontal, bottom = 0.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {
                    if (item.labelTitle.isNotBlank()) {
                        Text(text = item.labelTitle,
                            color = MaterialTheme.extraColors.secondaryOnSurface,
                            style = MaterialTheme.extraTypography.labelLarge
                        )
                    }
                    // The avatar, the name and an optional eye toggle share one row inside the
                    // rounded box.
                    LabelItemRoundedCornerWrapper {
                        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                            // Until the flows emit, the row treats the info as masked (true) and
                            // not hidden (false). Each emission from either flow recomposes this
                            // row.
                            val maskInfo = item.shouldMaskInfo.collectAsState(true)
                            val hideInfo = item.shouldHideInfo.collectAsState(false)
                            // The avatar is hidden only when hide and mask are both true. Some
                            // traces: at the initial values (mask true, hide false) the avatar
                            // shows; with hide true and mask true it is hidden; with hide true and
                            // mask false it shows again.
                            if (hideInfo.value.not() || maskInfo.value.not()) {
                                // With no photo, a placeholder drawable is shown in the same
                                // bordered white circle. Otherwise the bitmap is used, so both
                                // cases keep the same size and outline.
                                if (item.userPhoto == null) {
                                    LocalDrawableImage(
                                        modifier =
                                        Modifier.size(MaterialTheme.spacing.spacing06).clip(CircleShape)
                                            .background(Color.BrandWhite).border(1.dp, MaterialTheme.extraColors.colorBorder,
                                                shape = CircleShape
                                            ),
                                        imageDrawableResId = R.drawable.ic_user_placeholder,
                                        contentDescription = ""
                                    )
                                } else {
                                    LocalBitmapImage(
                                        modifier =
                                        Modifier.size(MaterialTheme.spacing.spacing06).clip(CircleShape)
                                            .background(Color.BrandWhite).border(1.dp, MaterialTheme.extraColors.colorBorder,
                                                shape = CircleShape
                                            ),
                                        imageBitmap = item.userPhoto,
                                        contentDescription = ""
                                    )
                                }
                                // The gap exists only together with the avatar, so a hidden avatar
                                // leaves no leading space before the name.
                                Spacer(modifier = Modifier.fillMaxHeight()
                                    .width(MaterialTheme.spacing.spacing03))
                            }
                            // The name is masked only in the same case that hides the avatar, when
                            // hide and mask are both true. formatName is applied after masking,
                            // and the name wraps to at most 3 lines before it is ellipsized.
                            Text(text = formatName(if (hideInfo.value && maskInfo.value) NameFormatter.maskName(item.userName) else item.userName),
                                color = MaterialTheme.colors.onSurface,
                                style = MaterialTheme.typography.subtitle2, overflow = TextOverflow.Ellipsis,
                                maxLines = 3
                            )
                            // The eye toggle appears only while hide is true. Its drawable and its
                            // content description both follow the current mask state.
                            if (hideInfo.value) {
                                // The weighted spacer takes the width left after the avatar and
                                // the name, which pushes the eye icon to the far end of the row.
                                Spacer(modifier = Modifier.weight(1f).fillMaxHeight())
                                // The click handler is built by EyeIconToggle from the item and
                                // the current mask state, and it is built again on each
                                // recomposition.
                                LocalDrawableImage(
                                    modifier =
                                    Modifier.size(20.dp).clickable(onClick = EyeIconToggle(item, maskInfo)),
                                    imageDrawableResId = if (maskInfo.value) R.drawable.ic_info_masked else R.drawable.ic_info_unmasked,
                                    contentDescription = stringResource(if (maskInfo.value) R.string.info_masked_description else R.string.info_unmasked_description)
                                )
                            }
                        }
                    }
                }
            }
        }
        is ConsentContentItem.IndexedListItem -> {
            // An empty list hides the row, title included.
            if (item.indexedListValue.isNotEmpty()) {
                Column(modifier =
                    Modifier.padding(start = screenPaddingHorizontal, top = 0.dp, end = screenPaddingHorizontal, bottom = 0.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {
                    if (item.labelTitle.isNotBlank()) {
                        Text(text = item.labelTitle,
                            color = MaterialTheme.extraColors.secondaryOnSurface,
                            style = MaterialTheme.extraTypography.labelLarge
                        )
                    }
                    LabelItemRoundedCornerWrapper {
                        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                            // Indices start at 0, and each badge shows index plus 1. With three
                            // entries, the badges read 1, 2 and 3. The first row gets spacing00 on
                            // top, and each later row gets spacing03.
                            item.indexedListValue.forEachIndexed { index, data ->
                                Row(modifier = Modifier.fillMaxWidth().padding(top = if (index == 0) MaterialTheme.spacing.spacing00 else MaterialTheme.spacing.spacing03),
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.Start
                                ) {
                                    // A fixed-size circle in the divider colour, with the number
                                    // centred in it.
                                    Box(
                                        modifier = Modifier.size(MaterialTheme.spacing.spacing06).background(MaterialTheme.extraColors.divider, CircleShape),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        // The font size comes from
                                        // ComposeStateHelper.scaleFontSize applied to labelBase's
                                        // size value, so the badge number does not simply use the
                                        // style's own size.
                                        Text(text = (index + 1).toString(),
                                            style = MaterialTheme.extraTypography.labelBase,
                                            color = MaterialTheme.colors.onSurface,
                                            fontWeight = FontWeight.Bold,
                                            fontSize = ComposeStateHelper.scaleFontSize(MaterialTheme.extraTypography.labelBase.fontSize.value),
                                            textAlign = TextAlign.Center
                                        )
                                    }
                                    // Middle truncation goes through a platform TextView with
                                    // TruncateAt.MIDDLE. The other path uses Compose Text with an
                                    // end ellipsis, and both are limited to a single line.
                                    if (data.isEllipsisMiddle) {
                                        // The factory creates the TextView once. Update runs on
                                        // recomposition with the current data, which is why the
                                        // text and the truncation are set there rather than in the
                                        // factory.
                                        AndroidView(factory = { TextView(it) },
                                            modifier = Modifier.padding(start = MaterialTheme.spacing.spacing03), update = { textView ->
                                                // Keeps both ends of long values visible
                                                textView.text = data.text
                                                textView.maxLines = 1
                                                textView.ellipsize = TextUtils.TruncateAt.MIDDLE
                                            }
                                        )
                                    } else {
                                        // End-ellipsized on one line in bold h6SemiBold, with the
                                        // same start gap after the badge as the TextView path.
                                        Text(text = data.text,
                                            style = MaterialTheme.extraTypography.h6SemiBold,
                                            color = MaterialTheme.colors.onSurface, fontWeight = FontWeight.Bold,
                                            maxLines = 1, overflow = TextOverflow.Ellipsis, modifier = Modifier.padding(start = MaterialTheme.spacing.spacing03)
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        is ConsentContentItem.HyperlinkItem -> {
            // The text goes to TextFromHtml together with the item's debouncer, and link clicks
            // are passed on to the item's hyperlinkClick callback.
            if (item.hyperlink.isNotBlank()) {
                TextFromHtml(
                    textColor = MaterialTheme.extraColors.secondaryOnSurface,
                    style = MaterialTheme.extraTypography.labelLarge,
                    text = item.hyperlink,
                    debouncer = item.debouncer,
                    hyperlinkClick = {
                        item.hyperlinkClick(it)
                    },
                    modifier = Modifier.padding(start = screenPaddingHorizontal, top = 0.dp, end = screenPaddingHorizontal, bottom = 0.dp)
                )
            }
        }
        is ConsentContentItem.ReferenceNumberItem -> {
            // Every character of the code gets its own box. A blank code hides the row, title
            // included.
            if (item.referenceCode.isNotBlank()) {
                Column(modifier = Modifier.padding(start = screenPaddingHorizontal, top = 0.dp, end = screenPaddingHorizontal, bottom = 0.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {
                    if (item.labelTitle.isNotBlank()) {
                        Text(text = item.labelTitle,
                            color = MaterialTheme.extraColors.secondaryOnSurface,
                            style = MaterialTheme.extraTypography.labelLarge
                        )
                    }
                    // Scrolls sideways so that a long code stays on one line instead of wrapping,
                    // and sits spacing02 below the title.
                    Row(modifier =
                        Modifier.padding(start = 0.dp, top = MaterialTheme.spacing.spacing02, end = 0.dp, bottom = 0.dp).horizontalScroll(rememberScrollState()),
                        verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start
                    ) {
                        // For the code "AB12", this draws four boxes with three spacers between
                        // them.
                        item.referenceCode.forEachIndexed { index, char ->
                            Box(modifier = Modifier.defaultMinSize(
                                minHeight = dimensionResource(
                                    id = R.dimen.reference_code_min_height
                                ), minWidth =  dimensionResource(id = R.dimen.reference_code_min_width)
                            ).background(
                                MaterialTheme.extraColors.colorToastMessage,
                                MaterialTheme.shapes.small
                            ), contentAlignment = Alignment.Center) {
                                // Font padding is dropped and the line box is centred without
                                // trimming, so each glyph sits in the vertical middle of its box.
                                Text(text = char.toString(),
                                    modifier = Modifier.align(Alignment.Center)
                                        .padding(MaterialTheme.spacing.spacing03),
                                    color = MaterialTheme.extraColors.colorOnHeader,
                                    style = MaterialTheme.typography.h1.copy(platformStyle = PlatformTextStyle(includeFontPadding = false),
                                        lineHeightStyle = LineHeightStyle(
                                            LineHeightStyle.Alignment.Center,
                                            LineHeightStyle.Trim.None
                                        )
                                    ),
                                    textAlign = TextAlign.Center
                                )
                            }
                            // A spacer goes between characters only, never after the last one: n
                            // characters give n minus 1 gaps, and a one-character code gives none.
                            if (index != item.referenceCode.lastIndex) Spacer(modifier =
                                Modifier.width(MaterialTheme.spacing.spacing03))
                        }
                    }
                }
            }
        }
        is ConsentContentItem.LogoHeaderItem -> {
            // There is no blank check here, so an empty header still draws a padded, full-width
            // empty text line on the surface colour.
            Text(text = item.header,
                style = MaterialTheme.typography.h6,
                color = MaterialTheme.colors.onSurface,
                modifier = Modifier.fillMaxWidth().background(MaterialTheme.colors.surface)
                    .padding(start = screenPaddingHorizontal, top = 0.dp, end = screenPaddingHorizontal, bottom = 0.dp),
                textAlign = TextAlign.Center,
                maxLines = 4, overflow = TextOverflow.Ellipsis
            )
        }
        is ConsentContentItem.ButtonBarItem -> {
            // Every value comes straight from the item, including the debouncer, the icons and the
            // content padding. The bar always spans the full width.
            ConsentButtonsBar(
                positiveButtonText = item.positiveButtonText,
                positiveButtonIconResId = item.positiveButtonIconResId,
                negativeButtonIconResId = item.negativeButtonIconResId,
                debouncer = item.debouncer,
                buttonOnClick = item.buttonClick,
                negativeButtonText = item.negativeButtonText,
                contentPadding = item.contentPadding,
                modifier = Modifier.fillMaxWidth()
            )
        }

        is ConsentContentItem.SpacerItem -> {
            // A modifier supplied by the item replaces the default completely. With a null
            // modifier, the spacer is full width and spacing05 high.
            Spacer(item.modifier ?: Modifier.fillMaxWidth().height(navigableItemsPaddingVertical))
        }

        is ConsentContentItem.IndexedLabelItem -> {
            // Despite the name, this divider colour fills both number circles; the text itself
            // uses onSurface.
            val textColor = MaterialTheme.extraColors.divider
            Column(modifier =
                Modifier.padding(start = screenPaddingHorizontal, top = 0.dp, end = screenPaddingHorizontal, bottom = 0.dp),
                verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
            ) {
                // A null subHeader skips the title. There is no blank check, so an empty string
                // still draws an empty title line.
                item.subHeader?.let {
                    Text(text = it,
                        color = MaterialTheme.extraColors.secondaryOnSurface,
                        style = MaterialTheme.extraTypography.labelLarge
                    )
                }
                LabelItemRoundedCornerWrapper {
                    // Both steps use fixed text: the numbers 1 and 2, labelled "Moniker" and
                    // "Reference ID". Nothing in this branch reads the item apart from subHeader.
                    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                        val textStyle = MaterialTheme.extraTypography.labelBase
                        val circleSize = MaterialTheme.spacing.spacing06
                        // Four references: the first circle and its label, then the second circle
                        // and its label.
                        val (circleIcon, text, circleIcon1, text1) = createRefs()
                        // The first circle is pinned to the top-start corner. Its width and height
                        // both equal circleSize, so the box is square.
                        Box(modifier = Modifier.constrainAs(circleIcon) {
                            start.linkTo(parent.start)
                            top.linkTo(parent.top)
                            width = Dimension.value(circleSize)
                            height = Dimension.value(circleSize)
                        }) {
                            // The radius is half the box width. Because the box is square, a side
                            // of s gives a circle of diameter s that fills the box exactly.
                            Canvas(modifier = Modifier.matchParentSize()) {
                                val diameter = size.width
                                drawCircle(color = textColor, radius = diameter / 2f)
                            }
                            // The step number is centred over the drawn circle, using the same
                            // scaled labelBase font size as the indexed list badges.
                            Text(text = "1",
                                style = textStyle,
                                color = MaterialTheme.colors.onSurface, modifier = Modifier.align(Alignment.Center),
                                fontWeight = FontWeight.Bold, maxLines = 2, fontSize = ComposeStateHelper.scaleFontSize(MaterialTheme.extraTypography.labelBase.fontSize.value),
                                textAlign = TextAlign.Center
                            )
                        }
                        // The label spans from the circle's end to the parent's end, and its top
                        // and bottom are linked to the circle, which centres it vertically on the
                        // circle. It wraps to 2 lines before it is ellipsized.
                        Text(text = "Moniker",
                            modifier = Modifier.constrainAs(text) {
                                start.linkTo(circleIcon.end)
                                end.linkTo(parent.end)
                                top.linkTo(circleIcon.top)
                                bottom.linkTo(circleIcon.bottom)
                                width = Dimension.fillToConstraints
                                height = Dimension.wrapContent
                            }.padding(start = MaterialTheme.spacing.spacing03),
                            color = MaterialTheme.colors.onSurface,
                            style = MaterialTheme.typography.body2,
                            maxLines = 2, overflow = TextOverflow.Ellipsis
                        )
                        // The second circle hangs from the bottom of the first label, not from the
                        // bottom of the first circle, so its position depends on how tall that
                        // label renders.
                        Box(modifier = Modifier.constrainAs(circleIcon1) {
                                start.linkTo(parent.start)
                                top.linkTo(text.bottom)
                                width = Dimension.value(circleSize)
                                height = Dimension.value(circleSize)
                            }) {
                            Canvas(modifier = Modifier.matchParentSize()) {
                                val diameter = size.width
                                drawCircle(color = textColor, radius = diameter / 2f)
                            }
                            // The same centred number styling as the first circle, showing 2.
                            Text(
                                text = "2",
                                style = textStyle,
                                color = MaterialTheme.colors.onSurface, fontWeight = FontWeight.Bold, maxLines = 2,
                                fontSize = ComposeStateHelper.scaleFontSize(MaterialTheme.extraTypography.labelBase.fontSize.value),
                                textAlign = TextAlign.Center, modifier = Modifier.align(Alignment.Center)
                            )
                        }
                        // Aligned to the second circle in the same way the first label is aligned
                        // to the first circle: centred vertically and filling to the parent's end.
                        Text(text = "Reference ID",
                            modifier = Modifier.constrainAs(text1) {
                                start.linkTo(circleIcon1.end)
                                end.linkTo(parent.end)
                                top.linkTo(circleIcon1.top)
                                bottom.linkTo(circleIcon1.bottom)
                                width = Dimension.fillToConstraints
                                height = Dimension.wrapContent
                            }.padding(start = MaterialTheme.spacing.spacing03),
                            color = MaterialTheme.colors.onSurface, style = MaterialTheme.typography.body2,
                            maxLines = 2, overflow = TextOverflow.Ellipsis
                        )
                    }
                }
            }
        }
        else -> {}
    }
}
