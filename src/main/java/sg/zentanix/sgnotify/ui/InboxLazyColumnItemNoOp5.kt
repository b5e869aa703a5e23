/*
 * Stateless singleton that accepts any inbox item and does nothing with it.
 */
package sg.zentanix.sgnotify.ui

import sg.zentanix.sgnotify.model.InboxListBaseItem

private data object InboxLazyColumnItemNoOp5 : (InboxListBaseItem) -> Unit {
    override fun invoke(item: InboxListBaseItem) = Unit
}
