/*
 * Gives the first step of the change-PIN flow. rememberSaveable calls it only when no saved value
 * exists, and it starts at CURRENT_PIN_VIEW with false.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object ChangePinCurrentViewIndexInitializer : () -> MutableState<ChangePinFragment.ChangePinUiStates> {
    override fun invoke(): MutableState<ChangePinFragment.ChangePinUiStates> {
        return mutableStateOf<ChangePinFragment.ChangePinUiStates>(
            ChangePinFragment.ChangePinUiStates.CURRENT_PIN_VIEW(false))
    }
}
