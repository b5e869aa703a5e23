/*
 * Plain click action that passes the chip's category string to onFilterClick;
 * CategoryChipClickAction hands it to the debouncer.
 */
package sg.zentanix.sgnotify.ui

import sg.zentanix.sgnotify.model.InboxMessageCategory

internal class CategoryClickAction(
    private val onFilterClick: (String) -> Unit,
    private val categoryItem: InboxMessageCategory
) : () -> Unit {

    override fun invoke() = onChipClick()

    fun onChipClick() {
        onFilterClick(categoryItem.category)
    }
}
