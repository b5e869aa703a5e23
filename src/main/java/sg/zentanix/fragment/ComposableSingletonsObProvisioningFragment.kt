/*
 * Builds the provisioning loading screen as one composable lambda. The lambda fills the screen
 * with the shared indeterminate loading component, an image and a single loading message.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import sg.zentanix.core.ui.components.screens.IndeterminateLoadingScreen
import o.AppResources
import resources.ResourceIds

internal object ComposableSingletonsObProvisioningFragment {
    /**
     * The message is passed as loadingText instead of descContent, the reverse of the activation
     * screen. The image and its size both come from resources.
     */
    internal val provisioningLoadingScreen: @Composable () -> Unit = {
        IndeterminateLoadingScreen(
            modifier = Modifier.fillMaxSize(),
            loadingText = stringResource(AppResources.string.provisioning_loading_message),
            drawableResId = AppResources.drawable.provisioning_loading_image,
            drawableSize = dimensionResource(ResourceIds.dimen.provisioning_loading_image_size)
        )
    }
}
