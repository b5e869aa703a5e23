package sg.zentanix.sgnotify.fragment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

// Creates a nullable string state, initially null.
internal object InboxSearchQueryStateFactory : () -> MutableState<String?> {
    /**
     * Starts null; the click handlers pass this value on as categoryId.
     */
    override fun invoke(): MutableState<String?> = mutableStateOf(null)
}
