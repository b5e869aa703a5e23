/*
 * Maps selection keys to list positions and back for the selection tracker, using the adapter's
 * current items as the only source.
 */
package sg.zentanix.sgnotify.adapter

import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.widget.RecyclerView

/**
 * ItemKeyProvider implementation for special messages.
 * Maps between stable keys and positions in the list.
 */
internal class InboxSpecialMessagesItemKeyProvider(
    private val adapter: InboxSpecialMessagesPagingDataAdapter
) : ItemKeyProvider<String>(ItemKeyProvider.SCOPE_MAPPED) {

    override fun getPosition(key: String): Int {
        val items = adapter.getItems()
        // This is a linear scan that returns the first matching index, so with duplicate keys the
        // earliest wins and null entries never match.
        items.forEachIndexed { index, item ->
            if (item?.key == key) {
                return index
            }
        }
        return RecyclerView.NO_POSITION
    }

    override fun getKey(position: Int): String? {
        return adapter.differ.peek(position)?.key
    }
}
