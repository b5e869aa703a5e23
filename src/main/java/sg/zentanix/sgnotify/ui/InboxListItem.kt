package sg.zentanix.sgnotify.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Checkbox
import androidx.compose.material.Chip
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import sg.zentanix.core.ui.components.DebouncedClickCallback
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.extraTypography
import sg.zentanix.core.ui.theme.spacing
import sg.zentanix.sgnotify.R
import sg.zentanix.sgnotify.model.InboxListBaseItem
import sg.zentanix.sgnotify.model.InboxListMessageItem
import sg.zentanix.sgnotify.model.InboxListTopicItem
import sg.zentanix.sgnotify.model.InboxMessageCategory

/** [text] with each case-insensitive match of [highlightText] in bold. */
internal fun highlighted(text: String, highlightText: String?): AnnotatedString = buildAnnotatedString {
    append(text)
    if (highlightText.isNullOrBlank()) return@buildAnnotatedString
    var from = text.indexOf(highlightText, ignoreCase = true)
    while (from >= 0) {
        addStyle(SpanStyle(fontWeight = FontWeight.Bold), from, from + highlightText.length)
        from = text.indexOf(highlightText, from + highlightText.length, ignoreCase = true)
    }
}

/** The sender's logo on its background, or a plain circle where the message has none. */
@Composable
private fun SenderLogo(item: InboxListBaseItem) {
    val background = when (item) {
        is InboxListTopicItem -> item.senderLogoBackground
        is InboxListMessageItem -> item.senderLogoBackground
        else -> null
    }
    val size = MaterialTheme.spacing.spacing09
    if (background != null) {
        Image(bitmap = background.asImageBitmap(), contentDescription = null, modifier = Modifier.size(size).clip(CircleShape))
    } else {
        Box(modifier = Modifier.size(size).clip(CircleShape).background(MaterialTheme.extraColors.divider))
    }
}

/** A dot in front of an unread row; an empty space of the same size for a read one. */
@Composable
private fun RowScope.UnreadDot(read: Boolean) {
    Box(
        modifier = Modifier
            .align(Alignment.CenterVertically)
            .padding(end = MaterialTheme.spacing.spacing02)
            .size(MaterialTheme.spacing.spacing03)
            .clip(CircleShape)
            .background(if (read) MaterialTheme.colors.surface.copy(alpha = 0f) else MaterialTheme.colors.primary)
    )
}

