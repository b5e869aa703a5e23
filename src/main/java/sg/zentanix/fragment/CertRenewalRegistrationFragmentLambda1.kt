package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import sg.zentanix.core.ui.components.screens.IndeterminateLoadingScreen

/**
 * Full-size loading screen. The spinner colour is passed as a resource id rather than a resolved
 * colour, while the size is resolved here through dimensionResource.
 */
internal val CertRenewalRegistrationFragmentLambda1: @Composable () -> Unit = {
    IndeterminateLoadingScreen(
        modifier = Modifier.fillMaxSize(),
        title = stringResource(R.string.certRenewalLoadingTitle),
        spinnerColor = R.color.loadingColor,
        spinnerSize = dimensionResource(R.dimen.loadingSize),
    )
}
