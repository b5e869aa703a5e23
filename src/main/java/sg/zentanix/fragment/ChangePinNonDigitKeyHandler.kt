/*
 * Routes the keypad's non-digit keys. Backspace calls viewModel.box() only while the captured view
 * is the current-PIN view. Hide-keyboard is forwarded to the supplied callback, and every other
 * key is ignored.
 */
package sg.zentanix.fragment

import kotlin.jvm.internal.Lambda
import sg.zentanix.viewModel.ChangePinFragmentViewModel

internal class ChangePinNonDigitKeyHandler(
    private val currentViewIndex: ChangePinFragment.ChangePinUiStates,
    private val viewModel: ChangePinFragmentViewModel,
    private val onNonDigitPinClick: Function1<String, Unit>
) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(key: String) {
        when (key) {
            "KEY_BACKSPACE" -> {
                // On any other view, backspace does nothing in this handler.
                if (currentViewIndex is ChangePinFragment.ChangePinUiStates.CURRENT_PIN_VIEW) {
                    viewModel.box()
                }
            }
            "KEY_HIDE_KEYBOARD" -> {
                onNonDigitPinClick.invoke(key)
            }
        }
    }
}
