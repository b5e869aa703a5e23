/*
 * Composes the welcome screen. It sends back presses to the fragment and builds saveable dialog
 * state stored on the fragment. It shows a title-and-text dialog from that state and runs
 * view-model setup keyed on the current key. Finally it renders the large-screen content. Any
 * dialog button closes the dialog by writing a copy of the state with isOpen set to false.
 */
package sg.zentanix.fragment

import androidx.activity.compose.BackHandler
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.navigation.fragment.findNavController
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.TitleTextPopUpDialog
import sg.zentanix.core.ui.components.rememberDialogState

/** Displays the welcome screen content depending on screen size. */
internal class WelcomeScreenContent(
    private val fragment: DSWelcomeFragment,
    private val isDsSigning: Boolean,
) {
    @Composable
    operator fun invoke() {
        // Enabled unconditionally, so every back press goes to the fragment instead of the default
        // back navigation.
        BackHandler(enabled = true) {
            fragment.handleBackPress()
        }
        // Reassigned on each recomposition, but rememberSaveable hands back the same state, which
        // also survives configuration changes.
        fragment.showDialog = rememberSaveable { mutableStateOf(false) }
        fragment.showDialog?.let { isDialogOpen ->
            fragment.dialogState = rememberDialogState(isDialogOpen)
            fragment.dialogState?.let { dialogState ->
                TitleTextPopUpDialog(
                    title = dialogState.value.dialogTitle,
                    content = dialogState.value.contentText,
                    showDialog = isDialogOpen,
                    positiveText = dialogState.value.positiveText,
                    negativeText = dialogState.value.negativeText,
                    shouldDismissOnClickOutside = dialogState.value.dismissOnClickOutside,
                    debouncer = fragment.debouncer,
                ) { buttonState ->
                    dialogState.value =
                        DialogState(
                            isOpen = false,
                            dialogTitle = dialogState.value.dialogTitle,
                            contentText = dialogState.value.contentText,
                            positiveText = dialogState.value.positiveText,
                            negativeText = dialogState.value.negativeText,
                            dismissOnClickOutside = dialogState.value.dismissOnClickOutside,
                        )
                }
            }
        }
        // Keyed on currentKey(), so a change of key cancels any running block and starts it again.
        LaunchedEffect(fragment.viewModel.currentKey()) {
            // Below API 30 none of this setup runs.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                with(fragment.viewModel) {
                    // Without a profile, the system bars are shown and the FIDO SDK is loaded
                    // before the checks below.
                    if (!profileExists()) {
                        WindowInsetsHelper.showSystemBars(fragment)
                        loadFidoSdk()
                    }
                    checkBiometricEnrollEligibility(fragment.requireContext())
                    restoreActivation(fragment.findNavController())
                    // Skipped when profileCaKey is null.
                    profileCaKey?.let(::retrieveGeneralDomain)
                }
            }
        }
        LargeScreenSupport {
            LargeScreenContent(fragment, isDsSigning)
        }
    }
}
