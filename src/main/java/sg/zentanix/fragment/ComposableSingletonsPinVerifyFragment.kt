/*
 * Holds two composable lambdas that each show one localized string as body1 text, so callers can
 * pass a fixed message slot without creating a new lambda.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import o.AppResources

internal object ComposableSingletonsPinVerifyFragment {

    /**
     * No color is passed, so Text takes its colour from the surrounding content colour.
     */
    val pinVerifyMessageText: @Composable () -> Unit = {
        Text(
            text = stringResource(id = AppResources.StringIds.pinVerifyMessage),
            style = MaterialTheme.typography.body1,
        )
    }

    val pinVerifyFollowUpMessageText: @Composable () -> Unit = {
        Text(
            text = stringResource(id = AppResources.StringIds.pinVerifyFollowUpMessage),
            style = MaterialTheme.typography.body1,
        )
    }
}
