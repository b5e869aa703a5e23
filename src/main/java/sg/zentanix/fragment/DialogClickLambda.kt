/*
 * Sends a pop-up button click to the fragment together with the tag of the dialog that is
 * currently shown.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.MutableState
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.PopUpClickType

@Suppress("KotlinFunctionalInterfaceNotAllowed")
private class DialogClickLambda(
    private val fragment: QrAuthenticationFragment,
    private val dialogState: MutableState<DialogState>,
) : Function1<PopUpClickType, Unit> {
    override fun invoke(clickType: PopUpClickType) {
        // The tag is read from dialogState when the click happens, not when the handler is built,
        // so a dialog replaced later reports its own tag.
        fragment.handleDialogClick(dialogState.value.dialogTag, clickType)
    }
}
