/*
 * Renders the consent screen with title bar inside LargeScreenSupport, and sends every system back
 * press to the fragment's backPressed.
 */
package sg.zentanix.fragment

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import sg.zentanix.core.ui.components.LargeScreenSupport

@Composable
private fun MyInfoConsentFragment.MyInfoConsentContent() {
    BackHandler(enabled = true, onBack = ::backPressed)
    LargeScreenSupport {
        MyInfoConsentScreenWithTitleBar()
    }
}
