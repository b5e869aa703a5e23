/*
 * Lays out the top of a consent drawer for small screens: a logo framed by two equal spacers, the
 * service name as a centered heading, and then either a default-height gap or top content supplied
 * by the caller. The class keeps all its inputs as constructor values and is drawn like a
 * composable function through invoke. paddingTopFixed and paddingTop are MutableState shared with
 * the caller, and the column writes its own measured offset into paddingTopFixed. The single
 * loading flag drives the logo's loading state, the title's shimmer placeholder and the caller's
 * top content.
 */
package sg.zentanix.core.ui.components.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import o.ActionMode
import resources.ResourceIds
import sg.zentanix.core.ui.components.UniversalImage
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import sg.zentanix.core.ui.theme.Color
import sg.zentanix.core.ui.theme.ExtraShapes
import sg.zentanix.core.ui.theme.extraColors

private class SmallScreenConsentDrawerContent(
    private val paddingTopFixed: MutableState<Float>,
    private val paddingTop: MutableState<Float>,
    private val imageTopBottomSpace: Dp,
    private val baseAgencyLogoSize: Dp,
    private val logo: Any?,
    private val logoPlaceHolder: Int,
    private val logoError: Int,
    private val loading: Boolean,
    private val shimmerPlaceholderHighlight: PlaceholderHighlight,
    private val serviceName: String,
    private val bottomSheetTopContent: @Composable (BoxScope.(loading: Boolean) -> Unit)?,
    private val titleNameBottomSpace: Dp,
    private val bottomSheetTopSpace: Dp,
) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues)
    {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned {
                    // The offset is written only while the stored value is still zero, so the
                    // first layout pass that gives a non-zero result sets it and later relayouts
                    // leave it alone. A result of exactly zero is written again on each pass.
                    if (paddingTopFixed.value == 0f) {
                        // paddingTop is subtracted so the stored offset leaves out the padding the
                        // caller currently applies. For example, a column at y = 120 with
                        // paddingTop = 40 stores 80.
                        paddingTopFixed.value = it.positionInParent().y - paddingTop.value
                    }
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The same imageTopBottomSpace is used above and below the logo, so the logo sits
            // centered in its band.
            Spacer(Modifier.height(imageTopBottomSpace).fillMaxWidth())
            // When logo is null, the placeholder resource id is passed as the data, so the image
            // never gets a null source.
            UniversalImage(
                data = logo ?: logoPlaceHolder,
                modifier = Modifier
                    .size(baseAgencyLogoSize)
                    .fillMaxWidth()
                    .background(Color.brandWhite, ExtraShapes.shapes.squircle),
                contentPadding = PaddingValues(dimensionResource(id = ResourceIds.dimen.agencyLogoPadding)),
                placeHolder = logoPlaceHolder,
                error = logoError,
                loading = loading,
                backgroundOnLoading = true,
                backgroundOnFailed = true,
                states = Triple(ActionMode.DISABLED, ActionMode.DISABLED, ActionMode.READ_ONLY),
            )
            Spacer(Modifier.height(imageTopBottomSpace).fillMaxWidth())
            // While loading, the height is fixed at 16.dp so the shimmer draws a visible bar even
            // when the name is empty. After loading, Dp.Unspecified lets the name take up to four
            // lines before it is cut off with an ellipsis.
            Text(
                text = serviceName,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(id = ResourceIds.dimen.horizontalPadding),
                        end = dimensionResource(id = ResourceIds.dimen.horizontalPadding),
                    )
                    .height(if (loading) 16.dp else Dp.Unspecified)
                    .placeholder(
                        visible = loading,
                        highlight = shimmerPlaceholderHighlight,
                        color = MaterialTheme.extraColors.shimmerBackground,
                        shape = MaterialTheme.shapes.small,
                    ),
                color = MaterialTheme.colors.onBackground,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 4,
                style = MaterialTheme.typography.h2,
            )
            Box(contentAlignment = Alignment.TopStart) {
                // With no top content, a spacer of bottomSheetTopDefaultHeight keeps a fixed gap
                // below the title.
                if (bottomSheetTopContent == null) {
                    Spacer(Modifier.height(dimensionResource(id = ResourceIds.dimen.bottomSheetTopDefaultHeight)).fillMaxWidth())
                } else {
                    Box(
                        modifier = Modifier.padding(
                            start = dimensionResource(id = ResourceIds.dimen.horizontalPadding),
                            top = titleNameBottomSpace,
                            end = dimensionResource(id = ResourceIds.dimen.horizontalPadding),
                            bottom = bottomSheetTopSpace,
                        ),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // The content gets the same loading flag as the logo and title. It is
                        // indented like the title, with titleNameBottomSpace above it and
                        // bottomSheetTopSpace below it.
                        bottomSheetTopContent(loading)
                    }
                }
            }
        }
    }
}
