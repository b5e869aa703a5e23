/*
 * Adapts popup button clicks to the fragment. The dialog tag is read from the state when the click
 * happens, not when the handler is created.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.MutableState
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.PopUpClickType

internal fun DialogClickHandler(
    fragment: CdiProfileMainFragment,
    dialogState: MutableState<DialogState>
): (PopUpClickType) -> Unit = { clickType ->
    fragment.onDialogClick(dialogState.value.dialogTag, click = clickType)
}
