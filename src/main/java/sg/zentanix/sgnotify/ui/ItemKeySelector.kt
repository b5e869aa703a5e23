/*
 * Supplies each inbox item's id as its lazy list key.
 */
package sg.zentanix.sgnotify.ui

import sg.zentanix.sgnotify.model.InboxListBaseItem

internal object ItemKeySelector : (InboxListBaseItem) -> Any {
    override fun invoke(item: InboxListBaseItem) = item.id
}
