package sg.zentanix.fragment

import androidx.compose.runtime.MutableState
import sg.zentanix.core.ui.components.screens.PinScreenErrorState

// Clears the error and shows the PIN key pad again.
internal class CreatePinResetAction(
    private val errorState: PinScreenErrorState,
    private val showPinKeyPad: MutableState<Boolean>,
) : Function0<Unit> {

    override fun invoke() {
        errorState.isError.value = false
        errorState.text.value = ""
        // Unlike CreatePinClearErrorAction, this also brings the key pad back once the error is
        // gone.
        showPinKeyPad.value = true
    }
}
