/*
 * Builds the digital identity details screen as rows of a lazy list. The extension on
 * LazyListScope adds four items in a fixed order. The header composable shows a title and a
 * description. The summary composable draws a rounded surface card with a label, a title and a
 * divider, then either one CertDetailItem per detail or a progress indicator. It also holds each
 * row's mask flag in remembered state; CertDetailItem only reads that flag and reports icon taps,
 * which go through the shared debouncer before the flag is flipped.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.extraTypography
import sg.zentanix.core.ui.theme.radius
import sg.zentanix.core.ui.theme.spacing
import sg.zentanix.model.NdiCertDetailItem
import o.AppResources
import resources.ResourceIds

/**
 * The screen's list: the header, the summary card with the details that the fragment's view model
 * has loaded (a progress indicator until they are there), the section title and the row to the
 * authentication certificate's details.
 */
internal fun LazyListScope.digitalIdentityItems(fragment: NDIDigitalIdentityDetailsFragment) {
    // Each item lambda runs with LazyItemScope as its receiver, so `this` hands that scope on; the
    // order of these four calls is the order of the rows on screen.
    item { DigitalIdentityHeaderItemLambda(this) }
    // IdentitySummaryItem is called with the fragment first, and its result is then invoked with
    // the item scope, so both steps run again whenever this item recomposes.
    item { IdentitySummaryItem(fragment)(this) }
    item { DigitalIdentityTitleItemLambda(this) }
    item { AuthCertItem(fragment)(this) }
}

@Composable
internal fun LazyItemScope.NdiDigitalIdentityDetailsHeader() {
    // Vertical rhythm of the header: spacing05 above the title, spacing03 between title and
    // description, spacing07 below; both texts are inset by spacing07 on each side.
    Spacer(modifier = Modifier.height(MaterialTheme.spacing.spacing05))
    Text(
        text = stringResource(AppResources.StringIds.digitalIdentityDetailsTitle),
        modifier = Modifier.padding(horizontal = MaterialTheme.spacing.spacing07),
        style = MaterialTheme.typography.h2,
        color = MaterialTheme.colors.onBackground,
    )
    Spacer(modifier = Modifier.height(MaterialTheme.spacing.spacing03))
    Text(
        text = stringResource(AppResources.StringIds.digitalIdentityDetailsDescription),
        modifier = Modifier.padding(horizontal = MaterialTheme.spacing.spacing07),
        style = MaterialTheme.typography.body1,
        color = MaterialTheme.extraColors.secondaryOnBackground,
    )
    Spacer(modifier = Modifier.height(MaterialTheme.spacing.spacing07))
}

@Composable
internal fun LazyItemScope.NdiDigitalIdentityDetailsSummary(
    digitalIdentityState: Pair<Boolean, List<NdiCertDetailItem>?>?,
    debouncer: DebouncedClickCallback,
) {
    Column(
        modifier = Modifier
            .padding(horizontal = MaterialTheme.spacing.spacing07)
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colors.surface,
                shape = RoundedCornerShape(MaterialTheme.radius.medium)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.spacing05))
        Text(
            text = stringResource(AppResources.StringIds.digitalIdentitySummaryLabel),
            modifier = Modifier.padding(horizontal = MaterialTheme.spacing.spacing07),
            style = MaterialTheme.extraTypography.labelBase,
            color = MaterialTheme.extraColors.secondaryOnSurface,
        )
        Text(
            text = stringResource(AppResources.StringIds.digitalIdentitySummaryTitle),
            modifier = Modifier.padding(horizontal = MaterialTheme.spacing.spacing07),
            style = MaterialTheme.typography.h6,
            color = MaterialTheme.colors.onSurface,
        )
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.spacing03))
        Divider(
            color = MaterialTheme.extraColors.divider,
            startIndent = MaterialTheme.spacing.spacing07,
        )
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.spacing05))
        // Items are shown once loaded; otherwise a progress indicator is displayed
        if (digitalIdentityState?.first == true && digitalIdentityState.second != null) {
            digitalIdentityState.second?.forEachIndexed { index, item ->
                val isMaskedState = remember(item) { mutableStateOf(item.isMasked) }
                CertDetailItem(
                    key = item.key,
                    value = item.value,
                    maskable = item.maskable,
                    maskValue = item.maskValue,
                    isMasked = isMaskedState.value,
                    debouncer = debouncer,
                    onIconClick = {
                        isMaskedState.value = !isMaskedState.value
                    }
                )
                // Spacing goes only between rows. With three details the indices run 0 to 2 and
                // lastIndex is 2, so only rows 0 and 1 get a spacer after them.
                if (index != digitalIdentityState.second!!.lastIndex) {
                    Spacer(modifier = Modifier.height(MaterialTheme.spacing.spacing05))
                }
            }
        } else {
            // The indicator overrides the column's Start alignment, so it is the only centred
            // child of the card.
            CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
        }
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.spacing06))
    }
}

