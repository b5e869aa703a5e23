/*
 * Callback that animates a lazy list back to its start inside a coroutine launched on the given
 * scope.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScrollToTopAction(
    private val scope: CoroutineScope,
    private val lazyListState: LazyListState
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            // Index 0 with offset 0 aligns the first item's top with the list's start.
            lazyListState.animateScrollToItem(0, 0)
        }
    }
}
