/*
 * A click handler that launches a coroutine in the given scope to animate the list back to its
 * first item at zero offset, returning before the animation ends.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScrollToTopClick(
    private val scope: CoroutineScope,
    private val state: LazyListState
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            state.animateScrollToItem(index = 0, scrollOffset = 0)
        }
    }
}
