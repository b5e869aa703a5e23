package sg.zentanix.fragment

import androidx.compose.runtime.Composable
import o.BackHandlerCompose
import sg.zentanix.core.ui.components.LargeScreenSupport

@Composable
private fun MyInfoConsentFragment.MyInfoConsentContent() {
    // Back presses always go to backPressed while this content is composed.
    BackHandlerCompose.handleBack(enabled = true, onBack = ::backPressed)
    LargeScreenSupport {
        MyInfoConsentScreenWithTitleBar()
    }
}
