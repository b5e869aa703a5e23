package sg.zentanix.sgnotify.adapter

import o.getParticipants

/**
 * A selection predicate for [InboxPagingDataAdapter].
 */
class InboxSelectionPredicate(private val adapter: InboxPagingDataAdapter) : getParticipants.cancelAll() {
    /**
     * Returns whether an item identified by [key] can be selected.
     */
    override fun INotificationSideChannel(key: Any?): Boolean {
        // Only keys held by an item in items are selectable; a null key matches a null item.
        val selectionKey = key as String?
        return when (adapter.items.firstOrNull { selectionKey == it?.key() } != null) {
            true -> true // The key is valid, allow selection of this item.
            else -> {
                false // Prevent selection of this item.
            }
        }
    }

    /**
     * Returns whether an item associated with [position] can be selected.
     */
    override fun cancelAll(position: Int): Boolean {
        return when {
            // Only positions 0 to itemCount - 1 whose item is loaded are selectable; peek does not
            // trigger a page load.
            position >= 0 && position < adapter.itemCount -> {
                when {
                    adapter.peek(position) != null -> true // Valid position, allow selection of this item.
                    else -> false // Prevent selection of this item (null item)
                }
            }
            else -> false // Prevent selection of this item
        }
    }
}