/**
 * Takes isMasked as a parameter and reports taps through onIconClick, so the caller owns the mask
 * state. The ColumnScope receiver lets it place the label, the spacer and the value row straight
 * into the caller's column.
 */
@Composable
fun ColumnScope.CertDetailItem(
    key: String,
    value: String,
    maskable: Boolean,
    maskValue: String?,
    isMasked: Boolean,
    debouncer: DebouncedClickCallback,
    onIconClick: () -> Unit,
) {
    Text(
        text = key,
        modifier = Modifier.padding(horizontal = MaterialTheme.spacing.spacing07),
        style = MaterialTheme.extraTypography.labelBase,
        color = MaterialTheme.extraColors.secondaryOnSurface,
    )
    Spacer(modifier = Modifier.height(MaterialTheme.spacing.spacing02))
    // The value text has weight 1 with fill = false. It takes no more width than it needs, so the
    // icon sits right after it. A long value is limited to the width left over and wraps, so the
    // icon stays in view.
    Row(
        modifier = Modifier.padding(horizontal = MaterialTheme.spacing.spacing07),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The masked value is shown only when masking is on and a masked value exists
        Text(
            text = if (isMasked && !maskValue.isNullOrEmpty())
                maskValue else value,
            modifier = Modifier.weight(weight = 1f, fill = false),
            style = MaterialTheme.typography.h6,
            color = MaterialTheme.colors.onSurface,
        )
        // The icon depends on maskable alone. With maskable true, isMasked true and a null or
        // empty maskValue, the plain value is shown next to the masked icon.
        if (maskable) {
            Spacer(modifier = Modifier.width(MaterialTheme.spacing.spacing03))
            // The painter and the content description both depend on the same isMasked flag, so
            // the picture and its spoken label change together.
            Icon(
                painter = painterResource(
                    if (isMasked) {
                        ResourceIds.ColorIds.maskedIcon
                    } else {
                        ResourceIds.ColorIds.unmaskedIcon
                    }
                ),
                contentDescription = stringResource(
                    if (isMasked) {
                        ResourceIds.MessageIds.maskedIconDescription
                    } else {
                        ResourceIds.MessageIds.unmaskedIconDescription
                    }
                ),
                tint = MaterialTheme.colors.onSurface,
                modifier = Modifier
                    .clickable(
                        interactionSource = remember {
                            // Remembered so that the same interaction source, and with it the
                            // ripple state, survives recomposition.
                            MutableInteractionSource()
                        },
                        indication = ripple(bounded = false),
                        onClick = {
                            debouncer.onClick {
                                // The tap is passed to debouncer.onClick. Whether and when
                                // onIconClick runs, and so whether the mask flips, is up to that
                                // callback.
                                onIconClick()
                            }
                        }
                    )
                    .size(24.dp),
            )
        }
    }
}
