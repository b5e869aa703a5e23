/*
 * Draws the button revealed behind a swiped inbox row: a pill-coloured, full-height column of
 * spacing11 width whose tap deletes the item through DeleteClickAction. The icon inside is drawn
 * by DeleteIconContent, which gets the same width and the scale passed in here.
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

import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.spacing
import sg.zentanix.sgnotify.model.InboxListBaseItem

internal class SwipeBackground(
    private val debouncer: DebouncedClickCallback?,
    private val dismissed: (InboxListBaseItem) -> Unit,
    private val item: InboxListBaseItem,
    private val selectedItemList: SnapshotStateMap<String, InboxListBaseItem>
) {
    @Composable
    fun RowScope.swipeBackground(scale: Float) {
        IconButton(
            onClick = DeleteClickAction(debouncer, dismissed, item, selectedItemList),
            modifier = Modifier
                .background(color = MaterialTheme.extraColors.colorPill)
                .width(MaterialTheme.spacing.spacing11)
                .fillMaxHeight()
                .align(alignment = Alignment.CenterVertically)
        ) {
            // Here this is the RowScope receiver of swipeBackground, because IconButton's content
            // lambda has no receiver of its own, and DeleteIconContent needs that scope to call
            // align.
            DeleteIconContent(this, scale).deleteIconContent()
        }
    }
}
