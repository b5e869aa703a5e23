/*
 * Calls IndeterminateLoadingScreen with the primary button, a title, a long subtext and a 160.dp
 * logo width.
 */
package sg.zentanix.core.ui.components.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import resources.ResourceIds

@Composable
internal fun Preview_LoadingScreen2Lambda1() {
    // The animation state is remembered inline and starts true, so it survives recomposition.
    IndeterminateLoadingScreen(
        showPrimaryButton = true,
        loadingColorId = ResourceIds.ColorIds.colorPrimary, logoWidth = 160.dp,
        loadingText = "loading...",
        title = "Subtext Title Testing",
        startAnimationObject = remember { mutableStateOf(true) },
        subtext = "Subtext testing, Long Long Text Should Scroll Accordingly and start scrolling when big text and long text. This is testing purpose.",
        primaryButtonText = "Primary Button")
}
