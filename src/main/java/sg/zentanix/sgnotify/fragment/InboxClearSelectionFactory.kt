package sg.zentanix.sgnotify.fragment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

// Has a dependency on fragment (calls fragment.selectedItemsMap.clear() before creating
// the new MutableState), hence it is a class with a constructor parameter.
internal class InboxClearSelectionFactory(
    private val fragment: InboxFragment,
) : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        // Clears the map first, so every new false state starts with nothing selected.
        fragment.selectedItemsMap.clear()
        return mutableStateOf(false)
    }
}
