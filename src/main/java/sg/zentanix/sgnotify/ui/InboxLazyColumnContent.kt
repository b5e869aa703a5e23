package sg.zentanix.sgnotify.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.DismissState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.core.ui.theme.spacing
import sg.zentanix.sgnotify.model.InboxListBaseItem
import sg.zentanix.sgnotify.model.InboxListMessageItem
import sg.zentanix.sgnotify.model.InboxListTopicItem

// The rows of the inbox list (InboxLazyColumnBuilder): each names the piece of the list it shows
// and hands on to the piece that draws it.

/** The spinner in place of the list while its first page loads. */
@Composable
internal fun LoadingProgressBar() {
    Box(modifier = Modifier.fillMaxWidth().padding(MaterialTheme.spacing.spacing07), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/** The spinner under the list while its next page loads. */
@Composable
internal fun LoadMoreProgressBar() {
    Box(modifier = Modifier.fillMaxWidth().padding(MaterialTheme.spacing.spacing04), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/** The empty list: the zen view, or under the pinned filter the hint on how to pin. */
@Composable
internal fun LazyItemScope.EmptyZenContent(
    totalCount: Int?,
    selectedFilter: String?,
    boxWithConstraintsScope: BoxWithConstraintsScope,
    contentPadding: PaddingValues,
) {
    with(EmptyOrPinnedContent(totalCount, selectedFilter, boxWithConstraintsScope, contentPadding)) { emptyOrPinnedContent() }
}

/** A message row's delete action, revealed by an end-to-start swipe. */
@Composable
internal fun RowScope.MessageSwipeDeleteContent(
    debouncer: DebouncedClickCallback?,
    dismissed: (InboxListBaseItem) -> Unit,
    inboxListItem: InboxListBaseItem,
    selectedItemList: SnapshotStateMap<String, InboxListBaseItem>,
    scale: Float,
) {
    with(SwipeBackground(debouncer, dismissed, inboxListItem, selectedItemList)) { swipeBackground(scale) }
}

/** A topic row's delete action, revealed by an end-to-start swipe. */
@Composable
internal fun RowScope.TopicSwipeDeleteContent(
    debouncer: DebouncedClickCallback?,
    dismissed: (InboxListBaseItem) -> Unit,
    inboxListItem: InboxListBaseItem,
    selectedItemList: SnapshotStateMap<String, InboxListBaseItem>,
    scale: Float,
) {
    InboxSwipeDeleteButton(debouncer, dismissed, inboxListItem, selectedItemList).showSwipeDeleteButton(this, scale)
}

/** A topic row's read and pin actions, revealed by a start-to-end swipe. */
@Composable
internal fun RowScope.TopicReadPinContent(
    debouncer: DebouncedClickCallback?,
    onReadIconClick: (InboxListBaseItem) -> Unit,
    inboxListTopicItem: InboxListTopicItem,
    onPinnedIconClick: (InboxListBaseItem) -> Unit,
    scale: Float,
) {
    InboxReadAndPinButtons(debouncer, onReadIconClick, inboxListTopicItem, onPinnedIconClick).showReadAndPinButtons(this, scale)
}

/** A topic row that swipes: a tap on it while swiped closes it instead of opening the topic. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun TopicSwipeContent(
    inboxListTopicItem: InboxListTopicItem,
    highlightText: String,
    debouncer: DebouncedClickCallback,
    onCheckBoxClicked: (InboxListBaseItem) -> Unit,
    onLongPress: () -> Unit,
    dismissState: DismissState,
    onClick: (InboxListBaseItem) -> Unit,
    closeOnContent: (DismissState) -> Unit,
) {
    InboxTopicItemSlot(inboxListTopicItem, highlightText, debouncer, onCheckBoxClicked, onLongPress, dismissState, onClick, closeOnContent).renderItem()
}

/** A message row that swipes: a tap on it while swiped closes it instead of opening the message. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun MessageSwipeContent(
    inboxListItem: InboxListMessageItem,
    highlightText: String?,
    debouncer: DebouncedClickCallback?,
    onCheckBoxClicked: (InboxListBaseItem) -> Unit,
    onLongPress: () -> Unit,
    dismissState: DismissState,
    onClick: (InboxListBaseItem) -> Unit,
    closeOnContent: (DismissState) -> Unit,
) {
    MessageItemContent(inboxListItem, highlightText, debouncer, onCheckBoxClicked, onLongPress, dismissState, onClick, closeOnContent).messageItemContent()
}
