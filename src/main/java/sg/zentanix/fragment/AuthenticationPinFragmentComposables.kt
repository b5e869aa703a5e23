/*
 * Three stateless composable lambdas each render one string resource as a Text in the theme's
 * body1 style, so callers choose the primary, secondary or tertiary message and invoke it inside a
 * composition.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import o.AppResources

internal object AuthenticationPinFragmentComposables {
    @JvmField
    val primaryText: @Composable () -> Unit = {
        Text(
            text = stringResource(AppResources.StringIds.authenticationPinPrimaryText),
            style = MaterialTheme.typography.body1
        )
    }

    @JvmField
    val secondaryText: @Composable () -> Unit = {
        Text(
            text = stringResource(AppResources.StringIds.authenticationPinSecondaryText),
            style = MaterialTheme.typography.body1
        )
    }

    @JvmField
    val tertiaryText: @Composable () -> Unit = {
        Text(
            text = stringResource(AppResources.StringIds.authenticationPinTertiaryText),
            style = MaterialTheme.typography.body1
        )
    }
}
