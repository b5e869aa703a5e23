/*
 * Calls IndeterminateLoadingScreen with the primary color and fixed sample loading text and
 * subtext.
 */
package sg.zentanix.core.ui.components.screens

import androidx.compose.runtime.Composable
import resources.ResourceIds

@Composable
internal fun Preview_LoadingScreenLambda1() {
    IndeterminateLoadingScreen(
        loadingColorId = ResourceIds.ColorIds.colorPrimary, loadingText = "loading...",
        subtext = "testing")
}
