/*
 * Renders one delete action button into a caller's RowScope for an inbox item. Clicking hands the
 * item to the dismissed callback and drops it from the caller's selection map. The dismissed call
 * goes through the optional DebouncedClickCallback when present, otherwise it runs directly.
 * selectedItemList is a SnapshotStateMap keyed by topic id, so removing an entry makes any
 * composable that reads the map recompose.
 */
package sg.zentanix.sgnotify.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.spacing
import sg.zentanix.sgnotify.R
import sg.zentanix.sgnotify.model.InboxListBaseItem
import sg.zentanix.sgnotify.model.InboxListTopicItem

/**
 * Binds one item, its dismiss callback and the shared selection map, which the button changes in
 * place.
 */
class InboxSwipeDeleteButton(
    private val debouncer: DebouncedClickCallback?,
    private val dismissed: (InboxListBaseItem) -> Unit,
    private val item: InboxListBaseItem,
    private val selectedItemList: SnapshotStateMap<String, InboxListBaseItem>
) {
    @Composable
    fun showSwipeDeleteButton(scope: RowScope, scale: Float) {
        with(scope) {
            IconButton(
                onClick = { if (debouncer != null) {
                    debouncer.onClick {
                        dismissed(item)
                    }
                }
                else { dismissed(item) }
                    if (selectedItemList.containsKey((item as InboxListTopicItem).id)) { selectedItemList.remove((item as InboxListTopicItem).id) }
                },
                modifier = Modifier
                    .background(MaterialTheme.extraColors.colorPill)
                    .width(MaterialTheme.spacing.spacing11)
                    .fillMaxHeight()
                    .align(Alignment.CenterVertically),
            ) {
                // The icon repeats the button's width and vertical alignment instead of using
                // fillMaxSize, keeping it the same size as the button it sits in.
                IconButtonContent(
                    modifier = Modifier
                        .width(MaterialTheme.spacing.spacing11)
                        .fillMaxHeight()
                        .align(Alignment.CenterVertically),
                    iconId = R.drawable.inbox_ic_delete,
                    contentDescription = stringResource(id = R.string.inbox_delete),
                    scale = scale
                )
            }
        }
    }
}
