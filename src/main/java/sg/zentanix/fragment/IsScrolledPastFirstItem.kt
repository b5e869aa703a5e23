/*
 * Returns true only when the list's first visible index is 2 or more.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.lazy.LazyListState

@Suppress("FunctionName")
internal class IsScrolledPastFirstItem(
    private val lazyListState: LazyListState,
) : () -> Boolean {
    override fun invoke(): Boolean = lazyListState.firstVisibleItemIndex > 1
}
