package sg.zentanix.fragment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Initial value of the remembered pin key pad visibility state.
 */
internal object ShowPinKeyPadInitializer : () -> MutableState<Boolean> {
    /**
     * The keypad starts visible. Each call creates a new state object.
     */
    override fun invoke() = mutableStateOf(true)
}
