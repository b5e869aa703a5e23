/*
 * Holds the fingerprint setup title as one composable lambda, built once and shared. Its
 * ColumnScope receiver means it can only be placed inside a column.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import o.AppResources

internal object ComposableSingletonsObFingerprintSetupFragment {
    /**
     * It sets no alignment, padding or spacing of its own, so the calling column decides where the
     * title sits.
     */
    internal val fingerprintSetupTitle: @Composable ColumnScope.() -> Unit = {
        Text(
            text = stringResource(AppResources.string.fingerprint_setup_title),
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.h2
        )
    }
}
