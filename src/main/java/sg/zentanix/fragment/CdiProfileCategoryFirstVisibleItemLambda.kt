/*
 * Reports true once the list's first visible item index exceeds 1, that is, from the third item
 * on.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.lazy.LazyListState

internal class CdiProfileCategoryFirstVisibleItemLambda(
    private val lazyListState: LazyListState
) : Function0<Boolean> {
    override fun invoke(): Boolean = lazyListState.firstVisibleItemIndex > 1
}
