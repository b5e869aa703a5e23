/*
 * Builds the notification settings list from composables that must run inside a LazyColumn item,
 * because each is an extension on LazyItemScope: a title and description header, one row per
 * notification category, and an illustrated empty state with a button to turn notifications on.
 * Each row reads its category, always-on flag and push flag from an optional
 * NotificationSettingsItem and falls back to defaults when that item is null. Row taps and switch
 * changes go through a shared DebouncedClickCallback before they reach the caller's callbacks. The
 * two previews wrap sample content in SpmCdiTheme and a LazyColumn item, which is the setup the
 * real callers need.
 */
package sg.zentanix.sgnotify.fragment

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.core.ui.components.PrimaryButton
import sg.zentanix.core.ui.components.TextWithHighlightedTerm
import sg.zentanix.core.ui.components.UniversalImage
import sg.zentanix.core.ui.theme.SpmCdiTheme
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.extraTypography
import sg.zentanix.core.ui.theme.radius
import sg.zentanix.sgnotify.R
import sg.zentanix.sgnotify.model.NotificationSettingsItem

/**
 * Shows the screen title and its description, both at the same horizontal inset as the rows below,
 * with large vertical gaps above and below.
 */
@Composable
fun LazyItemScope.NotificationSettingsHeader() {
    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_vertical_large)))
    Text(
        text = stringResource(R.string.notification_settings_title),
        modifier = Modifier.padding(
            horizontal = dimensionResource(R.dimen.padding_horizontal_xxxlarge),
            vertical = 0.dp
        ),
        color = MaterialTheme.colors.onBackground,
        style = MaterialTheme.typography.h2
    )
    Text(
        text = stringResource(R.string.notification_settings_desc),
        modifier = Modifier.padding(
            horizontal = dimensionResource(R.dimen.padding_horizontal_xxxlarge),
            vertical = 0.dp
        ),
        color = MaterialTheme.extraColors.secondaryOnBackground,
        style = MaterialTheme.typography.body1
    )
    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_vertical_large)))
}

/**
 * Passes always_on = true, so this preview shows the always-on label and the example strip, not
 * the switch or the warning.
 */
@Preview
@Composable
fun NotificationSettingsItemPreview() {
    SpmCdiTheme {
        LazyColumn {
            item {
                NotificationSettingsUiItem(
                    title = "MyTrace Status Alerts",
                    desc = "Find out if you have interacted with a confirmed case",
                    example = "You were exposed to a confirmed case at Jurong East MRT Station at 8.15pm on 8 October 2021.",
                    exampleAccessibilityText = "You were exposed to a confirmed case at Jurong East MRT Station at 8.15pm on 8 October 2021.",
                    warning = "Oh! You are not subscribed to any alerts",
                    debouncer = DebouncedClickCallback(),
                    onClick = { _, _ -> },
                    onChecked = {},
                    item = NotificationSettingsItem(
                        always_on = true,
                        category = "Test",
                        enable_push = true,
                    )
                )
            }
        }
    }
}

/**
 * Draws one category row with a title and description, a trailing always-on label or switch, and a
 * rounded strip under them. The strip shows either the example message or the warning. The caller
 * decides whether the state changes: the row only reports taps through onClick and onChecked.
 */
