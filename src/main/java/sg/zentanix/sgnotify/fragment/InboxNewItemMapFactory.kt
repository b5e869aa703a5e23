package sg.zentanix.sgnotify.fragment

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import sg.zentanix.sgnotify.model.InboxListBaseItem

// Creates an empty state map of inbox items keyed by string.
internal object InboxNewItemMapFactory : () -> SnapshotStateMap<String, InboxListBaseItem> {
    /**
     * A snapshot-backed map, so Compose readers see entries added or removed.
     */
    override fun invoke(): SnapshotStateMap<String, InboxListBaseItem> =
        mutableStateMapOf()
}
