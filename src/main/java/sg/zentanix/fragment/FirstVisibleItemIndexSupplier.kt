/*
 * Exposes a LazyListState's first visible item index as a function, read fresh on each call.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.lazy.LazyListState

internal class FirstVisibleItemIndexSupplier(
    private val listState: LazyListState
) : Function0<Int> {
    override operator fun invoke(): Int = listState.firstVisibleItemIndex
}
