/*
 * Each call makes a separate Boolean state, so flags built from this factory change independently
 * of one another.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Factory yielding false mutableState.
 */
object FalseStateFactory : (() -> MutableState<Boolean>) {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
