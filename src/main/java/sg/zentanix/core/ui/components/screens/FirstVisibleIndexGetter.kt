/*
 * Returns the list state's current first visible item index on each invocation.
 */
package sg.zentanix.core.ui.components.screens

import androidx.compose.foundation.lazy.LazyListState

private class FirstVisibleIndexGetter(private val listState: LazyListState) : () -> Int {
    override fun invoke(): Int = listState.firstVisibleItemIndex
}
