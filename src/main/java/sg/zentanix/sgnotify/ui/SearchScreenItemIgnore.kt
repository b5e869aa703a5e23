/*
 * Item callback that ignores its InboxListBaseItem argument and returns Unit.
 */
package sg.zentanix.sgnotify.ui

import sg.zentanix.sgnotify.model.InboxListBaseItem

internal object SearchScreenItemIgnore : (InboxListBaseItem) -> Unit {
    override fun invoke(item: InboxListBaseItem) = Unit
}
