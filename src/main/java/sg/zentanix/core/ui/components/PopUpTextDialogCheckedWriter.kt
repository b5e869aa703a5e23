/*
 * Returns a deferred setter: checked is fixed when the lambda is built, and the shared state is
 * written only when the lambda is invoked.
 */
package sg.zentanix.core.ui.components

import androidx.compose.runtime.MutableState

@Suppress("FunctionName", "ktlint:standard:function-naming", "FunctionNaming")
fun PopUpTextDialogCheckedWriter(
    checked: Boolean,
    checkBoxCheckedState: MutableState<Boolean>,
) = {
    checkBoxCheckedState.value = checked
}
