package sg.zentanix.fragment

import sg.zentanix.sp.R
import o.AppResources
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import sg.zentanix.core.ui.components.screens.IndeterminateLoadingScreen
import resources.ResourceIds

/**
 * Full-size loading screen: the core kit's loading indicator, its size resolved here through
 * dimensionResource.
 */
internal val CertRenewalLoadingScreen: @Composable () -> Unit = {
    IndeterminateLoadingScreen(
        modifier = Modifier.fillMaxSize(),
        drawableResId = AppResources.DrawableIds.loadingIndicator,
        loadingText = stringResource(AppResources.StringIds.certRenewalLoadingTitle),
        drawableSize = dimensionResource(ResourceIds.DimenIds.loadingSize),
    )
}
