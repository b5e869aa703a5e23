/*
 * Factory for a new, empty snapshot state map from item key to inbox item. Compose tracks reads
 * and writes on it, so changes recompose whatever reads it.
 */
package sg.zentanix.sgnotify.ui

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import sg.zentanix.sgnotify.model.InboxListBaseItem

internal object SelectedItemMapFactory : () -> SnapshotStateMap<String, InboxListBaseItem> {
    override fun invoke() = createSelectedItemMap()

    fun createSelectedItemMap() = mutableStateMapOf<String, InboxListBaseItem>()
}
