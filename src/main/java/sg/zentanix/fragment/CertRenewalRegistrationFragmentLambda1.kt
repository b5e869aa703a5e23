package sg.zentanix.fragment

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import sg.zentanix.core.ui.components.screens.IndeterminateLoadingScreen
import o.AppResources
import resources.ResourceIds

/**
 * Full-size loading screen. The spinner colour is passed as a resource id rather than a resolved
 * colour, while the size is resolved here through dimensionResource.
 */
internal val CertRenewalRegistrationFragmentLambda1: @Composable () -> Unit = {
    IndeterminateLoadingScreen(
        modifier = Modifier.fillMaxSize(),
        title = stringResource(AppResources.StringIds.certRenewalLoadingTitle),
        spinnerColor = AppResources.ColorIds.loadingColor,
        spinnerSize = dimensionResource(ResourceIds.DimenIds.loadingSize),
    )
}
