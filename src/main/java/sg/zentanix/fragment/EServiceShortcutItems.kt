/*
 * Two composables draw rows for an e-service shortcut list: a loaded row with a logo, a name, an
 * optional new-favourite label and a checkbox, and a shimmering placeholder row. The placeholder
 * uses the same outer padding, spacers and indented divider as the loaded row, so loading rows and
 * real rows line up. The loaded row passes its item to the caller's callbacks on a row tap or a
 * checkbox toggle, and sends both through the optional debouncer when one is given. No state is
 * kept apart from a remembered interaction source.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import kotlin.text.isNullOrBlank
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.core.ui.components.UniversalImage
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import sg.zentanix.core.ui.theme.Color
import sg.zentanix.core.ui.theme.ExtraShapes
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.extraTypography
import sg.zentanix.core.ui.theme.spacing
import sg.zentanix.model.EserviceItem
import o.AppResources

/**
 * isNewFavourite sets both the checkbox state and whether the label appears. enabled only changes
 * the row's alpha and ripple; the clickable and the checkbox still call their callbacks when it is
 * false.
 */
@Composable
fun EServiceShortcutItem(
    eServiceItem: EserviceItem,
    isNewFavourite: Boolean,
    enabled: Boolean,
    debouncer: DebouncedClickCallback? = null,
    onCheckBoxClicked: (eServiceItem: EserviceItem) -> Unit,
    onClick: (eServiceItem: EserviceItem) -> Unit
) {
    // The alpha sits on the outer column, so a disabled row dims everything, including the
    // divider, to 60 percent opacity.
    Column(
        modifier = Modifier
            .background(MaterialTheme.colors.surface)
            .alpha(if (enabled) 1f else 0.6f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .clickable(
                    remember { MutableInteractionSource() },
                    if (enabled) LocalIndication.current else null,
                    onClick = {
                        debouncer?.onClick {
                            onClick(eServiceItem)
                        } ?: onClick.invoke(eServiceItem)
                    }
                )
                .padding(
                    horizontal = MaterialTheme.spacing.spacing07,
                    vertical = MaterialTheme.spacing.spacing05
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null logoUrl falls back to the bundled placeholder drawable. A blank but non-null
            // URL is still passed on as the image.
            val logoSource = eServiceItem.logoUrl ?: R.drawable.eservice_logo_placeholder
            UniversalImage(
                image = logoSource,
                modifier = Modifier
                    .size(48.dp)
                    .background(MaterialTheme.extraColors.onOverlay, ExtraShapes.shapes.squircle),
                imagePadding = PaddingValues(all = MaterialTheme.spacing.spacing03),
                contentDescription = "",
                cacheKey = if (!eServiceItem.logoUrl.isNullOrBlank()) eServiceItem.logoCacheKey else null
            )
            Spacer(modifier = Modifier.width(MaterialTheme.spacing.spacing05))
            // weight(1f) gives the text column all the width the logo, spacers and checkbox leave
            // over, which keeps the checkbox at the row's end.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = eServiceItem.eServiceName,
                    modifier = Modifier.semantics {
                        // Screen readers get the item's own contentDescription when it has one and
                        // otherwise read the displayed name.
                        contentDescription =
                            eServiceItem.contentDescription ?: eServiceItem.eServiceName
                    },
                    color = MaterialTheme.colors.onSurface,
                    style = MaterialTheme.typography.subtitle1
                )
                if (isNewFavourite) {
                    Text(
                        text = stringResource(AppResources.string.new_favourite_label),
                        color = MaterialTheme.extraColors.secondaryOnSurface,
                        style = MaterialTheme.extraTypography.labelBase
                    )
                }
            }
            Spacer(modifier = Modifier.width(MaterialTheme.spacing.spacing05))
            // The value passed to onCheckedChange is ignored. The box changes only when the caller
            // flips isNewFavourite, and the same debouncer path as the row tap decides whether
            // onCheckBoxClicked runs.
            Checkbox(
                checked = isNewFavourite,
                onCheckedChange = {
                    debouncer?.onClick {
                        onCheckBoxClicked(eServiceItem)
                    } ?: onCheckBoxClicked.invoke(eServiceItem)
                },
                modifier = Modifier
                    .size(MaterialTheme.spacing.spacing03)
                    .padding(end = MaterialTheme.spacing.spacing03),
                colors = CheckboxDefaults.colors(
                    checkedColor = MaterialTheme.extraColors.success,
                    checkmarkColor = Color.BrandWhite
                )
            )
        }
        // startIndent equals the row's horizontal padding, so the divider starts where the row
        // content starts.
        Divider(
            color = MaterialTheme.extraColors.divider,
            startIndent = MaterialTheme.spacing.spacing07
        )
    }
}

/**
 * Takes no parameters and keeps no state; every placeholder is drawn with visible = true, so this
 * row always shimmers.
 */
@Composable
fun EServiceShimmerItem() {
    // One highlight object is shared by all three placeholders so they shimmer with the same
    // highlight colour.
    val highlight = PlaceholderHighlight.shimmer(MaterialTheme.extraColors.shimmerHighlight)
    Column(
        modifier = Modifier.background(MaterialTheme.colors.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .padding(
                    horizontal = MaterialTheme.spacing.spacing07,
                    vertical = MaterialTheme.spacing.spacing05
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 52 dp box holds the logo placeholder. matchParentSize makes the image fill it,
            // and the SrcIn tint paints the drawable's pixels in the surface colour under the
            // shimmer.
            Box(modifier = Modifier.width(52.dp).height(52.dp), contentAlignment = Alignment.Center) {
                Image(
                    painter = painterResource(AppResources.drawable.eservice_placeholder),
                    contentDescription = "",
                    modifier = Modifier
                        .matchParentSize()
                        .placeholder(
                            visible = true,
                            color = MaterialTheme.extraColors.shimmerBackground,
                            shape = ExtraShapes.shapes.squircle,
                            highlight = highlight
                        ),
                    colorFilter = ColorFilter.tint(MaterialTheme.colors.surface, BlendMode.SrcIn)
                )
            }
            Spacer(modifier = Modifier.width(MaterialTheme.spacing.spacing05))
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The two bars stand in for text lines: the first is 70 by 10 dp, and the second
                // spans the column width at spacing05 high.
                Box(
                    modifier = Modifier
                        .width(70.dp)
                        .height(10.dp)
                        .placeholder(
                            visible = true,
                            color = MaterialTheme.extraColors.shimmerBackground,
                            shape = MaterialTheme.shapes.small,
                            highlight = highlight
                        )
                )
                Spacer(modifier = Modifier.height(MaterialTheme.spacing.spacing03))
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(MaterialTheme.spacing.spacing05)
                        .placeholder(
                            visible = true,
                            color = MaterialTheme.extraColors.shimmerBackground,
                            shape = MaterialTheme.shapes.small,
                            highlight = highlight
                        )
                )
            }
        }
        // Uses the same colour and indent as the loaded row's divider so the two kinds of row can
        // sit in one list.
        Divider(
            color = MaterialTheme.extraColors.divider,
            startIndent = MaterialTheme.spacing.spacing07
        )
    }
}
