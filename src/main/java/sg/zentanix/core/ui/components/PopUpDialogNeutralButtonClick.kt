/*
 * Reports NEUTRAL with the checkbox value read at click time, then hides the dialog if autoDismiss
 * is set. A throwing callback skips the hide.
 */
package sg.zentanix.core.ui.components

import androidx.compose.runtime.MutableState

@Suppress("FunctionName", "ktlint:standard:function-naming", "FunctionNaming")
fun PopUpDialogNeutralButtonClick(
    onButtonClick: (PopUpClickType) -> Unit,
    autoDismiss: Boolean,
    show: MutableState<Boolean>,
    checkBoxCheckedState: MutableState<Boolean>,
) = {
    onButtonClick(PopUpClickType.NEUTRAL(checkBoxCheckedState.value))
    if (autoDismiss) {
        show.value = false
    }
}
