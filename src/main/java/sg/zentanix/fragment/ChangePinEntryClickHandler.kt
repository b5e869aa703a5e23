/*
 * Handles a tap on the PIN entry field. It first runs the supplied click callback, then calls
 * viewModel.box() only if the captured view is the current-PIN view.
 */
package sg.zentanix.fragment

import kotlin.jvm.internal.Lambda
import sg.zentanix.viewModel.ChangePinFragmentViewModel

internal class ChangePinEntryClickHandler(
    private val onPinEntryEditTextClick: Function0<Unit>,
    private val currentViewIndex: ChangePinFragment.ChangePinUiStates,
    private val viewModel: ChangePinFragmentViewModel
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        onPinEntryEditTextClick.invoke()
        // The view index is fixed when this handler is built, so a state change needs a new
        // handler.
        if (currentViewIndex is ChangePinFragment.ChangePinUiStates.CURRENT_PIN_VIEW) {
            viewModel.box()
        }
    }
}
