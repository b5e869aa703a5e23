package sg.zentanix.fragment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.PopUpClickType
import sg.zentanix.core.ui.components.TitleTextPopUpDialog

/**
 * Dialog texts are read from dialogState on each recomposition. Visibility is controlled by show,
 * which is passed straight to the dialog.
 */
@Composable
internal fun EServiceDialogPopUp(
    dialogState: MutableState<DialogState>,
    debouncer: DebouncedClickCallback,
    show: MutableState<Boolean>,
    onClick: (PopUpClickType) -> Unit
) {
    TitleTextPopUpDialog(
        title = dialogState.value.dialogTitle,
        text = dialogState.value.contentText,
        show = show,
        positiveText = dialogState.value.positiveText,
        negativeText = dialogState.value.negativeText,
        neutralText = dialogState.value.neutralText,
        debouncer = debouncer,
        showNeutral = dialogState.value.neutralText.isNullOrBlank().not(),
        onClick = onClick
    )
}
