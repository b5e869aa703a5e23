package sg.zentanix.sgnotify.fragment

import androidx.paging.compose.LazyPagingItems
import sg.zentanix.sgnotify.model.InboxListBaseItem

class InboxMessageListSnapshotReadEffect( val lazyMessageItems: LazyPagingItems<InboxListBaseItem>) : () -> Unit{

    // Reads the current item count so the snapshot state is observed.
    fun readSize() {

        val messages = this.lazyMessageItems.itemSnapshotList
        // The size is unused; only the read matters, so keep it even though it looks dead.
        messages.size
    }

    override fun invoke() {

        this.readSize()
    }
}
