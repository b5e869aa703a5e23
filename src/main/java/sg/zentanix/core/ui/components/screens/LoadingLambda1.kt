/*
 * Fills the available space with a LocalDrawableImage identified by the loadingImage color id.
 */
package sg.zentanix.core.ui.components.screens

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import resources.ResourceIds
import sg.zentanix.core.ui.components.LocalDrawableImage

@Composable
internal fun LoadingLambda1() {
    // ContentScale.None draws the image at its own size, without scaling it to the filled bounds.
    LocalDrawableImage(modifier = Modifier.fillMaxSize(),
        colorIdDrawable = ResourceIds.ColorIds.loadingImage, contentScale = ContentScale.None)
}
