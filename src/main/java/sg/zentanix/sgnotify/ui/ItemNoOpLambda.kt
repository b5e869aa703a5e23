/*
 * Item callback that ignores the InboxListBaseItem it is given.
 */
package sg.zentanix.sgnotify.ui

import sg.zentanix.sgnotify.model.InboxListBaseItem

internal object ItemNoOpLambda : (InboxListBaseItem) -> Unit {
    override fun invoke(item: InboxListBaseItem) { }
}
