/*
 * Gates the selection tracker so that only items present in the adapter can change state, checked
 * either by key or by position; multiple selection is enabled.
 */
package sg.zentanix.sgnotify.adapter

import androidx.recyclerview.selection.SelectionTracker

/**
 * SelectionPredicate implementation for special messages.
 * Controls which items can be selected.
 */
internal class InboxSpecialMessagesSelectionPredicate(
    private val adapter: InboxSpecialMessagesPagingDataAdapter
) : SelectionTracker.SelectionPredicate<String>() {

    override fun canSetStateForKey(key: String, nextState: Boolean): Boolean {
        // nextState is ignored, so deselecting is gated the same way and a key no longer among the
        // items cannot be toggled.
        adapter.getItems().forEach { item ->
            if (key == item?.key) return true
        }
        return false
    }

    override fun canSetStateAtPosition(position: Int, nextState: Boolean): Boolean {
        if (position < 0 || position >= adapter.itemCount) return false
        val item = adapter.differ.peek(position)
        return item != null // can't select null (placeholder) items
    }

    override fun canSelectMultiple(): Boolean = true
}
