package sg.zentanix.sgnotify.fragment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object InboxMainListDismissStateFactory : () -> MutableState<Boolean> {
    /**
     * Each call returns a new state starting at false, so callers never share one.
     */
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
