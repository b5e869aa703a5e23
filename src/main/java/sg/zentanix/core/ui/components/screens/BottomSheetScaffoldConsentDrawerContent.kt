/*
 * Lays out a bottom sheet body as one column: a top spacer, a centred title that shows a shimmer
 * placeholder while loading, either a caller-supplied top block or a fixed spacer, and a rounded
 * card that fills the rest of the height with the caller's drawer content. The loading flag is
 * passed to both caller slots so they can draw their own placeholders. The card's elevation
 * depends on whether the theme is light.
 */
package sg.zentanix.core.ui.components.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.dimensionResource
import resources.ResourceIds.DimenIds
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import sg.zentanix.core.ui.theme.Elevation
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.radius

/**
 * Every field is a read-only val, so a changed loading flag or title reaches the layout only
 * through a new instance.
 */
private class BottomSheetScaffoldConsentDrawerContent(
    private val imageTopBottomSpace: Dp,
    private val loading: Boolean,
    private val shimmerPlaceholderHighlight: PlaceholderHighlight,
    private val serviceName: String,
    private val bottomSheetTopContent: (@Composable BoxScope.(Boolean) -> Unit)?,
    private val titleNameBottomSpace: Dp,
    private val bottomSheetTopSpace: Dp,
    private val drawerContent: @Composable BoxScope.(Boolean) -> Unit,
) {

    /**
     * As a ColumnScope extension, this can only be called inside a column; the inner Column fills
     * whatever size that parent allows.
     */
    @Composable
    fun ColumnScope.Content() {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.height(imageTopBottomSpace).fillMaxWidth())
            // While loading, the height is pinned to 16dp so the placeholder bar has a fixed size
            // even when serviceName is empty. Once loaded, Dp.Unspecified lets the text size
            // itself, up to four lines before ellipsis.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(id = DimenIds.horizontalPadding),
                        end = dimensionResource(id = DimenIds.horizontalPadding)
                    )
                    .height(if (loading) 16.dp else Dp.Unspecified)
                    .placeholder(
                        visible = loading,
                        color = MaterialTheme.extraColors.shimmerBackground,
                        shape = MaterialTheme.shapes.small,
                        highlight = shimmerPlaceholderHighlight
                    ),
                text = serviceName,
                color = MaterialTheme.colors.onBackground,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 4,
                style = MaterialTheme.typography.h2
            )
            Box {
                // Without a top slot, a fixed spacer from the dimension resources separates title
                // and card. With a slot, its padding supplies the gaps instead:
                // titleNameBottomSpace above and bottomSheetTopSpace below.
                if (bottomSheetTopContent == null) {
                    Spacer(
                        modifier = Modifier
                            .height(dimensionResource(id = DimenIds.topContentSpacing))
                            .fillMaxWidth()
                    )
                } else {
                    Box(
                        modifier = Modifier.padding(
                            start = dimensionResource(id = DimenIds.horizontalPadding),
                            top = titleNameBottomSpace,
                            end = dimensionResource(id = DimenIds.horizontalPadding),
                            bottom = bottomSheetTopSpace,
                        ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        bottomSheetTopContent.invoke(this, loading)
                    }
                }
            }
            val shape = RoundedCornerShape(
                topStart = MaterialTheme.radius.large,
                topEnd = MaterialTheme.radius.large
            )
            // The card gets Elevation.regular only in light themes; dark themes use
            // Elevation.none.
            val elevation = if (MaterialTheme.colors.isLight) {
                Elevation.regular
            } else {
                Elevation.none
            }
            // weight(1f) gives the card all the height left after the spacer, title and top block,
            // since it is the column's only weighted child.
            Card(
                modifier = Modifier.fillMaxWidth().weight(1f),
                shape = shape,
                elevation = elevation,
            ) {
                Box {
                    // The drawer content gets this Box as receiver and the same loading flag as
                    // the top slot.
                    drawerContent.invoke(this, loading)
                }
            }
        }
    }
}
