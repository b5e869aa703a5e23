/*
 * Deferred click action that, when invoked, copies the item with its selected flag set to checked
 * and passes the copy to onCheckBoxClicked; CheckChangedHandler hands it to the debouncer.
 */
package sg.zentanix.sgnotify.ui

import sg.zentanix.sgnotify.model.InboxListTopicItem

// Start of class CheckedItemNotifier
internal class CheckedItemNotifier(
    private val onCheckBoxClicked: (InboxListTopicItem) -> Unit,
    private val item: InboxListTopicItem,
    private val checked: Boolean
) : () -> Unit {
    override fun invoke() {
        val selectedItem = InboxListTopicItem.copyWithSelected(item, checked)
        onCheckBoxClicked(selectedItem)
    }
}
// End of class CheckedItemNotifier
