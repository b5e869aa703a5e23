/*
 * Routes results from this screen's dialogs to actions on a given fragment, matching first on the
 * dialog's tag and then on its result code. The static handler reaches into the fragment's view
 * model, preferences editor and navigation controller. Every leave path calls prepareToLeave
 * before setDefaultImpl on the nav controller. Unknown tags do nothing, and so do codes other than
 * 11, 22 and 33 under the tags that check codes.
 */
package o

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import sg.zentanix.model.NavCompCustomDialogFragmentResult
import sg.zentanix.viewModel.EServiceShortcutsFragmentViewModel

class DialogResultHandler : BaseFragment() {
    var hasLoaded = false

    private var binding: ShortcutsBinding? = null

    var isStarted = false

    /**
     * Private, yet the companion's handler can read it because the companion sits inside this
     * class; its selected shortcut supplies the browser URL.
     */
    private val viewModel: EServiceShortcutsFragmentViewModel by viewModels()

    companion object {
        /**
         * Handles a result from one of this screen's dialogs. Codes 11 and 22 close the
         * dialog and leave the screen; code 33 goes on with the dialog's action.
         */
        @JvmStatic
        fun handleDialogResult(fragment: DialogResultHandler, result: NavCompCustomDialogFragmentResult) {
            val dialogTag = result.dialogTag
            val code = result.code
            when (dialogTag) {
                "REDIRECT_DIALOG_TAG" -> {
                    when (code) {
                        11, 22 -> {
                            // Codes 11 and 22 take the same path, with prepareToLeave on the
                            // fragment running before the navigation call.
                            fragment.prepareToLeave()
                            NavHostFragment.findNavController(fragment).setDefaultImpl()
                        }
                        33 -> {
                            // Saves the dialog's checkbox state under this key, and a null
                            // checkbox result is stored as false.
                            fragment.editor.putBoolean(
                                    "DO_NOT_SHOW_E_SERVICE_REDIRECT",
                                    result.isCheckBoxPromptChecked ?: false
                            ).apply()

                            val eServiceShortcutsFragmentViewModel = fragment.viewModel

                            // The cast gives null when the key is absent, but a non-String value
                            // there would throw a ClassCastException.
                            val browserURL: String? =
                                    eServiceShortcutsFragmentViewModel.selectedShortcut.parameters["KEY_BROWSER_URL"] as String?

                            fragment.openBrowserUrl(browserURL)
                        }
                    }
                }
                "NO_NETWORK_DIALOG_TAG" -> {
                    when (code) {
                        11, 22 -> {
                            fragment.prepareToLeave()
                            NavHostFragment.findNavController(fragment).setDefaultImpl()
                        }
                        33 -> {
                            val browserURL: String? =
                                    fragment.viewModel.selectedShortcut.parameters["KEY_BROWSER_URL"] as String?
                            if (browserURL.isNullOrBlank()) {
                                fragment.retry()
                            } else {
                                // Reads the same key again rather than reusing browserURL.
                                fragment.openBrowserUrl(
                                        fragment.viewModel.selectedShortcut.parameters["KEY_BROWSER_URL"] as String?
                                )
                            }
                        }
                    }
                }
                "ERROR_DIALOG_DEACTIVATE_TAG" -> {
                    // Ignores the code, so any result from this dialog runs the deactivation
                    // handler with the parent activity and then navigates.
                    DeactivationHandler.onDeactivated(fragment.parentActivity)
                    NavHostFragment.findNavController(fragment).setDefaultImpl()
                }
                "ERROR_DIALOG_TAG" -> {
                    when (code) {
                        11, 22 -> {
                            fragment.prepareToLeave()
                            NavHostFragment.findNavController(fragment).setDefaultImpl()
                        }
                        33 -> {
                            fragment.retry()
                        }
                    }
                }
                "ERROR_DIALOG_CANCEL_TAG" -> {
                    // Also ignores the code, so every result leaves the screen the way codes 11
                    // and 22 do elsewhere.
                    fragment.prepareToLeave()
                    NavHostFragment.findNavController(fragment).setDefaultImpl()
                }
            }
        }
    }
}
