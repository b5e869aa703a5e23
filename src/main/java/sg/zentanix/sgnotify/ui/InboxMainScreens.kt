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
