/*
 * Handles clicks on a dialog button. A positive click on the kill-switch dialog, recognised by its
 * tag, leaves the screen by navigating up; any other click or dialog does nothing.
 */
package sg.zentanix.fragment

import androidx.navigation.fragment.findNavController
import androidx.compose.runtime.MutableState
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.PopUpClickType

internal class KillSwitchDialogHandler(
    private val dialogState: MutableState<DialogState>,
    private val fragment: EServiceMainFragment,
) : (PopUpClickType) -> Unit {

    override fun invoke(popUpClickType: PopUpClickType) {
        // The tag is read from the dialog state when the click happens, so it matches whichever
        // dialog is showing at that moment.
        val isServiceTypeKillSwitch = (
            dialogState.value.dialogTag ==
                "ESERVICE_KILLSWITCH_DIAG_FRAG_TAG"
            )
        if (popUpClickType is PopUpClickType.POSITIVE && isServiceTypeKillSwitch) {
            fragment.findNavController().navigateUp()
        }
    }
}
