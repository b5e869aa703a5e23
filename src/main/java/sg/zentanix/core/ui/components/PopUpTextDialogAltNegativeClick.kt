/*
 * Routes a negative-button press through debouncer.onClick, handing it a lambda that builds
 * PopUpTextDialogAltNegativeAction from the same four values and runs it.
 */
package sg.zentanix.core.ui.components

import androidx.compose.runtime.MutableState

class PopUpTextDialogAltNegativeClick(
    private val debouncer: DebouncedClickCallback,
    private val onButtonClick: (alertDialogClickType: PopUpClickType) -> Unit,
    private val autoDismiss: Boolean,
    private val show: MutableState<Boolean>,
    private val checkBoxCheckedState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // A new action object is built each time the lambda runs.
        debouncer.onClick { PopUpTextDialogAltNegativeAction(onButtonClick, autoDismiss, show, checkBoxCheckedState)() }
    }
}