@Composable
fun LazyItemScope.NotificationSettingsUiItem(
    title: String,
    desc: String,
    example: String,
    exampleAccessibilityText: String,
    warning: String = "",
    item: NotificationSettingsItem?,
    showDivider: Boolean = false,
    debouncer: DebouncedClickCallback,
    onChecked: (Boolean) -> Unit,
    onClick: (String, Boolean) -> Unit
) {
    // With a null item the row gets an empty category, is not always-on and has push enabled, so
    // it shows an active switch and the example strip.
    val category = item?.category ?: ""
    val always_on = item?.always_on ?: false
    val enable_push = item?.enable_push ?: true
    if (showDivider) {
        // startIndent lines the divider up with the row's text, and the surface background fills
        // the indented gap.
        Divider(
            modifier = Modifier
                .background(color = MaterialTheme.colors.surface),
            color = MaterialTheme.extraColors.divider,
            startIndent = dimensionResource(R.dimen.padding_horizontal_xxxlarge)
        )
    }

    // clickable comes first, so the tap area covers the background and both paddings. The two
    // padding calls add up: a horizontal inset, then a large top gap and a medium bottom gap. Taps
    // are disabled for always-on rows. An enabled tap reports the category with the push flag it
    // currently shows.
    Column(
        modifier = Modifier
            .clickable(
                enabled = !always_on,
                onClick = {
                    debouncer.onClick(doClick = {
                        onClick(category, enable_push)
                    })
                }
            )
            .background(color = MaterialTheme.colors.surface)
            .padding(
                horizontal = dimensionResource(R.dimen.padding_horizontal_xxxlarge),
                vertical = 0.dp
            )
            .padding(
                start = 0.dp,
                top = dimensionResource(R.dimen.padding_vertical_large),
                end = 0.dp,
                bottom = dimensionResource(R.dimen.padding_vertical_medium)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column all the width the trailing control doesn't need, so
            // long titles wrap instead of pushing the control off the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    color = MaterialTheme.colors.onSurface,
                    style = MaterialTheme.typography.subtitle2
                )
                Text(
                    text = desc,
                    color = MaterialTheme.extraColors.secondaryOnBackground,
                    style = MaterialTheme.extraTypography.labelBase
                )
            }
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.padding_vertical_large)))
            // The always-on label has weight 0.4 against the text column's 1. Space is split
            // 1:0.4, so the label gets about 29% and the text about 71%. The switch has no weight
            // and keeps its own size.
            if (always_on) {
                Text(
                    text = stringResource(R.string.notification_settings_always_on),
                    modifier = Modifier.weight(0.4f),
                    color = MaterialTheme.colors.onSurface,
                    style = MaterialTheme.typography.button,
                    textAlign = TextAlign.End
                )
            } else {
                // The switch is controlled by enable_push, so it only moves when the caller
                // recomposes with an updated item. onChecked gets the new value, then onClick gets
                // the value captured at composition. Example: while push is on, flipping the
                // switch calls onChecked(false) and then onClick(category, true). Both calls go
                // through the debouncer as a single action.
                Switch(
                    checked = enable_push,
                    onCheckedChange = {
                        debouncer.onClick(doClick = {
                            onChecked(it)
                            onClick(category, enable_push)
                        })
                    },
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = MaterialTheme.colors.primary,
                        uncheckedThumbColor = MaterialTheme.extraColors.surfaceOnSurface
                    )
                )
            }
        }
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_vertical_medium)))
        // clip comes before background so the fill takes the rounded corners. padding comes after
        // background so the inset stays inside the coloured area.
        Row(
            modifier = Modifier
                .clip(
                    shape = RoundedCornerShape(
                        size = MaterialTheme.radius.small
                    )
                )
                .background(color = MaterialTheme.extraColors.surfaceOnSurface)
                .padding(
                    horizontal = dimensionResource(R.dimen.padding_horizontal_large),
                    vertical = dimensionResource(R.dimen.padding_vertical_small)
                )
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Muted bell when push is switched off, otherwise the app icon
            if (!always_on && !enable_push) {
                // This condition matches the one on the text below, so the muted icon and the
                // warning always appear together. An always-on row shows the example even when
                // enable_push is false.
                Icon(
                    painter = painterResource(id = R.drawable.ic_bell_off),
                    modifier = Modifier.size(20.dp),
                    contentDescription = null,
                    tint = MaterialTheme.extraColors.secondaryOnSurface
                )
            } else {
                UniversalImage(
                    image = R.drawable.ic_singpass,
                    modifier = Modifier.size(20.dp),
                    contentDescription = ""
                )
            }
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.padding_horizontal_large)))
            // The highlight colour equals the text colour, so only the bold weight sets the
            // highlighted term apart. With the default empty warning, this strip shows just the
            // muted icon.
            if (!always_on && !enable_push) {
                TextWithHighlightedTerm(
                    text = warning,
                    textColor = MaterialTheme.extraColors.secondaryOnSurface,
                    highlightColor = MaterialTheme.extraColors.secondaryOnSurface,
                    highlightFontWeight = FontWeight.Bold,
                    style = MaterialTheme.extraTypography.labelBase,
                    highlightTerm = stringResource(R.string.notification_settings_warning_highlight)
                )
            } else {
                // The semantics modifier gives screen readers exampleAccessibilityText in place of
                // the visible example text.
                Text(
                    text = example,
                    modifier = Modifier.semantics { contentDescription = exampleAccessibilityText },
                    color = MaterialTheme.colors.onSurface,
                    style = MaterialTheme.extraTypography.labelBase,
                )
            }
        }
    }
}

/**
 * Renders the notifications-off state with a new debouncer and a button callback that does
 * nothing.
 */
@Preview
@Composable
fun NotificationsOffBannerPreview() {
    SpmCdiTheme {
        LazyColumn {
            item {
                NotificationsOffScreen(
                    debouncer = DebouncedClickCallback(),
                    onButtonClick = { },
                )
            }
        }
    }
}

/**
 * Centred empty state for when notifications are off: an illustration, a title, a description and
 * a button. It passes debouncer and onButtonClick to PrimaryButton unchanged.
 */
@Composable
fun LazyItemScope.NotificationsOffScreen(
    debouncer: DebouncedClickCallback,
    onButtonClick: () -> Unit
) {
    // fillMaxWidth lets CenterHorizontally centre the children across the whole item width, and
    // the surface background covers that full width.
    Column(
        modifier = Modifier
            .background(color = MaterialTheme.colors.surface)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_vertical_xxlarge)))
        // The illustration has a fixed 112 by 112 dp size, independent of the dimension resources
        // used for spacing.
        UniversalImage(
            image = R.drawable.illust_sleeping_cat,
            modifier = Modifier
                .width(112.dp)
                .height(112.dp),
            contentDescription = ""
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_vertical_small)))
        // Centred text alignment is needed as well as the column's centring, because a title that
        // wraps would otherwise start each line at the left edge.
        Text(
            text = stringResource(R.string.notification_settings_turned_off_title),
            modifier = Modifier.padding(
                horizontal = dimensionResource(R.dimen.padding_horizontal_xxxlarge),
                vertical = 0.dp
            ),
            color = MaterialTheme.colors.onBackground,
            textAlign = TextAlign.Center,
            style = MaterialTheme.extraTypography.h6SemiBold
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_vertical_small)))
        Text(
            text = stringResource(R.string.notification_settings_turned_off_desc),
            modifier = Modifier.padding(
                horizontal = dimensionResource(R.dimen.padding_horizontal_xxxlarge),
                vertical = 0.dp
            ),
            color = MaterialTheme.extraColors.secondaryOnBackground,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body2
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_horizontal_xxxlarge)))
        // PrimaryButton gets the same debouncer the caller passes in, so the caller decides which
        // other clicks share its timing.
        PrimaryButton(
            buttonText = stringResource(R.string.notification_settings_turn_on),
            debouncer = debouncer,
            onClick = onButtonClick,
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_vertical_xxlarge)))
    }
}
