/*
 * Creates a new, empty observable map of items keyed by String, so Compose readers recompose when
 * entries are added or removed.
 */
package sg.zentanix.sgnotify.fragment

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import sg.zentanix.sgnotify.model.InboxListBaseItem

object InboxMessageListSelectionMapFactory : () -> androidx.compose.runtime.snapshots.SnapshotStateMap<String, InboxListBaseItem> {
    override fun invoke(): SnapshotStateMap<String, InboxListBaseItem> {

        return mutableStateMapOf<String, InboxListBaseItem>()
    }
}
