/*
 * Creates a new empty snapshot-state map for the message list preview's selected items on each
 * call.
 */
package sg.zentanix.sgnotify.ui

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import sg.zentanix.sgnotify.model.InboxListBaseItem

@Suppress("FunctionName")
    internal fun InboxMessageListScreenPreviewSelectedItemList(): SnapshotStateMap<String, InboxListBaseItem> = mutableStateMapOf()
