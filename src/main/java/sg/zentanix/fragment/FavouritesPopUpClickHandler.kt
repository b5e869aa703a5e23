/*
 * Handles a pop-up button press by reading the tag of the dialog held in the shared dialog state.
 * Depending on the button and the tag, it navigates back, starts a save of the edited favourite
 * ids, or does nothing.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.fragment.NavHostFragment
import androidx.compose.runtime.MutableState
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.PopUpClickType

@Suppress("FunctionName")
internal class FavouritesPopUpClickHandler(
    private val dialogState: MutableState<DialogState>,
    private val fragment: EServiceEditFavouritesFragment,
) : (PopUpClickType) -> Unit {
    override fun invoke(popUpClickType: PopUpClickType) {
        when (popUpClickType) {
            is PopUpClickType.NEGATIVE -> {
                // A negative press leaves the screen only for the unsaved-changes dialog. For any
                // other tag it is ignored.
                if (dialogState.value.dialogTag == "DIALOG_TAG_UNSAVED_CHANGES") {
                    fragment.viewModel.logError("fav_discard_unsaved_changes")
                    NavHostFragment.findNavController(fragment).popBackStack()
                }
            }
            is PopUpClickType.POSITIVE -> {
                // A positive press on the unsaved-changes dialog saves instead of leaving. A
                // positive press on the maintenance dialog pops back to the killswitch destination
                // and keeps that destination, because inclusive is false. Any other tag is
                // ignored.
                when (dialogState.value.dialogTag) {
                    "DIALOG_TAG_UNSAVED_CHANGES" -> {
                        fragment.viewModel.logError("fav_save_unsaved_changes")
                        fragment.hadUnsavedChanges = true
                        fragment.viewModel.saveFavShortcuts(fragment.newFavouriteIds)
                    }
                    "ESERVICE_KILLSWITCH_DIAG_FRAG_TAG" -> {
                        NavHostFragment.findNavController(fragment)
                            .popBackStack(R.id.killswitch_return_destination, false)
                    }
                }
            }
            else -> Unit
        }
    }
}
