/*
 * Reports a NEUTRAL click carrying the checkbox's current value to the caller's callback, then
 * hides the dialog if auto-dismiss is set.
 */
package sg.zentanix.core.ui.components

import androidx.compose.runtime.MutableState

class PopUpTextDialogAltNeutralAction(
    private val onButtonClick: (alertDialogClickType: PopUpClickType) -> Unit,
    private val autoDismiss: Boolean,
    private val show: MutableState<Boolean>,
    private val checkBoxCheckedState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        onButtonClick(PopUpClickType.NEUTRAL(checkBoxCheckedState.value))
        // The dialog is hidden only after the callback has run.
        if(autoDismiss) show.value = false
    }
}
