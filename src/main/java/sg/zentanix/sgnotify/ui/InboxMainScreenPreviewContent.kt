/*
 * Fills InboxMainScreen with fixed inputs and callbacks for preview rendering. Only selection mode
 * responds to input: SelectionModeReader reads the passed MutableState, and
 * EnterSelectionModeHandler sets it to true, so entering selection mode changes what the screen
 * shows. The remaining handlers are objects whose invoke does nothing.
 */
package sg.zentanix.sgnotify.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier

import common.LazyItems
import common.rememberCollapsingState

import sg.zentanix.sgnotify.model.InboxListBaseItem
import sg.zentanix.sgnotify.model.InboxMessageCategory

@Composable
internal fun InboxMainScreenPreviewContent(
    lazyMessageItems: LazyItems<InboxListBaseItem>,
    filterList: SnapshotStateList<InboxMessageCategory>,
    selectedFilter: MutableState<String>,
    totalCount: Int,
    selectedItemList: SnapshotStateMap<String, InboxListBaseItem>,
    dismissState: MutableState<Boolean>,
    selectionMode: MutableState<Boolean>,
    padding: PaddingValues
) {
    // The caller's padding reaches the screen through the modifier, and contentPadding is empty,
    // so it adds no inner inset.
    InboxMainScreen(
        modifier = Modifier
            .padding(padding)
            .fillMaxSize(),
        contentPadding = PaddingValues(),
        lazyMessageItems = lazyMessageItems,
        filterList = filterList,
        selectedFilter = selectedFilter.value,
        totalCount = totalCount,
        isSelectionMode = remember { SelectionModeReader(selectionMode) },
        selectedItemList = selectedItemList,
        isDeleteButtonDimissed = false,
        isMarkAsSeenButtonDismissed = false,
        onChangeSelectionMode = SelectionModeChangedHandler,
        dismissState = dismissState,
        onDeleteSelectedItem = DismissHandler,
        onEnterSelectionMode = remember { EnterSelectionModeHandler(selectionMode) },
        retry = RetryHandler,
        nestedScrollConnection = rememberCollapsingState(),
        onDismissDeleteButton = DismissStateChangedHandler,
        onItemClick = TopicItemClickHandler,
        onItemDeleteSwipe = TopicItemDeleteHandler,
        onActionSwipe = TopicItemActionHandler,
    )
}
