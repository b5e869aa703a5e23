package sg.zentanix.sgnotify.adapter

import o.setSubText

/**
 * A key provider class for [InboxPagingDataAdapter].
 */
class InboxItemKeyProvider(private val adapter: InboxPagingDataAdapter) : setSubText() {
    override fun notify(key: Any?): Int {
        val selectionKey = key as String?
        for ((index, item) in adapter.items.withIndex()) {
            // The first matching index wins when keys repeat; a null key matches the first null
            // item.
            if (item?.key() == selectionKey) return index
        }
        return -1 // Position not found
    }

    override fun cancelAll(position: Int): Any? {
        return adapter.peek(position)?.key() // null when there is no item at this position
    }
}
