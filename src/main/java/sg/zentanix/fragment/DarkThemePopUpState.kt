/*
 * Gives a new dark-theme pop-up state, initially hidden, each time it is invoked.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object DarkThemePopUpState : () -> MutableState<Boolean> {

    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
