/*
 * Tap handler that flips a shared swipe-to-dismiss flag each time it is invoked and ignores the
 * tap offset.
 */
package sg.zentanix.sgnotify.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

private class InboxMainScreenSwipeToggle(private val enableSwipeToDismissState: MutableState<Boolean>) :
    (Offset) -> Unit {
    override fun invoke(tapOffset: Offset) = toggleSwipeToDismiss(tapOffset)

    private fun toggleSwipeToDismiss(tapOffset: Offset) {
        // Invert current state from the backing mutable flag.
        val nextValue = !enableSwipeToDismissState.value
        // Writing the MutableState notifies its Compose readers, and two taps restore the original
        // value.
        enableSwipeToDismissState.value = nextValue
    }
}
