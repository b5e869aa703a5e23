/*
 * Wraps the inbox main screen preview content in a Scaffold, passing through the caller's paging
 * items, filter list and selection state unchanged and adding a fixed total count.
 */
package sg.zentanix.sgnotify.ui

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.paging.compose.LazyPagingItems
import sg.zentanix.sgnotify.model.InboxListBaseItem
import sg.zentanix.sgnotify.model.InboxMessageCategory

@Suppress("FunctionName", "unused")
    @Composable
    internal fun InboxMainScreenPreview(
        lazyMessageItems: LazyPagingItems<InboxListBaseItem>,
        filterList: SnapshotStateList<InboxMessageCategory>,
        selectedFilter: MutableState<String>,
        selectedItemList: SnapshotStateMap<String, InboxListBaseItem>,
        dismissState: MutableState<Boolean>,
        selectionMode: MutableState<Boolean>
    ) {
        // Fixed count handed to the content as totalCount; it is not read from lazyMessageItems,
        // so it stays 50 whatever the paging source holds.
        val totalCount = 50
        Scaffold {
            // The Scaffold's content padding arrives as it and is forwarded as padding.
            InboxMainScreenPreviewContent(
                padding = it,
                lazyMessageItems = lazyMessageItems,
                filterList = filterList,
                selectedFilter = selectedFilter,
                totalCount = totalCount,
                selectedItemList = selectedItemList,
                dismissState = dismissState,
                selectionMode = selectionMode
            )
        }
    }
