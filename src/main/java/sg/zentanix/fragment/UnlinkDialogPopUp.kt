/*
 * Shows the unlink pop-up by passing the current title, body and button texts of dialogState to
 * TitleTextPopUpDialog, along with the shared show flag, the debouncer and the click handler.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.PopUpClickType
import sg.zentanix.core.ui.components.TitleTextPopUpDialog

@Composable
fun UnlinkDialogPopUp(
    dialogState: MutableState<DialogState>,
    debouncer: DebouncedClickCallback,
    show: MutableState<Boolean>,
    onClick: (PopUpClickType) -> Unit
){
    // The texts are read from dialogState.value during composition, so a new value in that state
    // recomposes the dialog with the new texts.
    TitleTextPopUpDialog(
        title = dialogState.value.dialogTitle,
        bodyText = dialogState.value.contentText,
        positiveButton = dialogState.value.positiveText,
        negativeButton = dialogState.value.negativeText,
        debouncer = debouncer,
        show = show,
        onButtonClick = onClick
    )
}
