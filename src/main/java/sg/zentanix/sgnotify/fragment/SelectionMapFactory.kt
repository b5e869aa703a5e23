/*
 * Each call creates a new, empty Compose snapshot map from String keys to nullable inbox items,
 * whose changes composition observes.
 */
package sg.zentanix.sgnotify.fragment

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.mutableStateMapOf
import sg.zentanix.sgnotify.model.InboxListBaseItem

internal object SelectionMapFactory : () -> SnapshotStateMap<String, InboxListBaseItem?> {
    override fun invoke(): SnapshotStateMap<String, InboxListBaseItem?> = mutableStateMapOf()
}
