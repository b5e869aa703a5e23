package sg.zentanix.fragment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Factory for a state whose initial value is `false`.
 */
internal object FalseStateFactory : () -> MutableState<Boolean> {
    /**
     * Each call makes a new state, so callers must keep the returned one.
     */
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
