/*
 * Draws the QR bitmap held in a shared mutable state, or a progress spinner while that state is
 * still null. The state is read during composition, so when QrCodeImageLoader.load stores a
 * bitmap, this content recomposes and the spinner turns into the image.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import o.AppResources
import resources.ResourceIds

class QrCodeImageContent(
    private val isExpired: Boolean,
    private val imageBitmap: MutableState<ImageBitmap?>
) {
    @Composable
    operator fun invoke() {
        // Copied into a local so it can be smart-cast to non-null; the state's value property
        // cannot be smart-cast.
        val image = imageBitmap.value
        if (image != null) {
            Image(
                bitmap = image,
                contentDescription = stringResource(id = AppResources.StringIds.qrCodeDescription),
                modifier = Modifier
                    .alpha(if (isExpired) 0.1f else 1f)
                    .fillMaxSize()
                    .padding(dimensionResource(id = ResourceIds.DimenIds.qrCodePadding))
            )
        } else {
            // Still loading the QR image
            CircularProgressIndicator(modifier = Modifier.wrapContentSize())
        }
    }
}
