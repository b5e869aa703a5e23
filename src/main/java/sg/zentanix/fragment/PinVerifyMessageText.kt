/*
 * Shows the PIN verify message as body1 text in the theme's default text color, as a top-level
 * lambda built once.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import o.AppResources

internal val PinVerifyMessageText: @Composable () -> Unit = {
    Text(
        text = stringResource(AppResources.string.pin_verify_message),
        style = MaterialTheme.typography.body1
    )
}
