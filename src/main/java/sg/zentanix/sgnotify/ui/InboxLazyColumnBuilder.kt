/*
 * Fills a lazy list with the inbox: an optional sticky header first, then one of three bodies
 * chosen from the current UI state, which are a single loading row, a single empty-state row, or
 * the paged rows followed by a footer while the next page loads. Each paged row is either a
 * message or a topic, told apart by its numeric item type, and each is drawn with its own divider.
 * While a selection mode is given, the selected flag of every drawn item is rewritten from
 * selectedItemList, keyed by message id or topic group. When swiping is enabled, every row gets
 * its own remembered dismiss state. All rows share one removal flag and the caller's callbacks.
 */
package sg.zentanix.sgnotify.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Divider
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import kotlinx.coroutines.launch
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.spacing
import sg.zentanix.sgnotify.model.InboxListBaseItem
import sg.zentanix.sgnotify.model.InboxListMessageItem
import sg.zentanix.sgnotify.model.InboxListTopicItem

/**
 * Builds the content of the inbox lazy column:
 * the optional sticky header, the loading and empty states, the paged item list
 * and the footer shown while the next page is loading.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
internal class InboxLazyColumnBuilder(
    private val stickyContent: (@Composable LazyItemScope.() -> Unit)?,
    private val lazyInboxListBaseItems: LazyPagingItems<InboxListBaseItem>,
    private val lazyColumnUiState: State<InboxLazyColumnUiStates>,
    private val totalCount: Int?,
    private val selectedFilter: String,
    private val boxWithConstraintsScope: BoxWithConstraintsScope,
    private val contentPadding: PaddingValues,
    private val selectionMode: Boolean?,
    private val selectedItemList: SnapshotStateMap<String, InboxListBaseItem>,
    private val enableSwipeToDismiss: Boolean,
    private val halfPadding: PaddingValues,
    private val swipeDismissState: MutableState<Boolean>,
    private val directions: Set<DismissDirection>,
    private val highlightText: String,
    private val debouncer: DebouncedClickCallback,
    private val onCheckBoxClicked: (InboxListBaseItem) -> Unit,
    private val onLongPress: () -> Unit,
    private val onClick: (InboxListBaseItem) -> Unit,
    private val dismissed: (InboxListBaseItem) -> Unit,
    private val onReadIconClick: (InboxListBaseItem) -> Unit,
    private val onPinnedIconClick: (InboxListBaseItem) -> Unit
) {

    /**
     * Must be called with the LazyListScope of a lazy list's content lambda. The header is always
     * added first, so it sits above every body. Exactly one branch of the state switch adds the
     * rest: INBOX_LOADING and INBOX_EMPTY_ZEN each add one item and no footer, and any other state
     * value adds the paged rows.
     */
    fun buildContent(content: LazyListScope) {

        // No header item is added when stickyContent is null, so the body then starts at index 0.
        stickyContent?.let { sticky ->
            content.stickyHeader {
                // Runs the caller's header lambda with the header's LazyItemScope as its receiver.
                sticky.invoke(this)
            }
        }

        // The state is read once while the items are declared, so the branch is picked for this
        // build of the list only.
        when (lazyColumnUiState.value) {

            InboxLazyColumnUiStates.INBOX_LOADING -> {
                // Only the progress bar is shown here, even if pages are already loaded.
                content.item {
                    LoadingProgressBar()
                }
            }

            InboxLazyColumnUiStates.INBOX_EMPTY_ZEN -> {
                // totalCount may be null and is handed on unchanged, along with the filter, the
                // constraints scope and the padding, so the empty view can size and word itself.
                content.item {
                    EmptyZenContent(
                        totalCount = totalCount,
                        selectedFilter = selectedFilter,
                        boxWithConstraintsScope = boxWithConstraintsScope,
                        contentPadding = contentPadding
                    )
                }
            }

            else -> {
                // Keys come from ItemKeySelector (the item id), so remembered values such as each
                // row's dismiss state stay with the item rather than the index when pages load or
                // rows are removed. contentType lets Compose reuse message and topic rows
                // separately.
                content.items(
                    count = lazyInboxListBaseItems.itemCount,
                    key = lazyInboxListBaseItems.itemKey(ItemKeySelector),
                    contentType = lazyInboxListBaseItems.itemContentType()
                ) { index ->
                    // Accessing the item also tells the pager which index is displayed
                    lazyInboxListBaseItems[index]?.let { curItem ->

                        val coroutineScope = rememberCoroutineScope()
                        // The lambda is remembered with no keys, so each row slot builds it once
                        // and reuses it on recomposition. It resets whatever DismissState it is
                        // given in the row's coroutine scope, which returns a swiped row to its
                        // default position after a tap on the row's content. Both the message and
                        // topic branches pass it in as closeOnContent.
                        val closeOnContentClickHandler = remember {
                            val closeOnContent: (DismissState) -> Unit = { dismissState ->
                                coroutineScope.launch { dismissState.reset() }
                            }
                            closeOnContent
                        }
                        // Only type codes 3 and 8 draw anything. A row with any other code, and a
                        // null item not yet loaded by the pager, still holds its index and key but
                        // shows no UI and no divider.
                        when (curItem.getItemType()) {
                            // Message item
                            3 -> {
                                // This cast relies on type code 3 always belonging to an
                                // InboxListMessageItem; any other class would throw here.
                                val curItemCasted = curItem as InboxListMessageItem

                                // Set or reset selected flag
                                if (selectionMode != null) {
                                    // A null selectionMode leaves both flags on the item as they
                                    // are. Otherwise both are written during composition. For
                                    // example, if selectedItemList holds the key "m1", the message
                                    // whose messageId is "m1" gets selected = true and every other
                                    // drawn message gets false.
                                    curItemCasted.selectionMode = selectionMode

                                    // Important to check if selectedItemList contains key or not, since this is rendering, it will reset the selected to false
                                    curItemCasted.selected =
                                        selectedItemList.containsKey(curItemCasted.messageId)
                                }

                                // The swipe and plain branches show the same message, but only the
                                // swipe branch adds a background and a dismiss state.
                                if (enableSwipeToDismiss) {
                                    // Each item has own dismiss state
                                    val dismissState = rememberDismissState()

                                    // Message rows get only a secondary (delete) panel behind
                                    // them, and no primary panel. A read row is painted with the
                                    // background colour and an unread one with the surface colour.
                                    // swipeDismissState is the same MutableState for every row, so
                                    // a change made through one row is seen by all rows.
                                    InboxSwipeToDismiss(
                                        modifier = Modifier
                                            .background(color = if (curItemCasted.read) MaterialTheme.colors.background else MaterialTheme.colors.surface)
                                            .padding(halfPadding),
                                        isRemoved = swipeDismissState,
                                        dismissState = dismissState,
                                        directions = directions,
                                        secondaryContent = {
                                            MessageSwipeDeleteContent(
                                                debouncer = debouncer,
                                                dismissed = dismissed,
                                                inboxListItem = curItem,
                                                selectedItemList = selectedItemList,
                                                scale = it
                                            )
                                        },
                                        content = {
                                            MessageSwipeContent(
                                                inboxListItem = curItemCasted,
                                                highlightText = highlightText,
                                                debouncer = debouncer,
                                                onCheckBoxClicked = onCheckBoxClicked,
                                                onLongPress = onLongPress,
                                                dismissState = dismissState,
                                                onClick = onClick,
                                                closeOnContent = closeOnContentClickHandler
                                            )
                                        }
                                    )
                                } else {
                                    // Without swiping there is no background, so the row shows
                                    // whatever lies beneath it, and no dismiss state is created.
                                    InboxMessageListItem(
                                        modifier = Modifier.padding(halfPadding),
                                        msgItem = curItemCasted,
                                        highlightText = highlightText,
                                        debouncer = debouncer,
                                        onCheckBoxClicked = onCheckBoxClicked,
                                        onLongPress = onLongPress,
                                        onClick = onClick
                                    )
                                }

                                // The divider takes the same read or unread colour as its row, and
                                // its start is indented by spacing07, so the colour runs under the
                                // indent and the line does not reach the leading edge.
                                Divider(
                                    modifier = Modifier
                                        .background(color = if (curItemCasted.read) MaterialTheme.colors.background else MaterialTheme.colors.surface)
                                        .padding(start = MaterialTheme.spacing.spacing07),
                                    color = MaterialTheme.extraColors.divider
                                )
                            }

                            // Topic item
                            8 -> {
                                // The same cast precondition applies with type code 8 and
                                // InboxListTopicItem.
                                val curItemCasted = curItem as InboxListTopicItem

                                // Set or reset selected flag
                                if (selectionMode != null) {
                                    // Topics are looked up in selectedItemList by topicGroup
                                    // rather than by messageId, so a topic and a message are only
                                    // treated alike if those keys are equal.
                                    curItemCasted.selectionMode = selectionMode

                                    // Important to check if selectedItemList contains key or not, since this is rendering, it will reset the selected to false
                                    curItemCasted.selected =
                                        selectedItemList.containsKey(curItemCasted.topicGroup)
                                }

                                // As with messages, each swipeable topic row remembers its own
                                // dismiss state under its item key.
                                if (enableSwipeToDismiss) {
                                    // Each item has own dismiss state
                                    val dismissState = rememberDismissState()
                                    // Unlike messages, topics also get a primary panel holding the
                                    // read and pin actions, beside the delete panel. Both panels
                                    // receive the swipe scale value passed as it.
                                    InboxSwipeToDismiss(
                                        modifier = Modifier
                                            .background(color = if (curItemCasted.read) MaterialTheme.colors.background else MaterialTheme.colors.surface)
                                            .padding(halfPadding),
                                        isRemoved = swipeDismissState,
                                        dismissState = dismissState,
                                        directions = directions,
                                        primaryContent = {
                                            TopicReadPinContent(
                                                debouncer = debouncer,
                                                onReadIconClick = onReadIconClick,
                                                inboxListTopicItem = curItemCasted,
                                                onPinnedIconClick = onPinnedIconClick,
                                                scale = it
                                            )
                                        },
                                        secondaryContent = {
                                            TopicSwipeDeleteContent(
                                                debouncer = debouncer,
                                                dismissed = dismissed,
                                                inboxListItem = curItem,
                                                selectedItemList = selectedItemList,
                                                scale = it
                                            )
                                        },
                                        content = {
                                            TopicSwipeContent(
                                                inboxListTopicItem = curItemCasted,
                                                highlightText = highlightText,
                                                debouncer = debouncer,
                                                onCheckBoxClicked = onCheckBoxClicked,
                                                onLongPress = onLongPress,
                                                dismissState = dismissState,
                                                onClick = onClick,
                                                closeOnContent = closeOnContentClickHandler
                                            )
                                        }
                                    )
                                } else {
                                    // This is the plain topic row, with padding only and the same
                                    // callbacks as the swipe content.
                                    InboxTopicListItem(
                                        modifier = Modifier.padding(halfPadding),
                                        item = curItemCasted,
                                        highlightText = highlightText,
                                        debouncer = debouncer,
                                        onCheckBoxClicked = onCheckBoxClicked,
                                        onLongPress = onLongPress,
                                        onClick = onClick
                                    )
                                }
                                // This is the same read-dependent divider as for messages,
                                // indented by spacing07.
                                Divider(
                                    modifier = Modifier
                                        .background(color = if (curItemCasted.read) MaterialTheme.colors.background else MaterialTheme.colors.surface)
                                        .padding(start = MaterialTheme.spacing.spacing07),
                                    color = MaterialTheme.extraColors.divider
                                )
                            }
                        }
                    }
                }

                // Footer shown while the next page is being appended
                if (lazyInboxListBaseItems.loadState.append == LoadState.Loading) {
                    // The footer is only added in the paged-rows branch, after the last row, and
                    // only while the append load state is Loading. When the pager is idle or has
                    // failed to append, no footer appears.
                    content.item {
                        LoadMoreProgressBar()
                    }
                }
            }
        }
    }
}
