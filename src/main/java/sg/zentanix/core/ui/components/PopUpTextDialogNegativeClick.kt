/*
 * Returns a click handler that builds a new negative action from the same arguments on each click
 * and gives it to debouncer.onClick. The checkbox value is read when that action runs, not when
 * the click happens.
 */
package sg.zentanix.core.ui.components

import androidx.compose.runtime.MutableState

@Suppress("FunctionName", "ktlint:standard:function-naming", "FunctionNaming")
fun PopUpTextDialogNegativeClick(
    debouncer: DebouncedClickCallback,
    onButtonClick: (PopUpClickType) -> Unit,
    autoDismiss: Boolean,
    show: MutableState<Boolean>,
    checkBoxCheckedState: MutableState<Boolean>,
) = {
    debouncer.onClick(
        doClick =
            PopUpTextDialogNegativeButtonClick(
                onButtonClick = onButtonClick,
                autoDismiss = autoDismiss,
                show = show,
                checkBoxCheckedState = checkBoxCheckedState,
            ),
    )
}
