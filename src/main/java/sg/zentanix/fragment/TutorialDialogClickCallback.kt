/*
 * Dialog button callback that forwards the clicked button type and the dialog's tag to the
 * fragment.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.MutableState
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.PopUpClickType

internal class TutorialDialogClickCallback(
    private val state: MutableState<DialogState>,
    private val fragment: TutorialFragment,
) : (PopUpClickType) -> Unit {

    override fun invoke(popUpClickType: PopUpClickType) {
        // The tag is read at click time, from the state's current value.
        fragment.handleDialogCallback(state.value.dialogTag, popUpClickType)
    }
}
