package sg.zentanix.fragment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Creates a Compose boolean state that starts as `false`.
 */
internal object BooleanStateFactory : () -> MutableState<Boolean> {
    /**
     * Each call returns a new state, so callers never share one.
     */
    override fun invoke() = mutableStateOf(false)
}
