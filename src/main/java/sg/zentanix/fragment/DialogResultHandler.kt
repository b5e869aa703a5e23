/*
 * Handles button clicks from the fragment's pop-up dialog, choosing the action from the click type
 * and the tag held in the shared dialog state. For the unsaved-changes dialog, a negative click
 * discards pending edits and navigates back, and a positive click saves them. For the maintenance
 * dialog, a positive click pops the back stack to the maintenance exit destination.
 */
package sg.zentanix.fragment

import androidx.navigation.fragment.NavHostFragment
import androidx.compose.runtime.MutableState

import common.ModuleResources

import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.PopUpClickType

class DialogResultHandler(
    private val dialogState: MutableState<DialogState>,
    private val fragment: EServiceSearchFavouritesFragment,
) : ((PopUpClickType) -> Unit) {
    override fun invoke(clickType: PopUpClickType) {
        // A negative click on a dialog with any other tag does nothing.
        if (clickType is PopUpClickType.NEGATIVE) {
            // Discarding unsaved changes leaves the screen
            if (dialogState.value.dialogTag == "DIALOG_TAG_UNSAVED_CHANGES") {
                fragment.viewModel.logEvent("fav_discard_unsaved_changes")
                fragment.viewModel.updateFavouritesSaveState(null)
                fragment.viewModel.clearPendingPreferenceAndSearchState()
                NavHostFragment.findNavController(fragment).navigateBack()
            }
        } else if (clickType is PopUpClickType.POSITIVE) {
            val tag = dialogState.value.dialogTag
            if (tag == "DIALOG_TAG_UNSAVED_CHANGES") {
                fragment.viewModel.logEvent("fav_save_unsaved_changes")
                fragment.viewModel.updateFavouritesSaveState(null)
                // Hands the fragment's current new favourite ids to the view model; unlike the
                // discard path, no navigation happens here, so the screen stays open.
                fragment.viewModel.updateUnsavedPreferenceChangesDetected(fragment.newFavouriteIds)
            } else if (tag == "ESERVICE_KILLSWITCH_DIAG_FRAG_TAG") {
                NavHostFragment.findNavController(fragment)
                    .popBackStackTo(ModuleResources.NavIds.maintenance_exit_destination, false)
            }
        }
    }
}
