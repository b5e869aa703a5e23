/*
 * Each call yields a new Boolean state; setting one flag never affects another made here.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Factory yielding false mutableState.
 */
object UnsetFlagStateFactory : (() -> MutableState<Boolean>) {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
