/*
 * Keeps the toolbar title in step with the list's scroll position for as long as the calling
 * coroutine runs.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

// Shows the toolbar title only once the list is scrolled past its first item.
internal suspend fun collectToolbarTitle(
    listState: LazyListState,
    toolbarTitle: MutableState<String>,
    fragment: DocWalletListFragment,
) {
    // Index 0 maps to false and an empty title, while index 3 maps to true and the title.
    // distinctUntilChanged writes only when that boolean flips, and collection ends only on
    // cancellation.
    snapshotFlow { listState.firstVisibleItemIndex }
        .map { it > 0 }
        .distinctUntilChanged()
        .collect { hasScrolled ->
            toolbarTitle.value =
                if (hasScrolled) fragment.getString(R.string.docWalletListTitle) else ""
        }
}
