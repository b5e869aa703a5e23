/*
 * Draws a full-width tappable row with an optional leading link icon, a heading of up to two
 * lines, an optional trailing icon and an indented divider underneath. A tap is handed to the
 * given debouncer, which decides when the caller's onClick runs. The same backgroundColor fills
 * both the outer column and the clickable Surface, so the row and the divider strip match.
 */
package sg.zentanix.sgnotify.fragment

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.spacing
import sg.zentanix.sgnotify.R

/**
 * The opt-in is needed because the Material Surface overload that takes onClick is marked
 * experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CtaActionItem(
    debouncer: DebouncedClickCallback,
    hyperlink: Boolean = false,
    heading: String?,
    backgroundColor: Color = MaterialTheme.colors.surface,
    textStyle: TextStyle = MaterialTheme.typography.subtitle1,
    contentColor: Color = MaterialTheme.colors.onSurface,
    showIcon: Boolean = true,
    @DrawableRes iconId: Int = R.drawable.ndi_chevron_right_black_24dp,
    onClick: () -> Unit
) {
    // The background sits on this outer column so it also covers the divider strip, which lies
    // outside the Surface.
    Column(
        modifier = Modifier
            .background(backgroundColor)
            .fillMaxWidth()
    ) {
        // onClick is not called directly but wrapped in debouncer.onClick.
        Surface(
            onClick = { debouncer.onClick { onClick() } },
            color = backgroundColor,
            contentColor = contentColor
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(
                    horizontal = MaterialTheme.spacing.spacing07,
                    vertical = MaterialTheme.spacing.spacing05,
                ),
            ) {
                if (hyperlink) {
                    Icon(
                        painter = painterResource(id = R.drawable.ndi_hyperlink_outline_24dp),
                        contentDescription = null,
                        modifier = Modifier.size(MaterialTheme.spacing.spacing06),
                    )
                    Spacer(modifier = Modifier.width(MaterialTheme.spacing.spacing04))
                }

                // Weight 1f gives the heading column all leftover width, which keeps the trailing
                // icon at the end even when no heading is drawn.
                Column(
                    modifier = Modifier
                        .weight(1f)
                ) {
                    // A null, empty or whitespace-only heading draws no text, but the weighted
                    // column still keeps the layout in place.
                    if (!heading.isNullOrBlank()) {
                        Text(
                            text = heading,
                            modifier = Modifier.fillMaxWidth(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = textStyle,
                        )
                    }
                }
                // The trailing icon takes its size from a dimension resource, while the link icon
                // uses a spacing token.
                if (showIcon) {
                    Icon(
                        painter = painterResource(id = iconId),
                        contentDescription = null,
                        modifier = Modifier.size(dimensionResource(id = R.dimen.inbox_cta_icon_size))
                    )
                }
            }
        }
        // The start indent uses spacing07, the same as the row's horizontal padding, so the line
        // begins where the content does.
        Divider(
            color = MaterialTheme.extraColors.divider,
            startIndent = MaterialTheme.spacing.spacing07
        )
    }
}
