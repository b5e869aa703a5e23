/*
 * Sends a pop-up click to the fragment with the tag of the dialog held in the state, read when the
 * click happens rather than when the handler is built.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.MutableState
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.PopUpClickType

internal class TSAuthenticationDialogClickHandler(
    private val fragment: TSAuthenticationFragment,
    private val dialogState: MutableState<DialogState>
) : (PopUpClickType) -> Unit {
    override fun invoke(clickType: PopUpClickType) {
        fragment.handleDialogClick(dialogState.value.dialogTag, clickType)
    }
}
