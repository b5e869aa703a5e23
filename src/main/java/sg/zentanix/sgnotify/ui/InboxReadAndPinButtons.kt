/*
 * Renders two side-by-side action buttons, mark-read and pin/unpin, into a caller's RowScope for
 * one inbox topic item. Each click goes through the optional DebouncedClickCallback when one is
 * supplied, or calls the callback directly when it is null. Both callbacks receive the same
 * topicItem captured at construction. The pin button's icon and description follow
 * topicItem.pinned as read during composition, so a toggle only shows once the caller recomposes
 * with an updated item.
 */
package sg.zentanix.sgnotify.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.core.ui.theme.Color
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.spacing
import sg.zentanix.sgnotify.R
import sg.zentanix.sgnotify.model.InboxListBaseItem
import sg.zentanix.sgnotify.model.InboxListTopicItem

/**
 * Holds the click callbacks and the item they act on, so each call to showReadAndPinButtons draws
 * buttons bound to that one topic.
 */
class InboxReadAndPinButtons(
    private val debouncer: DebouncedClickCallback?,
    private val onReadIconClick: (InboxListBaseItem) -> Unit,
    private val topicItem: InboxListTopicItem,
    private val onPinnedIconClick: (InboxListBaseItem) -> Unit
) {
    @Composable
    fun showReadAndPinButtons(scope: RowScope, scale: Float) {
        // Entering the RowScope is what makes Modifier.align(Alignment.CenterVertically) available
        // below, since that overload exists only inside a Row.
        with(scope) {
            IconButton(
                onClick = { if (debouncer != null) {
                    debouncer.onClick {
                        onReadIconClick(topicItem)
                    }
                }
                else {
                    onReadIconClick(topicItem)
                } },
                modifier = Modifier
                    .background(MaterialTheme.extraColors.secondaryOnBackground)
                    .width(MaterialTheme.spacing.spacing11)
                    .fillMaxHeight()
                    .align(Alignment.CenterVertically),
            ) {
                IconButtonContent(
                    modifier = Modifier
                        .fillMaxSize(),
                    iconId = R.drawable.ic_open_envelope,
                    contentDescription = stringResource(id = R.string.inbox_menu_multi_read),
                    scale = scale
                )
            }
            IconButton(
                onClick = { if (debouncer != null) {
                    debouncer.onClick  {
                        onPinnedIconClick(topicItem)
                    }
                }
                else {
                    onPinnedIconClick(topicItem)
                } },
                modifier = Modifier
                    .background(if (MaterialTheme.colors.isLight) Color.Green60 else Color.Green40)
                    .width(MaterialTheme.spacing.spacing11)
                    .fillMaxHeight()
                    .align(Alignment.CenterVertically),
            ) {
                IconButtonContent(
                    modifier = Modifier
                        .fillMaxSize(),
                    iconId = if (!topicItem.pinned) R.drawable.ic_pin else R.drawable.ic_unpin,
                    contentDescription = stringResource(id = if (!topicItem.pinned) R.string.inbox_pin else R.string.inbox_unpin),
                    scale = scale
                )
            }
        }
    }
}
