/*
 * Handles dialog button clicks according to the tag of the dialog currently held in dialogState;
 * only positive clicks act, and unknown tags do nothing.
 */
package sg.zentanix.sgnotify.fragment

import androidx.compose.runtime.MutableState
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.PopUpClickType
import sg.zentanix.sgnotify.model.NotificationSettingsUiState
import androidx.navigation.fragment.NavHostFragment

internal class NotificationSettingsPopUpClickHandler(
    private val dialogState: MutableState<DialogState>,
    private val fragment: NotificationSettingsFragment,
) : (PopUpClickType) -> Unit {

    fun onPopUpClick(type: PopUpClickType) {
        if (type is PopUpClickType.POSITIVE) {
            // Load-failure, no-network and kill-switch dialogs leave the screen, while
            // update-failure dialogs keep the user on it.
            when (dialogState.value.dialogTag) {
                "DIALOG_TAG_GET_FAILURE", "DIALOG_TAG_GET_NO_NETWORK", "DIALOG_TAG_INBOX_KILL_SWITCH" -> NavHostFragment.findNavController(fragment).navigateUp()
                "DIALOG_TAG_UPDATE_FAILURE", "DIALOG_TAG_UPDATE_NO_NETWORK" -> {
                    val viewModel = fragment.viewModel
                    // Replaces the current state, such as the Loading set by
                    // UpdateNotificationSettingAction, with Result, which restores the list with
                    // the view model's current data.
                    viewModel.notificationSettingsUiState = NotificationSettingsUiState.Result(viewModel.notificationSettingsData)
                }
            }
        }
    }

    override fun invoke(type: PopUpClickType) {
        onPopUpClick(type)
    }
}
