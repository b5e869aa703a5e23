/*
 * Reacts to any pop-up click by sending the fragment back, but only when the open dialog's tag is
 * OB_EXPIRY_DIALOG; the click type itself is ignored.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.MutableState
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.PopUpClickType

internal class ExpiryDialogClickHandler(
    private val dialogState: MutableState<DialogState>,
    private val fragment: NDITermsFragment,
) : (PopUpClickType) -> Unit {

    override fun invoke(it: PopUpClickType) {
        if (dialogState.value.dialogTag == "OB_EXPIRY_DIALOG") {
            fragment.handleBackPress()
        }
    }
}
