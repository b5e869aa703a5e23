/*
 * Handles a dialog button click by dismissing the dialog through the view model and then passing
 * the click type, together with the current dialog's tag, to handleDialogCallback.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.MutableState

import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.PopUpClickType

class RemoteAuthPopUpClickHandler(
    private val fragment: RemoteAuthFragment,
    private val state: MutableState<DialogState>
) : (PopUpClickType) -> Unit {
    override fun invoke(it: PopUpClickType) {
        fragment.viewModel.dismissDialog()
        val dialogTag = state.value.dialogTag
        fragment.handleDialogCallback(dialogTag, it)
    }
}
