/*
 * Wraps a single dismissed(item) call as a no-argument function, so it can be passed to the
 * debouncer.
 */
package sg.zentanix.sgnotify.ui

import sg.zentanix.sgnotify.model.InboxListBaseItem

internal class DismissItemAction(
    private val dismissed: (InboxListBaseItem) -> Unit,
    private val item: InboxListBaseItem
) : () -> Unit {
    override fun invoke() = dismissItem()
    private fun dismissItem() = dismissed(item)
}
