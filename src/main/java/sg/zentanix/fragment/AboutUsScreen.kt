/*
 * Draws the About screen as one vertically scrolling column: a title, then two surface-coloured
 * blocks, one holding the description, feedback link, optional serial number and an image, the
 * other holding the legal links, version text and a tinted logo. Every action is a lambda passed
 * in by the caller, and the screen keeps no state of its own beyond remembered scroll and
 * interaction sources. Terms and privacy taps go through debouncer.onClick, the feedback link is
 * handed to TextFromHtml together with the debouncer, and the title, serial number and version
 * react only to long presses, which invoke their callbacks directly.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.core.ui.components.TextFromHtml
import sg.zentanix.core.ui.components.UniversalImage
import sg.zentanix.core.ui.theme.spacing
import o.AppResources
import resources.ResourceIds

/**
 * Only the top edge of contentPadding is read, and a blank ffid hides the whole serial-number
 * section, so callers that pass an empty id get a shorter first block.
 */
@Composable
internal fun AboutUsScreen(
    contentPadding: PaddingValues,
    debouncer: DebouncedClickCallback,
    ffid: String,
    onTitleLongClick: () -> Unit,
    onFeedbackClick: () -> Unit,
    onSerialNumberLongClick: () -> Unit,
    onTermsOfUseClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    onVersionLongClick: () -> Unit,
) {
    // verticalScroll comes before padding, so the top inset sits inside the scrolled content and
    // scrolls away with it instead of staying fixed above it.
    Column(
        Modifier
            .background(MaterialTheme.colors.background)
            .verticalScroll(rememberScrollState())
            .padding(top = contentPadding.calculateTopPadding())
    ) {
        Spacer(Modifier.height(MaterialTheme.spacing.spacing07))
        // The interaction source is remembered so the same instance survives recomposition. With
        // indication = null and an empty onClick, a tap does nothing and shows no ripple, and only
        // a long press reaches onTitleLongClick.
        val titleInteractionSource = remember { MutableInteractionSource() }
        Text(
            text = stringResource(AppResources.string.about_us_title),
            modifier = Modifier
                .padding(horizontal = MaterialTheme.spacing.spacing07)
                .combinedClickable(
                    interactionSource = titleInteractionSource,
                    indication = null,
                    onClick = {},
                    onLongClick = onTitleLongClick
                ),
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.h2
        )
        Spacer(Modifier.height(MaterialTheme.spacing.spacing08))
        Column(
            Modifier
                .background(MaterialTheme.colors.surface)
                .padding(horizontal = MaterialTheme.spacing.spacing07)
                .fillMaxWidth()
        ) {
            Spacer(Modifier.height(MaterialTheme.spacing.spacing07))
            Text(
                text = stringResource(AppResources.string.about_us_description),
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.body1
            )
            Spacer(Modifier.height(MaterialTheme.spacing.spacing06))
            // The feedback string is parsed as HTML, and a click on its hyperlink calls
            // onFeedbackClick through the hyperlinkClick parameter, with the shared debouncer
            // passed along too.
            TextFromHtml(
                textColor = MaterialTheme.colors.onSurface,
                text = stringResource(AppResources.string.about_us_feedback),
                style = MaterialTheme.typography.body1,
                debouncer = debouncer,
                hyperlinkClick = { onFeedbackClick() }
            )
            // The serial number is only shown when an ffid is available
            if (ffid.isNotBlank()) {
                Spacer(Modifier.height(MaterialTheme.spacing.spacing07))
                // The accessibility description is a separate string resource formatted with the
                // same ffid, so screen readers get it instead of the visible HTML text.
                val contentDesc = stringResource(ResourceIds.string.serial_number_content_description, ffid)
                val htmlString = stringResource(AppResources.string.about_us_serial_number, ffid)
                // Because this remember sits inside the if, its slot exists only while ffid is not
                // blank. If ffid turns blank and back again, a new interaction source is created.
                val serialNumberInteractionSource = remember { MutableInteractionSource() }
                // semantics is applied with mergeDescendants = false, so it only sets this node's
                // description and does not fold child semantics into it. The long press calls
                // onSerialNumberLongClick without going through the debouncer.
                TextFromHtml(
                    textColor = MaterialTheme.colors.onSurface,
                    modifier = Modifier
                        .semantics(mergeDescendants = false) {
                            contentDescription = contentDesc
                        }
                        .combinedClickable(
                            interactionSource = serialNumberInteractionSource,
                            indication = null,
                            onClick = {},
                            onLongClick = onSerialNumberLongClick
                        ),
                    text = htmlString,
                    style = MaterialTheme.typography.body1,
                    debouncer = debouncer,
                )
            }
            Spacer(Modifier.height(MaterialTheme.spacing.spacing07))
            // ContentScale.None draws the drawable at its intrinsic size with no scaling, even if
            // that is wider than the padded block.
            UniversalImage(
                AppResources.drawable.about_us_image,
                Modifier,
                imageContentScale = ContentScale.None,
                contentDescription = ""
            )
            Spacer(Modifier.height(MaterialTheme.spacing.spacing05))
        }
        Spacer(Modifier.height(MaterialTheme.spacing.spacing03))
        Column(
            Modifier
                .background(MaterialTheme.colors.surface)
                .padding(horizontal = MaterialTheme.spacing.spacing07)
                .fillMaxWidth()
        ) {
            Spacer(Modifier.height(MaterialTheme.spacing.spacing07))
            // The left column and the version text both take weight(1f), so after the fixed spacer
            // each gets half of the remaining width. For example, with 300dp of width and a 20dp
            // spacer, each side gets 140dp.
            Row(
                Modifier.fillMaxWidth(),
                Arrangement.SpaceBetween,
                Alignment.Top,
            ) {
                Column(
                    Modifier.weight(1f)
                ) {
                    val termsOfUseInteractionSource = remember { MutableInteractionSource() }
                    Text(
                        text = stringResource(AppResources.string.about_us_terms_of_use),
                        modifier = Modifier.clickable(
                            interactionSource = termsOfUseInteractionSource,
                            indication = null,
                        ) {
                            // The tap is wrapped in debouncer.onClick rather than calling
                            // onTermsOfUseClick directly. The privacy link below follows the same
                            // pattern.
                            debouncer.onClick { onTermsOfUseClick() }
                        },
                        color = MaterialTheme.colors.secondary,
                        style = MaterialTheme.typography.body2.copy(
                            textDecoration = TextDecoration.Underline
                        )
                    )
                    Spacer(Modifier.height(MaterialTheme.spacing.spacing07))
                    val privacyInteractionSource = remember { MutableInteractionSource() }
                    Text(
                        text = stringResource(AppResources.string.about_us_privacy),
                        modifier = Modifier.clickable(
                            interactionSource = privacyInteractionSource,
                            indication = null,
                        ) {
                            debouncer.onClick { onPrivacyClick() }
                        },
                        color = MaterialTheme.colors.secondary,
                        style = MaterialTheme.typography.body2.copy(
                            textDecoration = TextDecoration.Underline
                        )
                    )
                }
                Spacer(Modifier.width(MaterialTheme.spacing.spacing05))
                val versionInteractionSource = remember { MutableInteractionSource() }
                // The version string is formatted from a resource with two arguments. Like the
                // title, it reacts only to a long press, and TextAlign.End pushes it against the
                // right edge of its half of the row.
                Text(
                    text = stringResource(AppResources.string.about_us_version, "21.0.0", 159),
                    modifier = Modifier
                        .weight(1f)
                        .combinedClickable(
                            interactionSource = versionInteractionSource,
                            indication = null,
                            onClick = {},
                            onLongClick = onVersionLongClick
                        ),
                    color = MaterialTheme.colors.onSurface,
                    style = MaterialTheme.typography.body2,
                    textAlign = TextAlign.End
                )
            }
            Spacer(Modifier.height(MaterialTheme.spacing.spacing07))
            // The logo is drawn unscaled and aligned to CenterStart. Its colours are replaced by a
            // tint read from a colour resource, so the logo follows that resource rather than its
            // own artwork colours.
            UniversalImage(
                AppResources.drawable.about_us_logo,
                Modifier,
                imageContentScale = ContentScale.None,
                imageAlignment = Alignment.CenterStart,
                contentDescription = "",
                colorFilter = ColorFilter.tint(colorResource(ResourceIds.color.about_us_logo_tint))
            )
            Spacer(Modifier.height(MaterialTheme.spacing.spacing07))
        }
        // The scroll content ends with a fixed spacing11 gap. The bottom part of contentPadding is
        // never applied, so any bottom bar overlap is handled only by this spacer.
        Spacer(Modifier.height(MaterialTheme.spacing.spacing11))
    }
}
