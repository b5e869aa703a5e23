package sg.zentanix.sgnotify.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.DismissDirection
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.sgnotify.model.InboxListBaseItem
import sg.zentanix.sgnotify.model.InboxListMessageItem
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.material.Icon
import androidx.constraintlayout.compose.ConstraintLayout
import sg.zentanix.core.ui.theme.extraTypography
import sg.zentanix.core.ui.theme.spacing
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material.TextButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.unit.dp
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import sg.zentanix.sgnotify.R
import sg.zentanix.sgnotify.model.InboxListTopicItem
import sg.zentanix.sgnotify.model.InboxMessageCategory

/**
 * An action icon above its label, as the swipe actions show them: the icon sits just above the
 * middle ([GuidelineConstraintsLambda]), the label fills the lower half with a 1 dp inset
 * ([InsetConstraintsLambda]); the icon is scaled by [scale] (the swipe's progress).
 */
@Composable
fun IconButtonContent(modifier: Modifier, iconId: Int, contentDescription: String, scale: Float) {
    ConstraintLayout(modifier = modifier) {
        val iconRef = createRef()
        val textRef = createRef()
        val centerGuideline = createGuidelineFromTop(0.5f)
        Icon(
            painter = painterResource(iconId),
            contentDescription = null,
            modifier = Modifier
                .scale(scale)
                .constrainAs(iconRef, remember(centerGuideline) { GuidelineConstraintsLambda(centerGuideline) }),
            tint = MaterialTheme.colors.onPrimary,
        )
        Text(
            text = contentDescription,
            modifier = Modifier.constrainAs(textRef, remember(centerGuideline) { InsetConstraintsLambda(centerGuideline) }),
            color = MaterialTheme.colors.onPrimary,
            style = MaterialTheme.extraTypography.labelSmall,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * The inbox's empty state: an illustration, an optional title and a description, centred in
 * [modifier]'s area.
 */
@Composable
fun inboxGenericZenView(
    modifier: Modifier = Modifier,
    @DrawableRes image: Int,
    @StringRes imageDescription: Int,
    @StringRes title: Int? = null,
    @StringRes description: Int,
) {
    Column(
        modifier = modifier.padding(horizontal = MaterialTheme.spacing.spacing07),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(painter = painterResource(image), contentDescription = stringResource(imageDescription))
        if (title != null) {
            Text(
                text = stringResource(title),
                style = MaterialTheme.typography.h6,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(top = MaterialTheme.spacing.spacing05),
            )
        }
        Text(
            text = stringResource(description),
            style = MaterialTheme.typography.body2,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = MaterialTheme.spacing.spacing03),
        )
    }
}

/**
 * A topic's thread: its [title] over the topic's messages, which swipe end to start to delete
 * ([onSwipeToDismiss]) and, in selection mode ([onSelectionModeGetter]), collect in
 * [selectionList]; a tap on a message opens it ([onAppBadgeClick]), a long press starts selection.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun InboxMainScreen(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues,
    title: String,
    lazyMessageItems: LazyPagingItems<InboxListBaseItem>,
    onSelectionModeGetter: () -> Boolean?,
    selectionList: SnapshotStateMap<String, InboxListBaseItem>,
    dismissState: MutableState<Boolean>?,
    onSwipeToDismiss: (InboxListBaseItem) -> Unit,
    debouncer: DebouncedClickCallback,
    onLongClick: () -> Unit,
    onAppBadgeClick: (InboxListMessageItem) -> Unit,
) {
    val selectionMode = onSelectionModeGetter()
    val uiState = remember(lazyMessageItems) {
        derivedStateOf {
            when {
                lazyMessageItems.loadState.refresh is LoadState.Loading && lazyMessageItems.itemCount == 0 -> InboxLazyColumnUiStates.INBOX_LOADING
                lazyMessageItems.itemCount == 0 -> InboxLazyColumnUiStates.INBOX_EMPTY_ZEN
                else -> InboxLazyColumnUiStates.INBOX_RESULT
            }
        }
    }
    val swipeDismissState = dismissState ?: remember { mutableStateOf(false) }
    val halfPadding = PaddingValues(vertical = MaterialTheme.spacing.spacing02)
    val onClick = remember(selectionList, onAppBadgeClick) {
        SearchItemClick({ onSelectionModeGetter() }, selectionList, onAppBadgeClick)
    }
    val onCheckBoxClicked = remember(selectionList) { SearchItemToggle(selectionList) }
    val listState = rememberLazyListState()
    BoxWithConstraints(modifier = modifier) {
        InboxLazyColumnRenderer(
            rememberLazyListState = listState,
            contentPadding = contentPadding,
            stickyContent = {
                Text(
                    text = title,
                    style = MaterialTheme.typography.h6,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colors.background)
                        .padding(horizontal = MaterialTheme.spacing.spacing07, vertical = MaterialTheme.spacing.spacing04),
                )
            },
            lazyInboxListBaseItems = lazyMessageItems,
            lazyColumnUiState = uiState,
            totalCount = lazyMessageItems.itemCount,
            selectedFilter = "",
            selectionMode = selectionMode,
            selectedItemList = selectionList,
            enableSwipeToDismiss = selectionMode != true,
            halfPadding = halfPadding,
            swipeDismissState = swipeDismissState,
            directions = setOf(DismissDirection.EndToStart),
            highlightText = "",
            debouncer = debouncer,
            onCheckBoxClicked = onCheckBoxClicked,
            onLongPress = onLongClick,
            onClick = onClick,
            dismissed = onSwipeToDismiss,
            onReadIconClick = {},
            onPinnedIconClick = {},
        ).renderColumn(this)
    }
}

/**
 * The inbox's topic list: the category chips (shown while there are topics), the turn-on
 * notifications banner while notifications are off, or once they are on and the settings were
 * never visited the promotion to review them ([onPromoClick] with true opens settings, false is
 * "not now"), then the topics by [InboxLazyColumnRenderer]. A tap opens a topic ([onItemClick]),
 * a long press starts selection ([onLongClick]), in selection mode a tap or the box collects the
 * topic in [selectionList]; a swipe offers read ([onReadIconClick]) and pin ([onPinnedIconClick])
 * and, swiped through, hands the topic to [onSwipeToDismiss]. The header row offers search
 * ([onSearchClick] with true) and marks all read ([onMarkAllReadClick]); the collapsing top bar
 * of [collapsingToolbarScaffoldState] expands again when a new filter is chosen.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun InboxMainScreens(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues,
    bottomInsetPadding: Float,
    lazyMessageItems: LazyPagingItems<InboxListBaseItem>,
    filterList: List<InboxMessageCategory>,
    selectedFilter: String?,
    totalCount: Int,
    onSelectionModeGetter: () -> Boolean?,
    selectionList: SnapshotStateMap<String, InboxListBaseItem>,
    isNotificationEnabled: Boolean,
    visitedNotificationSettings: Boolean,
    onPromoClick: (Boolean) -> Unit,
    dismissState: MutableState<Boolean>?,
    onSwipeToDismiss: (InboxListBaseItem) -> Unit,
    debouncer: DebouncedClickCallback,
    onFilterClick: (String?) -> Unit,
    onNotificationBannerClick: () -> Unit,
    onLongClick: () -> Unit,
    onMarkAllReadClick: () -> Unit,
    collapsingToolbarScaffoldState: CollapsingToolbarScaffoldState,
    onSearchClick: (Boolean) -> Unit,
    onReadIconClick: (InboxListBaseItem) -> Unit,
    onPinnedIconClick: (InboxListTopicItem) -> Unit,
    onItemClick: (InboxListTopicItem) -> Unit,
) {
    val selectionMode = onSelectionModeGetter()
    val uiState = remember(lazyMessageItems) {
        derivedStateOf {
            when {
                lazyMessageItems.loadState.refresh is LoadState.Loading && lazyMessageItems.itemCount == 0 -> InboxLazyColumnUiStates.INBOX_LOADING
                lazyMessageItems.itemCount == 0 -> InboxLazyColumnUiStates.INBOX_EMPTY_ZEN
                else -> InboxLazyColumnUiStates.INBOX_RESULT
            }
        }
    }
    LaunchedEffect(selectedFilter) { collapsingToolbarScaffoldState.toolbarState.feedScroll(Float.MAX_VALUE) }
    val swipeDismissState = dismissState ?: remember { mutableStateOf(false) }
    val halfPadding = PaddingValues(vertical = MaterialTheme.spacing.spacing02)
    val onClick = remember(selectionList, onItemClick) {
        InboxMainScreenItemClick({ onSelectionModeGetter() == true }, selectionList, onItemClick)
    }
    val onCheckBoxClicked = remember(selectionList) { SearchItemToggle(selectionList) }
    val listState = rememberLazyListState()
    Column(modifier = modifier.padding(bottom = bottomInsetPadding.dp)) {
        if (totalCount > 0 && filterList.isNotEmpty()) {
            ScrollableChipGroup(
                contentPadding = PaddingValues(horizontal = MaterialTheme.spacing.spacing07),
                filterList = filterList,
                selectedFilter = selectedFilter,
                debouncer = debouncer,
                onFilterClick = { onFilterClick(it) },
            )
        }
        if (!isNotificationEnabled) {
            InboxNotificationBanner(
                title = stringResource(R.string.inbox_turn_on_notification),
                text = stringResource(R.string.inbox_turn_on_notification_info),
                onClick = InboxNotificationPersistentBannerClick(onNotificationBannerClick),
            )
        } else if (!visitedNotificationSettings) {
            InboxNotificationBanner(
                title = stringResource(R.string.notification_settings_title),
                text = stringResource(R.string.inbox_notification_promo_text),
                onClick = { onPromoClick(true) },
                onDismiss = { onPromoClick(false) },
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = MaterialTheme.spacing.spacing05),
            horizontalArrangement = Arrangement.End,
        ) {
            TextButton(onClick = { onSearchClick(true) }) { Text(stringResource(R.string.inbox_title_search)) }
            if (totalCount > 0 && selectionMode != true) {
                TextButton(onClick = onMarkAllReadClick) { Text(stringResource(R.string.inbox_menu_mark_all_read)) }
            }
        }
        BoxWithConstraints(modifier = Modifier.weight(1f)) {
            InboxLazyColumnRenderer(
                rememberLazyListState = listState,
                contentPadding = contentPadding,
                stickyContent = {},
                lazyInboxListBaseItems = lazyMessageItems,
                lazyColumnUiState = uiState,
                totalCount = totalCount,
                selectedFilter = selectedFilter ?: "",
                selectionMode = selectionMode,
                selectedItemList = selectionList,
                enableSwipeToDismiss = selectionMode != true,
                halfPadding = halfPadding,
                swipeDismissState = swipeDismissState,
                directions = setOf(DismissDirection.EndToStart, DismissDirection.StartToEnd),
                highlightText = "",
                debouncer = debouncer,
                onCheckBoxClicked = onCheckBoxClicked,
                onLongPress = onLongClick,
                onClick = onClick,
                dismissed = onSwipeToDismiss,
                onReadIconClick = onReadIconClick,
                onPinnedIconClick = { (it as? InboxListTopicItem)?.let(onPinnedIconClick) },
            ).renderColumn(this)
        }
    }
}

/** A banner over the topics: its title and text, tapped to act, with an optional "not now". */
@Composable
private fun InboxNotificationBanner(title: String, text: String, onClick: () -> Unit, onDismiss: (() -> Unit)? = null) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = MaterialTheme.spacing.spacing07, vertical = MaterialTheme.spacing.spacing03)
            .clickable(onClick = onClick),
    ) {
        Text(text = title, style = MaterialTheme.typography.subtitle1)
        Text(text = text, style = MaterialTheme.typography.body2)
        if (onDismiss != null) {
            Row {
                TextButton(onClick = onClick) { Text(stringResource(R.string.inbox_notification_promo_allow)) }
                TextButton(onClick = onDismiss) { Text(stringResource(R.string.inbox_notification_promo_not_now)) }
            }
        }
    }
}

