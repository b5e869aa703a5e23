/*
 * Forwards a dialog button click to the fragment, together with the tag of the dialog held in the
 * shared state.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.MutableState
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.PopUpClickType

class SgVerifyFragmentPopUpClick(
    private val fragment: SgVerifyFragment,
    private val state: MutableState<DialogState>
) : (PopUpClickType) -> Unit {
    override fun invoke(popUpClickType: PopUpClickType) {
        // state.value is read when the click happens, so the tag belongs to whichever dialog is
        // current then.
        fragment.handleDialogClick(
            tag = state.value.dialogTag,
            popUpClickType
        )
    }
}
