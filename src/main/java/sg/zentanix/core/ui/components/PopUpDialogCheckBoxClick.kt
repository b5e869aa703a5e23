/*
 * Builds the checkbox change handler. Each reported checked value becomes a new writer lambda that
 * is passed to debouncer.onClick, so the shared state changes only if the debouncer runs it.
 */
package sg.zentanix.core.ui.components

import androidx.compose.runtime.MutableState

@Suppress("FunctionName", "ktlint:standard:function-naming", "FunctionNaming")
fun PopUpDialogCheckBoxClick(
    debouncer: DebouncedClickCallback,
    checkBoxCheckedState: MutableState<Boolean>,
) = { checked: Boolean ->
    debouncer.onClick(
        doClick =
            PopUpDialogCheckedWriter(
                checked = checked,
                checkBoxCheckedState = checkBoxCheckedState,
            ),
    )
}