/**
 * One topic of the inbox: its sender, date, topic title, latest message and unread count. In
 * selection mode a check box leads the row and a tap toggles it; otherwise a tap opens the topic
 * ([onClick]) and a long press starts selection ([onLongPress]).
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun InboxTopicListItem(
    modifier: Modifier = Modifier,
    item: InboxListTopicItem,
    highlightText: String?,
    debouncer: DebouncedClickCallback? = null,
    onCheckBoxClicked: (InboxListBaseItem) -> Unit = {},
    onLongPress: () -> Unit = {},
    onClick: (InboxListTopicItem) -> Unit,
) {
    val onChecked = CheckChangedHandler(debouncer, onCheckBoxClicked, item)
    Row(
        modifier = modifier
            .fillMaxWidth()
            .combinedClickable(
                onClick = { if (item.selectionMode) onChecked(!item.selected) else onClick(item) },
                onLongClick = onLongPress,
            )
            .padding(vertical = MaterialTheme.spacing.spacing04, horizontal = MaterialTheme.spacing.spacing07),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (item.selectionMode) {
            Checkbox(checked = item.selected, onCheckedChange = onChecked)
        }
        UnreadDot(item.read)
        SenderLogo(item)
        Column(modifier = Modifier.weight(1f).padding(start = MaterialTheme.spacing.spacing04)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = highlighted(item.sender, highlightText),
                    style = MaterialTheme.extraTypography.labelSmall,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.weight(1f),
                )
                if (item.pinned) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_pin),
                        contentDescription = null,
                        modifier = Modifier.padding(horizontal = MaterialTheme.spacing.spacing02).size(MaterialTheme.spacing.spacing05),
                    )
                }
                Text(text = item.sendDate, style = MaterialTheme.extraTypography.labelSmall, maxLines = 1)
            }
            Text(
                text = highlighted(item.topicTitle.ifEmpty { item.title }, highlightText),
                style = MaterialTheme.typography.subtitle2.copy(fontWeight = if (item.read) FontWeight.Normal else FontWeight.Bold),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            item.shortMsg?.let {
                Text(text = highlighted(it, highlightText), style = MaterialTheme.typography.body2, maxLines = 2, overflow = TextOverflow.Ellipsis)
            }
        }
        if (item.unreadCount > 0) {
            Text(
                text = item.unreadCount.toString(),
                style = MaterialTheme.extraTypography.labelSmall,
                color = MaterialTheme.colors.onPrimary,
                modifier = Modifier
                    .padding(start = MaterialTheme.spacing.spacing03)
                    .clip(CircleShape)
                    .background(MaterialTheme.colors.primary)
                    .padding(horizontal = MaterialTheme.spacing.spacing02),
            )
        }
    }
}

/**
 * One message of a topic's thread (or of the search results): sender, date, title and the start
 * of its body, with [highlightText] in bold. Selection works as in [InboxTopicListItem].
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun InboxMessageListItem(
    modifier: Modifier = Modifier,
    msgItem: InboxListMessageItem,
    highlightText: String?,
    debouncer: DebouncedClickCallback? = null,
    onCheckBoxClicked: (InboxListBaseItem) -> Unit = {},
    onLongPress: () -> Unit = {},
    onClick: (InboxListMessageItem) -> Unit,
) {
    val onChecked: (Boolean) -> Unit = { checked ->
        val selectedItem = msgItem.copy().also { it.selected = checked }
        debouncer?.onClick { onCheckBoxClicked(selectedItem) } ?: onCheckBoxClicked(selectedItem)
    }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .combinedClickable(
                onClick = { if (msgItem.selectionMode) onChecked(!msgItem.selected) else onClick(msgItem) },
                onLongClick = onLongPress,
            )
            .padding(vertical = MaterialTheme.spacing.spacing04, horizontal = MaterialTheme.spacing.spacing07),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (msgItem.selectionMode) {
            Checkbox(checked = msgItem.selected, onCheckedChange = onChecked)
        }
        UnreadDot(msgItem.read)
        SenderLogo(msgItem)
        Column(modifier = Modifier.weight(1f).padding(start = MaterialTheme.spacing.spacing04)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = highlighted(msgItem.sender, highlightText),
                    style = MaterialTheme.extraTypography.labelSmall,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.weight(1f),
                )
                Text(text = msgItem.sendDate, style = MaterialTheme.extraTypography.labelSmall, maxLines = 1)
            }
            Text(
                text = highlighted(msgItem.title, highlightText),
                style = MaterialTheme.typography.subtitle2.copy(fontWeight = if (msgItem.read) FontWeight.Normal else FontWeight.Bold),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            msgItem.shortMsg?.let {
                Text(text = highlighted(it, highlightText), style = MaterialTheme.typography.body2, maxLines = 2, overflow = TextOverflow.Ellipsis)
            }
        }
    }
}

/** A grey row in the shape of a message while the list loads. */
@Composable
fun inboxMessageShimmerListItem(modifier: Modifier = Modifier) {
    val shimmer = Modifier.placeholder(
        visible = true,
        color = MaterialTheme.extraColors.divider,
        highlight = PlaceholderHighlight.shimmer(highlightColor = MaterialTheme.colors.surface),
    )
    Row(modifier = modifier.fillMaxWidth().padding(vertical = MaterialTheme.spacing.spacing04), verticalAlignment = Alignment.CenterVertically) {
        Box(modifier = Modifier.size(MaterialTheme.spacing.spacing09).clip(CircleShape).then(shimmer))
        Column(modifier = Modifier.weight(1f).padding(start = MaterialTheme.spacing.spacing04), verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.spacing02)) {
            Box(modifier = Modifier.fillMaxWidth(0.4f).height(MaterialTheme.spacing.spacing03).then(shimmer))
            Box(modifier = Modifier.fillMaxWidth(0.8f).height(MaterialTheme.spacing.spacing04).then(shimmer))
            Box(modifier = Modifier.fillMaxWidth().height(MaterialTheme.spacing.spacing03).then(shimmer))
        }
    }
}

/** The inbox's category filters, one chip each, in a row that scrolls sideways. */
@Composable
fun ScrollableChipGroup(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(),
    filterList: List<InboxMessageCategory>,
    selectedFilter: String?,
    debouncer: DebouncedClickCallback,
    onFilterClick: (String) -> Unit,
) {
    val chip = ScrollableChipGroupItem(filterList, filterList, selectedFilter, debouncer, onFilterClick)
    LazyRow(modifier = modifier, state = state, contentPadding = contentPadding) {
        items(filterList.size) { index -> chip(this, index) }
    }
}

/** One category filter: its name and unread count, filled while it is the selected filter. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MessageCategoryChip(
    modifier: Modifier = Modifier,
    category: InboxMessageCategory,
    isFilterSelected: Boolean,
    debouncer: DebouncedClickCallback?,
    onFilterClick: (String) -> Unit,
) {
    Chip(
        onClick = CategoryChipClickAction(debouncer, onFilterClick, category),
        modifier = modifier,
        colors = if (isFilterSelected) {
            ChipDefaults.chipColors(backgroundColor = MaterialTheme.colors.primary, contentColor = MaterialTheme.colors.onPrimary)
        } else {
            ChipDefaults.outlinedChipColors()
        },
        border = if (isFilterSelected) null else ChipDefaults.outlinedBorder,
    ) {
        Text(text = if (category.unreadCount > 0) "${category.name} (${category.unreadCount})" else category.name)
    }
}
