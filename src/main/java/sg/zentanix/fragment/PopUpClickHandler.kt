/*
 * Forwards a pop-up click to the fragment along with the tag of the dialog currently held in
 * state, so one handler can serve different dialogs.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.MutableState
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.PopUpClickType

internal class AuthenticationVerifyPopUpClickHandler(
    private val state: MutableState<DialogState>,
    private val fragment: AuthenticationVerifyFragment,
) : (PopUpClickType) -> Unit {
    override fun invoke(clicked: PopUpClickType) {
        val pref = state.value.dialogTag
        fragment.handleDialogCallback(pref, clicked)
    }
}
