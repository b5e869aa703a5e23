/*
 * Computes the app bar title from the list's scroll position and, as a side effect, asks the
 * fragment to load more whenever the last item is on screen.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.lazy.LazyListState
import kotlin.collections.lastOrNull

internal class CdiProfileCategoryAppBarTitleLambda(
    private val lazyListState: LazyListState,
    private val fragment: CdiProfileCategoryFragment
) : Function0<String> {
    override fun invoke(): String {
        val totalItemCount =
            lazyListState.layoutInfo.totalItemsCount
        val lastVisibleIndex =
            lazyListState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
                ?: 0

        // Example: with 20 items and last visible index 19, 19 + 1 == 20, so onLoadMore runs, and
        // it runs again on each call while that item stays visible; an empty list gives 0 + 1 !=
        // 0, so nothing loads.
        if (lastVisibleIndex + 1 == totalItemCount) {
            fragment.onLoadMore()
        }

        // only shows if the scroll is past the appbar
        return if (!fragment.args.searchMode && !listOf(
                -100,
                -101
            ).contains(fragment.args.subCategoryId) && lastVisibleIndex + 1 != totalItemCount
        ) {
            // The title appears only after the first item has scrolled off.
            if (lazyListState.firstVisibleItemIndex > 0) {
                fragment.args.appBarTitle ?: ""
            } else {
                ""
            }
        } else {
            fragment.args.appBarTitle ?: ""
        }
    }
}
