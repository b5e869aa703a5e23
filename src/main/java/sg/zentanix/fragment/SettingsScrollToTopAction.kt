/*
 * Scrolls the settings list back to its first item with animation. The suspending scroll is
 * launched in the given scope, so invoke returns at once.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class SettingsScrollToTopAction(
    private val scope: CoroutineScope,
    private val listState: LazyListState,
) : Function0<Unit> {
    override fun invoke() {
        scope.launch {
            listState.animateScrollToItem(0, 0)
        }
    }
}
