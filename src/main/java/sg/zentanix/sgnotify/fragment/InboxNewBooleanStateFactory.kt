package sg.zentanix.sgnotify.fragment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

// Creates a boolean state, initially false.
internal object InboxNewBooleanStateFactory : () -> MutableState<Boolean> {
    /**
     * Each call yields a separate state, so callers never share one.
     */
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
