package sg.zentanix.sgnotify.fragment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object InboxMessageListFragmentOnCreateView21113: () -> MutableState<Boolean>{
    override fun invoke(): MutableState<Boolean> {

        // A separate fresh state starting false, independent of the other initializer.
        return mutableStateOf(false)
    }
}
