/*
 * Turns a checkbox change into a copy of the item whose selected flag equals the new checked
 * value, and delivers that copy to onCheckBoxClicked, routing it through the debouncer when one is
 * supplied.
 */
package sg.zentanix.sgnotify.ui

import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.sgnotify.model.InboxListTopicItem

// Start of class CheckChangedHandler
internal class CheckChangedHandler(
    private val debouncer: DebouncedClickCallback?,
    private val onCheckBoxClicked: (InboxListTopicItem) -> Unit,
    private val item: InboxListTopicItem
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        // If debouncer is null, the safe call yields null and the elvis branch makes and delivers
        // the copy at once.
        debouncer?.onClick(doClick = CheckedItemNotifier(onCheckBoxClicked, item, checked))
            ?: run {
                val selectedItem = InboxListTopicItem.copyWithSelected(item, checked)
                onCheckBoxClicked(selectedItem)
            }
    }
}
// End of class CheckChangedHandler
