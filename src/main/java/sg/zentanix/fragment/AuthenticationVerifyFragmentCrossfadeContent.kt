/*
 * Shows the authentication verify screen for the view model's current authState. Two states also
 * call a fragment dialog each time this composes: no-network and revoked certificate. The body
 * then crossfades between states, and a fresh AuthenticationVerifyFragmentStateContent draws each
 * state. The MutableState and transition objects are passed on untouched, so every state content
 * shares them.
 */
package sg.zentanix.fragment

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import sg.zentanix.viewModel.AuthenticationVerifyFragmentViewModel

internal class AuthenticationVerifyFragmentCrossfadeContent(
    private val fragment: AuthenticationVerifyFragment,
    private val spinnerText: MutableState<String>,
    private val showAnim: MutableTransitionState<Boolean>,
    private val appRedirectingSpinnerText: String,
    private val scheduledScreenTimeoutState: MutableState<Boolean>,
) {
    @Composable
    fun Content() {
        // This sits outside Crossfade, so the dialogs follow the live state and not whatever state
        // is fading out.
        when (fragment.viewModel.authState) {
            AuthenticationVerifyFragmentViewModel.AuthState.FAIL_NO_NETWORK -> {
                fragment.noNetworkDialog()
            }

            AuthenticationVerifyFragmentViewModel.AuthState.NCA_CERT_REVOKED -> {
                // A null error code reaches the dialog as an empty string.
                fragment.invalidAccountDialog(fragment.viewModel.errorCode ?: "")
            }

            else -> {
            }
        }
        // The lambda's parameter is the state being drawn. During a fade the outgoing and incoming
        // states are each composed with their own value.
        Crossfade(
            targetState = fragment.viewModel.authState,
            label = "cfAuthenticationStatus"
        ) {
            // Each instance keeps no state of its own. Everything that must survive recomposition
            // lives in the MutableState objects passed in.
            AuthenticationVerifyFragmentStateContent(
                spinnerText = spinnerText,
                fragment = fragment,
                showAnim = showAnim,
                appRedirectingSpinnerText = appRedirectingSpinnerText,
                scheduledScreenTimeoutState = scheduledScreenTimeoutState,
            ).run {
                // This uses the crossfade's state and not viewModel.authState, so a fading-out
                // screen keeps its own branch.
                it.Content()
            }
        }
    }
}
