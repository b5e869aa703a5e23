/*
 * Builds the digital-signing consent screen: a sticky-header consent screen that renders the item
 * list above a bottom button bar. Both the screen and the bar take their loading flag from the
 * first half of the shared loading pair. A positive answer logs an event and moves on to PIN or
 * fingerprint entry only when the challenge has already succeeded. A negative answer logs a
 * different event and cancels the challenge.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import o.AnalyticsTracker
import sg.zentanix.core.ui.components.screens.ConsentContentItem
import sg.zentanix.core.ui.components.screens.StickyHeaderConsentScreen
import sg.zentanix.core.ui.components.screens.consentScreenContent
import sg.zentanix.model.TSAuthTokenPayload
import sg.zentanix.viewModel.DSAuthenticationFragmentViewModel

internal class TSAuthenticationDigitalSigningScreenContent(
    private val loadingState: MutableState<Pair<Boolean, TSAuthTokenPayload?>>,
    private val fragment: TSAuthenticationFragment,
    private val list: List<ConsentContentItem>
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Only the top inset from the incoming padding is applied; the other padding values are
        // dropped.
        val modifier = Modifier.padding(
            top = paddingValues.calculateTopPadding()
        )
        val buttonBar: @Composable BoxScope.() -> Unit = {
            ButtonBarContent(
                loading = loadingState.value.first,
                debouncer = fragment.debouncer,
                buttonClick = { canProceed ->
                    if (canProceed) {
                        AnalyticsTracker.logEvent(fragment.analytics, "txns_yes")
                        // For any challenge state other than success, the yes tap is logged but
                        // nothing else happens.
                        if (fragment.viewModel.getChallengeResult().first == DSAuthenticationFragmentViewModel.ChallengeState.CHALLENGE_SUCCESS) {

                            fragment.gotoPinFingerprintEntry(467)
                        }
                    } else {
                        AnalyticsTracker.logEvent(fragment.analytics, "txns_no")
                        fragment.viewModel.cancelChallenge()
                    }
                }
            )
        }
        StickyHeaderConsentScreen(
            modifier = modifier,
            loading = loadingState.value.first,
            bottomButtonBarContent = buttonBar,
            content = { consentScreenContent(list) }
        )
    }
}
