/*
 * Initializer for rememberSaveable that creates a new keyboard-open flag set to false.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object KeyboardOpenStateFactory : () -> MutableState<Boolean> {
    override fun invoke() = mutableStateOf(false)
}
