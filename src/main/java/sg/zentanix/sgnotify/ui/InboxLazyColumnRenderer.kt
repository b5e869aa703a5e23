package sg.zentanix.sgnotify.ui

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.DismissDirection
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier

import androidx.paging.compose.LazyPagingItems

import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.sgnotify.model.InboxListBaseItem

/**
 * Builds and renders the LazyColumn for inbox topic items.
 */
internal class InboxLazyColumnRenderer(
    private val rememberLazyListState: LazyListState,
    private val contentPadding: PaddingValues,
    private val stickyContent: @Composable LazyItemScope.() -> Unit,
    private val lazyInboxListBaseItems: LazyPagingItems<InboxListBaseItem>,
    private val lazyColumnUiState: State<InboxLazyColumnUiStates>,
    private val totalCount: Int?,
    private val selectedFilter: String,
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
     * Every constructor value is forwarded unchanged to InboxLazyColumnBuilder, which becomes the
     * LazyColumn content. The caller's BoxWithConstraintsScope is passed through as scope, so that
     * builder can read the available size. contentPadding goes to both the LazyColumn and the
     * content builder; changing it alters the list insets as well as whatever the builder does
     * with it. A new InboxLazyColumnBuilder is built each time this runs. The column fills all
     * available space, and scroll position lives in the supplied LazyListState, so it survives as
     * long as the caller keeps that state.
     */
    @Composable
    fun renderColumn(scope: BoxWithConstraintsScope) {
        // Row content is built by InboxLazyColumnBuilder.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = rememberLazyListState,
            contentPadding = contentPadding,
            content = InboxLazyColumnBuilder(
                stickyContent = stickyContent,
                lazyInboxListBaseItems = lazyInboxListBaseItems,
                lazyColumnUiState = lazyColumnUiState,
                totalCount = totalCount,
                selectedFilter = selectedFilter,
                boxWithConstraintsScope = scope,
                contentPadding = contentPadding,
                selectionMode = selectionMode,
                selectedItemList = selectedItemList,
                enableSwipeToDismiss = enableSwipeToDismiss,
                halfPadding = halfPadding,
                swipeDismissState = swipeDismissState,
                directions = directions,
                highlightText = highlightText,
                debouncer = debouncer,
                onCheckBoxClicked = onCheckBoxClicked,
                onLongPress = onLongPress,
                onClick = onClick,
                dismissed = dismissed,
                onReadIconClick = onReadIconClick,
                onPinnedIconClick = onPinnedIconClick
            )::buildContent
        )
    }
}
