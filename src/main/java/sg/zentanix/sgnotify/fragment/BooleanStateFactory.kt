/*
 * Supplies a fresh Compose MutableState<Boolean>, starting at false, each time the object is
 * invoked as a function.
 */
package sg.zentanix.sgnotify.fragment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object BooleanStateFactory : () -> MutableState<Boolean> {

    fun createBooleanState(): MutableState<Boolean> {
        return mutableStateOf(false)
    }

    override fun invoke(): MutableState<Boolean> {
        return createBooleanState()
    }
}
