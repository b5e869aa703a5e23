/*
 * When invoked inside composition, renders the fragment's details screen as the content of
 * LargeScreenSupport.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.Composable
import sg.zentanix.core.ui.components.LargeScreenSupport

internal class LargeScreenContent(
    private val fragment: NDIDigitalIdentityDetailsFragment
) {
    @Composable
    operator fun invoke() {
        LargeScreenSupport {
            fragment.DigitalIdentityDetailsScreen()
        }
    }
}
