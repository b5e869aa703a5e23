/*
 * Shows the agency logo at the top of a consent bottom sheet. It lays out a full-width column that
 * animates its size changes, reserves a fixed gap, and then draws the logo in a white squircle
 * through UniversalImage. The constructor captures every input, and invoke is the composable entry
 * point; the padding values passed to it are not used. The column's position goes to
 * BottomSheetConsentPositionLambda together with the two padding states, and the image's offset
 * and layer blocks are built from the offset and alpha states, so those blocks read the values
 * rather than this call site.
 */
package sg.zentanix.core.ui.components.screens

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import o.ActionMode
import resources.ResourceIds
import sg.zentanix.core.ui.components.UniversalImage
import sg.zentanix.core.ui.theme.Color
import sg.zentanix.core.ui.theme.ExtraShapes

/**
 * paddingTopFixed and paddingTop stay MutableState so they can be passed on to the position
 * callback. imageOffset and imageAlpha stay State so their current values are read when the offset
 * and layer blocks run, not when this class is built.
 */
internal class BottomSheetConsentImage(
    private val paddingTopFixed: MutableState<Float>,
    private val paddingTop: MutableState<Float>,
    private val imageTopBottomSpace: Dp,
    private val baseAgencyLogoSize: Dp,
    private val logo: Any?,
    private val logoPlaceHolder: Int,
    private val logoError: Int,
    private val loading: Boolean,
    private val imageOffset: State<Float>,
    private val imageAlpha: State<Float>
) {
    @Composable
    operator fun invoke(it: PaddingValues) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .animateContentSize()
                .onGloballyPositioned(
                    remember {
                        BottomSheetConsentPositionLambda(
                            paddingTopFixed, paddingTop
                        )
                    }
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Space for image
            Spacer(
                modifier = Modifier.height(imageTopBottomSpace).fillMaxWidth()
            )
            // size comes before fillMaxWidth, so the logo stays a square of baseAgencyLogoSize.
            // The background comes after offset and graphicsLayer, so it moves and is layered
            // together with the image.
            val imageModifier = Modifier
                .size(baseAgencyLogoSize).fillMaxWidth()
                .offset(
                    remember { BottomSheetImageOffsetLambda(imageOffset) }
                )
                .graphicsLayer(
                    remember { BottomSheetImageAlphaLambda(imageAlpha) }
                )
                .background(Color.brandWhite, ExtraShapes.shapes.squircle)
            // When logo is null, the placeholder resource id is passed as the data itself, so an
            // image is still requested. errorRes covers a load that fails.
            UniversalImage(
                data = logo ?: logoPlaceHolder,
                modifier = imageModifier,
                contentPadding = PaddingValues(dimensionResource(ResourceIds.dimen.logoPadding)),
                placeHolderRes = logoPlaceHolder,
                errorRes = logoError,
                contentDescription = null,
                isLoading = loading,
                forceClip = true,
                isNDICoreImage = true,
                iconSize = Triple(ActionMode.DISABLED, ActionMode.DISABLED, ActionMode.READ_ONLY)
            )
        }
    }

}