/**
 * The search results: the messages that match [searchResult] (the matching text highlighted),
 * the search illustration while nothing has been searched and the no-results one when nothing
 * matches. A tap opens a message ([onClick]); a long press ([onLongClick]) starts selection, in
 * which a tap or the box collects messages in [selectionList] until the last one is taken out
 * ([onSelectionCleared]). A message swiped away is handed to [onSwipeToDismiss]. While the first
 * page loads [enableLoadPlaceHolder] shows the placeholder rows; a page that loads clears the
 * search error ([onErrorReset]).
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun InboxSearchScreen(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues,
    searchResult: MutableState<String>,
    lazyMessageItems: LazyPagingItems<InboxListBaseItem>,
    onSelectionCleared: () -> Unit,
    selectionList: SnapshotStateMap<String, InboxListBaseItem>,
    dismissState: MutableState<Boolean>,
    onSwipeToDismiss: (InboxListBaseItem) -> Unit,
    enableLoadPlaceHolder: MutableState<Boolean>,
    debouncer: DebouncedClickCallback,
    onErrorReset: () -> Unit,
    onLongClick: () -> Unit,
    onClick: (InboxListMessageItem) -> Unit,
) {
    val refresh = lazyMessageItems.loadState.refresh
    if (refresh is LoadState.NotLoading) {
        LaunchedEffect(searchResult.value) { onErrorReset() }
    }
    if (searchResult.value.isBlank()) {
        inboxGenericZenView(
            modifier = modifier,
            image = R.drawable.illust_search_messages,
            imageDescription = R.string.inbox_find_your_messages,
            description = R.string.inbox_find_your_messages,
        )
        return
    }
    val selecting = selectionList.isNotEmpty()
    LaunchedEffect(selecting) { if (!selecting) onSelectionCleared() }
    val uiState = remember(lazyMessageItems) {
        derivedStateOf {
            when {
                lazyMessageItems.loadState.refresh is LoadState.Loading && lazyMessageItems.itemCount == 0 -> InboxLazyColumnUiStates.INBOX_LOADING
                lazyMessageItems.itemCount == 0 -> InboxLazyColumnUiStates.INBOX_EMPTY_ZEN
                else -> InboxLazyColumnUiStates.INBOX_RESULT
            }
        }
    }
    if (!enableLoadPlaceHolder.value && uiState.value == InboxLazyColumnUiStates.INBOX_LOADING) return
    if (uiState.value == InboxLazyColumnUiStates.INBOX_EMPTY_ZEN && refresh is LoadState.NotLoading) {
        inboxGenericZenView(
            modifier = modifier,
            image = R.drawable.illust_uh_oh_error_otter,
            imageDescription = R.string.inbox_no_search_results,
            description = R.string.inbox_no_search_results,
        )
        return
    }
    val halfPadding = PaddingValues(vertical = MaterialTheme.spacing.spacing02)
    val click = remember(selectionList, onClick) { SearchItemClick({ selectionList.isNotEmpty() }, selectionList, onClick) }
    val onCheckBoxClicked = remember(selectionList) { SearchItemToggle(selectionList) }
    val listState = rememberLazyListState()
    BoxWithConstraints(modifier = modifier) {
        InboxLazyColumnRenderer(
            rememberLazyListState = listState,
            contentPadding = contentPadding,
            stickyContent = {},
            lazyInboxListBaseItems = lazyMessageItems,
            lazyColumnUiState = uiState,
            totalCount = lazyMessageItems.itemCount,
            selectedFilter = "",
            selectionMode = selecting,
            selectedItemList = selectionList,
            enableSwipeToDismiss = !selecting,
            halfPadding = halfPadding,
            swipeDismissState = dismissState,
            directions = setOf(DismissDirection.EndToStart),
            highlightText = searchResult.value,
            debouncer = debouncer,
            onCheckBoxClicked = onCheckBoxClicked,
            onLongPress = onLongClick,
            onClick = click,
            dismissed = onSwipeToDismiss,
            onReadIconClick = {},
            onPinnedIconClick = {},
        ).renderColumn(this)
    }
}
