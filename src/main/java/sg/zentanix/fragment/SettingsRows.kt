/*
 * Compose rows for a settings screen: a profile header, a tertiary action row, a navigational
 * setting row, a toggle row and a section title. The tappable rows pass their handler to the
 * caller's DebouncedClickCallback instead of invoking it directly, so the callback decides when a
 * tap reaches the caller. Labels are read from configContext.getString when a context is passed,
 * and from stringResource otherwise, so a caller can resolve text against that context's
 * resources. The toggle row holds no state of its own: it reads a caller-owned State and reports
 * the flipped value back, and the caller must write that State for the switch to move.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.core.ui.components.LocalBitmapImage
import sg.zentanix.core.ui.components.TextBadge
import sg.zentanix.core.ui.theme.Color.BrandWhite
import sg.zentanix.core.ui.theme.Color.Grey80
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.extraTypography
import sg.zentanix.core.ui.theme.spacing
import o.AppResources
import resources.ResourceIds

/**
 * Draws a circular avatar followed by a name and a secondary line. The avatar is the name's first
 * letter when cdiMode is set, otherwise the bitmap if one is given, otherwise nothing.
 */
@Composable
fun SettingsProfileHeader(
    image: Bitmap?,
    cdiMode: Boolean = false,
    name: String,
    subString: String
) {
    // The corporate display colour is used only behind the initial-letter avatar; the bitmap
    // avatar gets a white backing that shows through any transparent pixels.
    val imageBackgroundColor = if (cdiMode) MaterialTheme.extraColors.colorCorpDisplayPic else BrandWhite
    Surface(
        color = Color.Transparent
    ) {
        Row(
            modifier = Modifier
                .padding(
                    start = MaterialTheme.spacing.spacing06,
                    top = MaterialTheme.spacing.spacing05,
                    end = MaterialTheme.spacing.spacing06,
                    bottom = MaterialTheme.spacing.spacing05
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // clip comes before background so the fill is circular, and the border is drawn on top
            // with the same CircleShape. Both avatar branches share this modifier so they have the
            // same size and outline.
            val imageModifier = Modifier
                .size(dimensionResource(id = ResourceIds.DimenIds.profile_image_size))
                .clip(CircleShape)
                .background(imageBackgroundColor)
                .border(width = 1.dp, color = MaterialTheme.extraColors.colorBorder, CircleShape)
            // cdiMode takes priority, so a non-null image is ignored while cdiMode is true.
            if (cdiMode) {
                Box(
                    modifier = imageModifier,
                    contentAlignment = Alignment.Center
                ) {
                    // Guards name[0], which would throw on an empty string; an empty name leaves
                    // an empty coloured circle. For "Alice" the circle shows "A".
                    if (name.isNotEmpty()) {
                        Text(
                            name[0].toString(),
                            color = MaterialTheme.colors.onPrimary,
                            style = MaterialTheme.typography.body1
                        )
                    }
                }
                // The spacer is added only together with an avatar, so without one the text starts
                // right at the row's start padding.
                Spacer(Modifier.width(dimensionResource(id = ResourceIds.DimenIds.image_spacing)))
            } else if (image != null) {
                // LocalBitmapImage is given a fixed English content description rather than a
                // string resource.
                LocalBitmapImage(
                    modifier = imageModifier,
                    imageBitmap = image,
                    contentDescription = "Your profile image"
                )
                Spacer(Modifier.width(dimensionResource(id = ResourceIds.DimenIds.image_spacing)))
            }
            // weight(1f) lets the text column take the width left after the avatar and spacer, so
            // long names wrap instead of pushing the row wider.
            Column(
                modifier = Modifier
                    .weight(1.0f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = name, style = MaterialTheme.typography.h6
                )
                // The secondary line uses the secondary-on-background colour, matching the
                // transparent surface behind the header.
                Text(
                    modifier = Modifier.fillMaxWidth(), text = subString,
                    style = MaterialTheme.extraTypography.labelBase,
                    color = MaterialTheme.extraColors.secondaryOnBackground,
                )
            }
        }

    }
}

/**
 * A full-width action row with a primary-tinted icon and label and an optional divider above it.
 * Taps go through the debouncer.
 */
@Composable
fun TertiaryButtonItem(
    stringResId: Int,
    iconId: Int,
    configContext: Context? = null,
    backgroundColor: Color = MaterialTheme.colors.background,
    showDivider: Boolean = false,
    debouncer: DebouncedClickCallback,
    onClick: () -> Unit

) {
    Column(
        modifier = Modifier
            .background(backgroundColor)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The divider sits above the clickable Row, so it is not part of the tap target, and
        // startIndent keeps it from reaching the left edge.
        if (showDivider) {
            Divider(
                color = MaterialTheme.extraColors.divider,
                startIndent = MaterialTheme.spacing.spacing07)
        }
        // clickable is applied before padding, so the padded area is also tappable and shows the
        // ripple.
        Row(
            modifier = Modifier
                .clickable { debouncer.onClick(doClick = onClick) }
                .fillMaxWidth()
                .padding(
                    horizontal = MaterialTheme.spacing.spacing07,
                    vertical = MaterialTheme.spacing.spacing05
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label's string resource also serves as the icon's content description.
            Icon(
                painter = painterResource(iconId),
                contentDescription = stringResource(stringResId),
                modifier = Modifier.size(dimensionResource(id = ResourceIds.DimenIds.icon_size)),
                tint = MaterialTheme.colors.primary
            )
            Spacer(Modifier.width(dimensionResource(id = ResourceIds.DimenIds.icon_text_spacing)))
            // Context.getString returns a non-null String, so the fallback to stringResource runs
            // only when configContext is null.
            Text(
                text = configContext?.getString(stringResId)?: stringResource(id = stringResId),
                color = MaterialTheme.colors.primary,
                style = MaterialTheme.typography.button
            )
        }
    }
}
/**
 * A navigational settings row with a title, an optional subtitle, an optional badge and a trailing
 * icon that is an arrow by default. The OptIn is needed for the clickable Surface overload.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SettingItem(
    debouncer: DebouncedClickCallback,
    configContext: Context? = null,
    stringResId: Int,
    subStringResId: Int? = null,
    badgeText: String? = null,
    stringContentDesc: String? = null,
    backgroundColor: Color = MaterialTheme.colors.surface,
    textStyle: TextStyle = MaterialTheme.typography.subtitle1,
    contentColor: Color = MaterialTheme.colors.onSurface,
    showDivider: Boolean = false,
    showIcon: Boolean = true,
    iconId: Int = AppResources.DrawableIds.ui_ic_arrow,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .background(backgroundColor)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // When shown, the divider is outside the Surface, so it takes the column background and
        // stays out of the tap target.
        if (showDivider) {
            Divider(
                color = MaterialTheme.extraColors.divider,
                startIndent = MaterialTheme.spacing.spacing07
            )
        }
        // Surface's onClick makes the whole padded row one tappable element. Its contentColor is
        // inherited by the title and the trailing icon, which set no colour of their own.
        Surface(
            onClick = { debouncer.onClick(doClick = onClick)  },
            color = backgroundColor,
            contentColor = contentColor
        ) {
            // Top alignment keeps the badge and icon level with the title line when a subtitle
            // makes the text column taller.
            Row(
                modifier = Modifier
                    .padding(
                        start = MaterialTheme.spacing.spacing06,
                        top = MaterialTheme.spacing.spacing05,
                        end = MaterialTheme.spacing.spacing06,
                        bottom = MaterialTheme.spacing.spacing05
                    ),
                verticalAlignment = Alignment.Top
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The title fills the weighted column, so the badge and icon always stay at
                    // the end of the row.
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .semantics(mergeDescendants = false) {
                                // contentDescription is set only when stringContentDesc is
                                // non-null; otherwise accessibility services read the visible
                                // title text.
                                stringContentDesc?.let { contentDescription = it }
                            },
                        text = configContext?.getString(stringResId)
                            ?: stringResource(id = stringResId),
                        style = textStyle
                    )
                    // The subtitle is omitted entirely when no resource id is given, so
                    // single-line rows stay compact.
                    if (subStringResId != null) {
                        Text(
                            modifier = Modifier.fillMaxWidth(),
                            text = configContext?.getString(subStringResId)
                                ?: stringResource(id = subStringResId),
                            style = MaterialTheme.extraTypography.labelBase,
                            color = MaterialTheme.extraColors.secondaryOnSurface,
                        )
                    }
                }
                // The badge sits between the text and the trailing icon, with start padding so it
                // does not touch the text.
                if (badgeText != null) {
                    TextBadge(
                        modifier = Modifier.padding(start = MaterialTheme.spacing.spacing03),
                        badgeText = badgeText
                    )
                }
                if (showIcon) {
                    // contentDescription is null because the icon is decorative next to the
                    // labelled row.
                    Icon(
                        painter = painterResource(id = iconId),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = MaterialTheme.spacing.spacing03)
                            .size(dimensionResource(id = ResourceIds.DimenIds.item_icon_size))
                    )
                }
            }
        }
    }
}

/**
 * A settings row with a title, an optional subtitle, an optional badge and a trailing Switch bound
 * to caller-owned State. The component never writes checked; it only asks the caller to change it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun SettingSwitch(
    debouncer: DebouncedClickCallback,
    configContext: Context? = null,
    stringResId: Int,
    subStringResId: Int? = null,
    badgeText: String? = null,
    backgroundColor: Color = MaterialTheme.colors.surface,
    showDivider: Boolean = false,
    checked: State<Boolean> = mutableStateOf(false),
    enabled: Boolean = true,
    onCheckedChange: (Boolean) -> Unit,
) {
    // The layout repeats SettingItem's shell: background column, optional indented divider,
    // clickable Surface and padded Row. Here the Row is centred vertically so the switch lines up
    // with the text block.
    Column(
        modifier = Modifier
            .background(backgroundColor)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (showDivider) {
            Divider(
                color = MaterialTheme.extraColors.divider,
                startIndent = MaterialTheme.spacing.spacing07
            )
        }
        // A tap on the row flips the state through the debouncer, just as a tap on the switch
        // does. If checked.value is true, the handler receives false.
        Surface(
            onClick = {
                debouncer.onClick(doClick = {onCheckedChange(!checked.value)})},
            color = backgroundColor,
            contentColor = MaterialTheme.colors.onSurface) {
            Row(
                modifier = Modifier
                    .padding(
                        start = MaterialTheme.spacing.spacing06,
                        top = MaterialTheme.spacing.spacing05,
                        end = MaterialTheme.spacing.spacing06,
                        bottom = MaterialTheme.spacing.spacing05
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier
                        .weight(1.0f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = configContext?.getString(stringResId)
                            ?: stringResource(id = stringResId),
                        style = MaterialTheme.typography.subtitle1
                    )
                    if (subStringResId != null) {
                        Text(
                            modifier = Modifier.fillMaxWidth(),
                            text = configContext?.getString(subStringResId)
                                ?: stringResource(id = subStringResId),
                            style = MaterialTheme.extraTypography.labelBase,
                            color = MaterialTheme.extraColors.secondaryOnBackground,
                        )
                    }
                }
                // The badge comes before the switch so the switch stays at the row's end.
                if (badgeText != null) {
                    TextBadge(
                        modifier = Modifier.padding(start = MaterialTheme.spacing.spacing03),
                        badgeText = badgeText
                    )
                }
                // The Switch ignores the new value it is handed and sends !checked.value through
                // the debouncer, the same path the row uses. enabled is passed only to the Switch,
                // so the surrounding Surface stays clickable whatever its value.
                Switch(
                    checked = checked.value,
                    onCheckedChange = { debouncer.onClick(doClick = { onCheckedChange(!checked.value) }) },
                    enabled = enabled,
                    modifier = Modifier.padding(start = MaterialTheme.spacing.spacing03),
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = MaterialTheme.colors.primary,
                        uncheckedThumbColor = MaterialTheme.extraColors.surfaceOnSurface
                    )
                )
            }
        }
    }
}

/**
 * settings title composable
 */
@Composable
fun SettingTitle(
    titleString: String,
    icon: Int? = null,
    backgroundColor: Color = MaterialTheme.colors.surface,
    debouncer: DebouncedClickCallback? = null,
    enableClick: Boolean = false,
    onTitleClick: (() -> Unit)? = null,
) {
    // Horizontal padding comes from a title-specific dimension, and vertical padding reads the
    // item_icon_size dimension.
    val horizontalPadding = dimensionResource(id = ResourceIds.DimenIds.title_horizontal_padding)
    val verticalPadding = dimensionResource(id = ResourceIds.DimenIds.item_icon_size)
    // The theme's isLight flag is read here to choose the tint of the icon's circular backing
    // further down.
    val lightTheme = MaterialTheme.colors.isLight
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = backgroundColor,
        contentColor = MaterialTheme.colors.onSurface
    ) {
        // Padding is applied before wrapContentSize and clickable, so only the content area is
        // tappable. indication = null suppresses the ripple, and enabled = enableClick switches
        // the tap target off entirely.
        Row(
            modifier = Modifier
                .padding(
                    start = horizontalPadding,
                    top = verticalPadding,
                    end = horizontalPadding,
                    bottom = verticalPadding,
                )
                .wrapContentSize(Alignment.CenterStart)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = enableClick,
                    onClick = {
                        if (onTitleClick != null && debouncer != null) {
                            // The click is forwarded only when both onTitleClick and debouncer are
                            // non-null; if either is missing, a tap does nothing even when
                            // enableClick is true.
                            debouncer.onClick(doClick = onTitleClick)
                        }
                    }
                )
                .semantics {
                    // The Button role is set whatever the values of enableClick and onTitleClick
                    // are.
                    role = Role.Button
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (icon != null) {
                // A fixed 32dp box stacks the circle backing and the icon, centring the icon
                // inside it.
                Box(
                    modifier = Modifier
                        .width(32.dp)
                        .height(32.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // SrcIn keeps the drawable's alpha and replaces its colour, so the circle is
                    // drawn in the background colour on light themes and in Grey80 on dark themes.
                    Image(
                        painter = painterResource(id = AppResources.DrawableIds.circle_bg),
                        contentDescription = "",
                        modifier = Modifier.matchParentSize(),
                        colorFilter = ColorFilter.tint(
                            if (lightTheme) MaterialTheme.colors.background else Grey80,
                            blendMode = BlendMode.SrcIn
                        )
                    )
                    Icon(
                        painter = painterResource(id = icon),
                        contentDescription = null,
                        modifier = Modifier.size(dimensionResource(id = ResourceIds.DimenIds.icon_size)),
                    )
                }
                // The spacer is only added with an icon, so a title without one starts right at
                // the horizontal padding.
                Spacer(Modifier.width(dimensionResource(id = ResourceIds.DimenIds.image_spacing)))
            }
            Text(
                text = titleString,
                style = MaterialTheme.extraTypography.h6SemiBold
            )
        }
    }

}
