/*
 * Each call returns a fresh Boolean state, so no two callers share the same flag.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Factory yielding false mutableState.
 */
object OffStateFactory : (() -> MutableState<Boolean>) {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
