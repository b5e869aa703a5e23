/*
 * Reports NEGATIVE with the checkbox value read at click time, then hides the text dialog if
 * autoDismiss is set. A throwing callback skips the hide.
 */
package sg.zentanix.core.ui.components

import androidx.compose.runtime.MutableState

@Suppress("FunctionName", "ktlint:standard:function-naming", "FunctionNaming")
fun PopUpTextDialogNegativeButtonClick(
    onButtonClick: (PopUpClickType) -> Unit,
    autoDismiss: Boolean,
    show: MutableState<Boolean>,
    checkBoxCheckedState: MutableState<Boolean>,
) = {
    onButtonClick(PopUpClickType.NEGATIVE(checkBoxCheckedState.value))
    if (autoDismiss) {
        show.value = false
    }
}
