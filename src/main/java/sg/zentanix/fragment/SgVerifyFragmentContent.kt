/*
 * Composable content for the SgVerify screen. It reads the view model's UI state and screen state,
 * then opens the error dialog that matches the screen state. It then always renders
 * SgVerifyScreens with the title, timeout and animation state shared with the scaffold.
 */
package sg.zentanix.fragment

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import sg.zentanix.viewModel.SgVerifyFragmentViewModel.ScreenState

class SgVerifyFragmentContent(
    private val fragment: SgVerifyFragment,
    private val topAppBarTitle: MutableState<String>,
    private val scheduledScreenTimeoutState: MutableState<Boolean>,
    private val showAnim: MutableTransitionState<Boolean>
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        val sgVerifyFragmentViewModel = fragment.viewModel.uiState
        val screenState = fragment.viewModel.screenState
        // pushData is true for push-data and V2 consent failures and false for get-scopes and V2
        // authorise failures. Any state not listed falls to else and opens no dialog.
        when (screenState) {
            ScreenState.SGVERIFY_GET_SCOPES_FAIL_401 -> {
                fragment.helpDeskErrorDialog(pushData = false)
            }

            ScreenState.SGVERIFY_GET_SCOPES_FAIL_403 -> {
                fragment.scanAgainErrorDialog(pushData = false, httpStatus = 403)
            }

            // A 404 from getting scopes counts as an unusable QR. A 404 from pushing data instead
            // goes to the scan-again dialog with httpStatus 404.
            ScreenState.SGVERIFY_GET_SCOPES_FAIL_404 -> {
                fragment.unusableQrErrorDialog()
            }

            ScreenState.SGVERIFY_GET_SCOPES_FAIL -> {
                fragment.genericErrorDialog(pushData = false)
            }

            // Both reset failures show the same dialog, built from the view model's
            // failResetError.
            ScreenState.SGVERIFY_GET_SCOPES_FAIL_RESET,
            ScreenState.SGVERIFY_PUSH_DATA_FAIL_RESET -> {
                fragment.failResetErrorDialog(fragment.viewModel.failResetError)
            }

            ScreenState.SGVERIFY_INVALID_QR -> {
                fragment.unusableQrErrorDialog()
            }

            ScreenState.SGVERIFY_PUSH_DATA_FAIL_401 -> {
                fragment.helpDeskErrorDialog(pushData = true)
            }

            ScreenState.SGVERIFY_PUSH_DATA_FAIL_403 -> {
                fragment.scanAgainErrorDialog(pushData = true, httpStatus = 403)
            }

            ScreenState.SGVERIFY_PUSH_DATA_FAIL_404 -> {
                fragment.scanAgainErrorDialog(pushData = true, httpStatus = 404)
            }

            ScreenState.SGVERIFY_PUSH_DATA_FAIL_500 -> {
                // A retry button is offered only here and for SGVERIFY_V2_CONSENT_TRUE_FAIL. Every
                // other generic error dialog leaves it at its default.
                fragment.genericErrorDialog(pushData = true, isRetryButtonVisible = true)
            }

            ScreenState.SGVERIFY_PUSH_DATA_FAIL_504 -> {
                fragment.scanAgainErrorDialog(pushData = true, httpStatus = 504)
            }

            ScreenState.SGVERIFY_PUSH_DATA_FAIL -> {
                fragment.genericErrorDialog(pushData = true)
            }

            ScreenState.SGVERIFY_GET_SCOPES_NETWORK_FAIL -> {
                // Get-scopes network failures keep the default pushData. The push-data variant
                // below passes true.
                fragment.sgVerifyStartNetworkFailDialog()
            }

            ScreenState.SGVERIFY_PUSH_DATA_NETWORK_FAIL -> {
                fragment.sgVerifyStartNetworkFailDialog(pushData = true)
            }

            ScreenState.SGVERIFY_V2_INVALID_QR -> {
                fragment.unusableQrErrorDialog()
            }

            ScreenState.SGVERIFY_V2_AUTHORISE_FAIL -> {
                fragment.genericErrorDialog(pushData = false)
            }

            // The V2 reset states share a dialog with the v1 reset states, also built from
            // failResetError.
            ScreenState.SGVERIFY_V2_AUTHORISE_FAIL_RESET,
            ScreenState.SGVERIFY_V2_CONSENT_FAIL_RESET -> {
                fragment.failResetErrorDialog(fragment.viewModel.failResetError)
            }

            ScreenState.SGVERIFY_V2_CONSENT_TRUE_FAIL -> {
                fragment.genericErrorDialog(pushData = true, isRetryButtonVisible = true)
            }

            ScreenState.SGVERIFY_V2_AUTHORISE_NETWORK_FAIL -> {
                fragment.sgVerifyStartNetworkFailDialog()
            }

            ScreenState.SGVERIFY_V2_CONSENT_NETWORK_FAIL -> {
                fragment.sgVerifyStartNetworkFailDialog(pushData = true)
            }

            else -> {}
        }
        // This runs for every screen state, error states included, after any dialog call above.
        fragment.SgVerifyScreens(
            sgVerifyFragmentUiState = sgVerifyFragmentViewModel,
            paddingValues = paddingValues,
            topAppBarTitle = topAppBarTitle,
            scheduledScreenTimeoutState = scheduledScreenTimeoutState,
            showAnim = showAnim
        )
    }
}
