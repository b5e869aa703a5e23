/*
 * Renders an e-service pop-up by reading the title, body text and the positive, negative and
 * neutral button labels from the current DialogState and passing them, with the shared show flag
 * and debouncer, to TitleTextPopUpDialog.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.PopUpClickType
import sg.zentanix.core.ui.components.TitleTextPopUpDialog

@Composable
internal fun EServiceDialogPopUp(
    dialogState: MutableState<DialogState>,
    debouncer: DebouncedClickCallback,
    show: MutableState<Boolean>,
    onClick: (PopUpClickType) -> Unit
) {
    // dialogState.value is read during composition, so assigning a new DialogState recomposes the
    // dialog with the new texts, and button presses are forwarded to onClick as a PopUpClickType.
    TitleTextPopUpDialog(
        title = dialogState.value.dialogTitle,
        bodyText = dialogState.value.contentText,
        show = show,
        positiveButton = dialogState.value.positiveText,
        negativeButton = dialogState.value.negativeText,
        neutralButton = dialogState.value.neutralText,
        debouncer = debouncer,
        onButtonClick = onClick
    )
}
