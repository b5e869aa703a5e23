/*
 * Draws the digital-signing consent screen: a sticky-header layout listing the consent items, with
 * a yes/no button bar at the bottom. The first element of loadingState drives both the screen's
 * loading state and the buttons. A yes is logged to analytics and continues to PIN or fingerprint
 * entry only when the view model reports a successful challenge. A no is logged and cancels the
 * challenge.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import o.AnalyticsTracker
import sg.zentanix.core.ui.components.screens.ConsentContentItem
import sg.zentanix.core.ui.components.screens.StickyHeaderConsentScreen
import sg.zentanix.core.ui.components.screens.consentScreenContent
import sg.zentanix.model.DSAuthTokenPayload
import sg.zentanix.viewModel.DSAuthenticationFragmentViewModel

internal class DSAuthenticationDigitalSigningScreenContent(
    private val loadingState: MutableState<Pair<Boolean, DSAuthTokenPayload?>>,
    private val fragment: DSAuthenticationFragment,
    private val contentItems: List<ConsentContentItem>,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        StickyHeaderConsentScreen(
            modifier = Modifier.padding(top = paddingValues.calculateTopPadding()),
            loading = loadingState.value.first,
            bottomButtonBarContent = {
                DSButtonBarContent(loadingState.value.first, fragment.debouncer) {
                    when (it) {
                        true -> {
                            AnalyticsTracker.logEvent(fragment.analytics, "dss_yes")
                            // If the challenge has not succeeded, a yes tap only logs the event
                            // and goes nowhere.
                            if (fragment.viewModel.getChallengeResult().first == DSAuthenticationFragmentViewModel.ChallengeState.CHALLENGE_SUCCESS) {
                                fragment.gotoPinFingerprintEntry(545)
                            }
                        }

                        else -> {
                            AnalyticsTracker.logEvent(fragment.analytics, "dss_no")
                            fragment.viewModel.cancelChallenge()
                        }
                    }
                }
            }) {
            consentScreenContent(contentItems = contentItems)
        }
    }
}
