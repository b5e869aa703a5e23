/*
 * Passes debouncer.onClick a lambda that builds PopUpTextDialogNeutralButtonClick from the
 * callback, the auto-dismiss flag, the shown state and the checkbox state, then invokes it.
 */
package sg.zentanix.core.ui.components

import androidx.compose.runtime.MutableState

/**
 * Debounced click handler for the neutral button.
 */
class PopUpTextDialogNeutralClick(
    private val debouncer: DebouncedClickCallback,
    private val onButtonClick: (alertDialogClickType: PopUpClickType) -> Unit,
    private val autoDismiss: Boolean,
    private val show: MutableState<Boolean>,
    private val checkBoxCheckedState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // A new inner object is built on each run, so none is kept between clicks.
        debouncer.onClick { PopUpTextDialogNeutralButtonClick(onButtonClick, autoDismiss, show, checkBoxCheckedState)() }
    }
}
