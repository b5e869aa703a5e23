/*
 * Click handler for message items whose body is empty, so clicks passed to it do nothing.
 */
package sg.zentanix.sgnotify.ui

import sg.zentanix.sgnotify.model.InboxListMessageItem

internal object SearchPreviewItemClick : (InboxListMessageItem) -> Unit {
    override fun invoke(item: InboxListMessageItem) = onPreviewItemClick(item)

    fun onPreviewItemClick(item: InboxListMessageItem) {
    }
}
