/*
 * Builds the notification settings screen in Compose, reading state from the fragment's view model
 * and writing dialog state back onto the fragment. Each composition first sets up the saveable
 * dialog flag and the pop-up dialog. It then watches the inbox kill switch and collects the
 * notification-enabled flag. Get or update failures are turned into pop-ups, each with its own
 * code. The scaffold then renders the fragment's screen content with callbacks routed to fragment
 * handlers, and a loading dialog overlays it while the UI state is Loading.
 */
package sg.zentanix.sgnotify.fragment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.mapLatest
import sg.zentanix.core.ui.components.BasicScreenScaffold
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.TitleTextPopUpDialog
import sg.zentanix.core.ui.components.rememberDialogState
import sg.zentanix.core.ui.components.screens.IndeterminateLoadingDialog
import sg.zentanix.exception.NoNetworkException
import sg.zentanix.sgnotify.R
import sg.zentanix.sgnotify.model.NotificationSettingsException
import sg.zentanix.sgnotify.model.NotificationSettingsUiState

class NotificationSettingsRoot(
    private val fragment: NotificationSettingsFragment,
) {
    @Composable
    fun composeRoot() {
        // rememberSaveable keeps the visibility flag across recomposition and configuration
        // changes; storing it on the fragment lets fragment code outside this composable reach the
        // same state.
        fragment.showDialog = rememberSaveable { mutableStateOf(false) }

        // The dialog state is derived from the flag and also published on the fragment, and the
        // dialog's result is passed to popUpAction together with that state.
        fragment.showDialog?.let { showDialogConfigBundle ->
            fragment.dialogState = rememberDialogState(showDialogConfigBundle)
            fragment.dialogState?.let { dialogState ->
                TitleTextPopUpDialog(
                    dialogTitle = dialogState.value.dialogTitle,
                    contentText = dialogState.value.contentText,
                    showDialog = showDialogConfigBundle,
                    positiveText = dialogState.value.positiveText,
                    negativeText = dialogState.value.negativeText,
                    debouncedClickCallback = fragment.debouncedClickCallback,
                ) { result ->
                    fragment.popUpAction(dialogState, result)
                }
            }
        }

        // Starts as false until the kill-switch flow emits, so no back navigation happens before a
        // real value arrives.
        val inboxKillSwitchActivated by fragment.viewModel.inboxKillSwitch.collectAsStateWithLifecycle(initialValue = false)
        // Keyed on the flag, the effect reruns only when the value changes; a change to true
        // triggers one backPress, and nothing needs cleanup on dispose.
        DisposableEffect(inboxKillSwitchActivated) {
            if (inboxKillSwitchActivated) {
                fragment.backPress()
            }
            onDispose { }
        }

        // Starts as null until the app state flow has produced a value
        val isNotificationEnabled by fragment.viewModel.mutableAppStateFlow
            .mapLatest { appState -> appState.isNotificationEnabled }
            .collectAsStateWithLifecycle(initialValue = null)

        // This one value drives the failure pop-ups below, the screen content and the loading
        // overlay.
        val updateState = fragment.viewModel.notificationSettingsUiState
        // showPopUp is called during composition, so it is called again on every recomposition
        // while the state remains a failure.
        if (updateState is NotificationSettingsUiState.GetFailure) {
            // Network loss is checked first, so a NoNetworkException always gets the generic
            // no-internet message.
            if (updateState.error is NoNetworkException) {
                fragment.showPopUp(
                    dialogTitle = fragment.getString(R.string.no_internet_error_title),
                    message = fragment.getString(R.string.no_internet_error_msg),
                    okButtonText = fragment.getString(R.string.ok),
                    popUpCode = "DIALOG_TAG_GET_NO_NETWORK"
                )
            } else {
                // Only a NotificationSettingsException supplies a code, which is formatted into
                // the message; any other error uses the variant without a code.
                val message = when (updateState.error) {
                    is NotificationSettingsException -> fragment.getString(R.string.notifications_settings_get_failure_desc, updateState.error.code)
                    else -> fragment.getString(R.string.notifications_settings_get_failure_desc_no_code)
                }
                fragment.showPopUp(
                    dialogTitle = fragment.getString(R.string.notifications_settings_get_failure_title),
                    message = message,
                    okButtonText = fragment.getString(R.string.ok),
                    popUpCode = "DIALOG_TAG_GET_FAILURE"
                )
            }
        } else if (updateState is NotificationSettingsUiState.UpdateFailure) {
            // Update failures use pop-up codes separate from those of get failures.
            if (updateState.error is NoNetworkException) {
                fragment.showPopUp(
                    dialogTitle = fragment.getString(R.string.no_internet_error_title),
                    message = fragment.getString(R.string.no_internet_error_msg),
                    okButtonText = fragment.getString(R.string.ok),
                    popUpCode = "DIALOG_TAG_UPDATE_NO_NETWORK"
                )
            } else if (updateState.error is NotificationSettingsException) {
                // Unlike get failures, an update error that is neither of these types shows no
                // pop-up at all.
                fragment.showPopUp(
                    dialogTitle = fragment.getString(R.string.notifications_settings_update_failure_title),
                    message = fragment.getString(R.string.notifications_settings_update_failure_desc, updateState.error.code),
                    okButtonText = fragment.getString(R.string.ok),
                    popUpCode = "DIALOG_TAG_UPDATE_FAILURE"
                )
            }
        }

        // The toggle callbacks are lambdas that call the fragment handlers when invoked, and the
        // screen receives the enabled flag, which may still be null, along with the raw UI state.
        LargeScreenSupport {
            BasicScreenScaffold(
                debouncedClickCallback = fragment.debouncedClickCallback,
                onNavigateBack = { fragment.onNavigateBack() },
            ) { paddingToUse ->
                fragment.notificationSettingsScreen(
                    paddingValues = paddingToUse,
                    routerClickCallback = fragment.debouncedClickCallback,
                    isNotificationEnabled = isNotificationEnabled,
                    notificationSettingsUiState = updateState,
                    onNotificationToggled = { isEnabled -> fragment.onSettingToggled(isEnabled) },
                    onNotificationSettingToggled = { setting, isEnabled ->
                        fragment.updateNotificationSettingHandler(setting, isEnabled)
                    },
                )
            }

            // Placed after the scaffold inside the same container, so the loading dialog is
            // composed over the screen while a request is Loading.
            if (updateState is NotificationSettingsUiState.Loading) {
                IndeterminateLoadingDialog(loadingText = stringResource(R.string.loading_standard_text))
            }
        }
    }
}
