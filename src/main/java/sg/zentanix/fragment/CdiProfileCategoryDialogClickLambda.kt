/*
 * Forwards a dialog button click to the fragment together with the dialog tag. The tag is read
 * from the state at click time, not at construction.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.MutableState
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.PopUpClickType

internal class CdiProfileCategoryDialogClickLambda(
    private val fragment: CdiProfileCategoryFragment,
    private val dialogState: MutableState<DialogState>
) : Function1<PopUpClickType, Unit> {
    override fun invoke(clickType: PopUpClickType) {
        fragment.onDialogClick(dialogState.value.dialogTag, clickType)
    }
}
