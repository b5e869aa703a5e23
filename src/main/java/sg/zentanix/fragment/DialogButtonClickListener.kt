package sg.zentanix.fragment

import androidx.compose.runtime.MutableState
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.PopUpClickType

/**
 * Forwards a dialog button click to the fragment together with the tag of the dialog
 * currently held in [dialogState].
 */
internal class DialogButtonClickListener(
    private val fragment: MyInfoCategoryFragment,
    private val dialogState: MutableState<DialogState>,
) : (PopUpClickType) -> Unit {
    override fun invoke(popUpClickType: PopUpClickType) {
        // The tag is read at click time, so the click reports the dialog showing then, not when
        // this listener was made.
        fragment.onDialogButtonClick(dialogState.value.dialogTag, popUpClickType)
    }
}
