/*
 * Forwards a pop-up click, with its click type, to the fragment's shared handler along with the
 * tag of the dialog held in the given state.
 */
package sg.zentanix.sgid.fragment

import androidx.compose.runtime.MutableState
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.PopUpClickType

internal class PopUpClickHandler(
    private val fragment: SgidRequestAuthorisationFragment,
    private val state: MutableState<DialogState>
) : (PopUpClickType) -> Unit {
    /**
     * The tag is read from the state when the click happens, not when the handler is built, so
     * whichever dialog currently fills the state reports its own tag.
     */
    override fun invoke(type: PopUpClickType) {
        SgidRequestAuthorisationFragment.onPopUpClick(
            this.fragment,
            this.state.value.dialogTag,
            type
        )
    }
}
