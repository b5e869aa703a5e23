/*
 * Renders the e-service shortcut screen and a pop-up dialog whose button clicks are dispatched
 * first by click type and then by the dialog's tag. The view model's pair state drives the screen,
 * while the dialog flag and dialog state are created here and stored on the fragment so fragment
 * code can drive the dialog. Depending on the tag, a click opens the e-service web page, starts a
 * login again, resets the app, or clears state and closes the fragment.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.navigation.fragment.findNavController
import common.ErrorReporter
import common.LoginMode
import common.NavigationEvent
import common.navigateTo
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.PopUpClickType
import sg.zentanix.core.ui.components.rememberDialogState
import sg.zentanix.viewModel.EServiceShortcutsFragmentViewModel

@Composable
internal fun EServiceShortcutsFragmentContent(fragment: EServiceShortcutsFragment) {
    // remember keeps the same flow object across recompositions, and reading value from
    // collectAsState makes this composable recompose whenever the pair state changes.
    val uiState = remember { fragment.viewModel.pairState }.collectAsState().value
    // rememberSaveable keeps the flag across recreation; it is reassigned to the fragment on every
    // composition so the fragment always holds the current state object.
    fragment.showDialog = rememberSaveable { mutableStateOf(false) }
    fragment.showDialog?.let { showDialog ->
        fragment.dialogState = rememberDialogState(showDialog)
        fragment.dialogState?.apply {
            EServiceDialogPopUp(this, fragment.debouncer, showDialog) { popUpClickType ->
                val dialogTag = value.dialogTag
                if (popUpClickType is PopUpClickType.POSITIVE) {
                    when (dialogTag) {
                        "MAINTENANCE_DIALOG_TAG" -> fragment.tryOpenEServiceWebpage(fragment.viewModel.getEServiceUrl())
                        "ERROR_DIALOG_CANCEL_TAG" -> {
                            // This clear, cancel and finish sequence is the exit path that every
                            // cancelling branch below repeats in the same order.
                            fragment.viewModel.clearState()
                            fragment.userCancelled()
                            fragment.finishFragment()
                        }
                        "SP_PORTAL_SECURITY_PREF_TAG" -> fragment.tryOpenEServiceWebpage(fragment.viewModel.getEServiceUrl())
                        "ERROR_DIALOG_TAG" -> {
                            val viewModel = fragment.viewModel
                            // The login request is resolved through the view model's dispatcher, keyed by its identity hash
                            fragment.eserviceLogin(
                                EServiceShortcutsFragmentViewModel.loginRequest(
                                    arrayOf<Any?>(viewModel), 1995391335, -1995391333,
                                    Class.forName("java.lang.System").getMethod("identityHashCode", Any::class.java)
                                        .invoke(null, viewModel) as Int
                                ) as LoginMode
                            )
                        }
                        "NO_NETWORK_DIALOG_TAG" -> {
                            // A known URL opens the page directly; a null, empty or
                            // whitespace-only URL such as "  " falls through to the same login
                            // request used for ERROR_DIALOG_TAG.
                            if (!fragment.viewModel.getEServiceUrl().isNullOrBlank()) {
                                fragment.tryOpenEServiceWebpage(fragment.viewModel.getEServiceUrl())
                            } else {
                                val viewModel = fragment.viewModel
                                fragment.eserviceLogin(
                                    EServiceShortcutsFragmentViewModel.loginRequest(
                                        arrayOf<Any?>(viewModel), 1995391335, -1995391333,
                                        Class.forName("java.lang.System").getMethod("identityHashCode", Any::class.java)
                                            .invoke(null, viewModel) as Int
                                    ) as LoginMode
                                )
                            }
                        }
                        "ESERVICE_KILLSWITCH_DIAG_FRAG_TAG" -> {
                            fragment.viewModel.clearState()
                            fragment.userCancelled()
                            fragment.finishFragment()
                        }
                        "REDIRECT_DIALOG_TAG" -> {
                            // Only the positive button on the redirect dialog stores this
                            // preference; apply writes it without blocking the click handler.
                            fragment.editor.putBoolean("DO_NOT_SHOW_E_SERVICE_REDIRECT", true).apply()
                            fragment.tryOpenEServiceWebpage(fragment.viewModel.getEServiceUrl())
                        }
                        "NCA_CERT_REVOKED_TAG" -> {
                            // Deactivation is reported before navigating, and the reset reason is
                            // passed as the enum's name string.
                            ErrorReporter.errorAppDeactivate("NCA_CERT_REVOKED")
                            fragment.findNavController().navigateTo(NavigationEvent.NavigateTo(args = AppPermanentResetFragmentArgs(
                                AppPermanentResetFragment.AppResetReason.REASON_DELINKED.name, null)))
                        }
                    }
                } else if (popUpClickType is PopUpClickType.NEGATIVE) {
                    // Negative on the four listed tags exits, while negative on the redirect
                    // dialog still opens the page but skips saving the preference; other tags do
                    // nothing.
                    when (dialogTag) {
                        "MAINTENANCE_DIALOG_TAG", "SP_PORTAL_SECURITY_PREF_TAG", "ERROR_DIALOG_TAG", "NO_NETWORK_DIALOG_TAG" -> {
                            fragment.viewModel.clearState()
                            fragment.userCancelled()
                            fragment.finishFragment()
                        }
                        "REDIRECT_DIALOG_TAG" -> fragment.tryOpenEServiceWebpage(fragment.viewModel.getEServiceUrl())
                    }
                } else if (popUpClickType is PopUpClickType.NEUTRAL && dialogTag == "REDIRECT_DIALOG_TAG") {
                    fragment.viewModel.clearState()
                    fragment.userCancelled()
                    fragment.finishFragment()
                }
            }
        }
    }
    // The screen is composed on every pass, whether or not a dialog is showing.
    LargeScreenSupport {
        fragment.EServiceShortcutScreen(uiState)
    }
}
