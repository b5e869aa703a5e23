/*
 * Click handler for a category chip that reports the chip's category string to onFilterClick,
 * through the debouncer via CategoryClickAction when one is present.
 */
package sg.zentanix.sgnotify.ui

import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.sgnotify.model.InboxMessageCategory

internal class CategoryChipClickAction(
    private val debouncer: DebouncedClickCallback?,
    private val onFilterClick: (String) -> Unit,
    private val categoryItem: InboxMessageCategory
) : () -> Unit {

    override fun invoke() = onDebouncedClick()

    fun onDebouncedClick() {
        // When debouncer is null, the run block calls onFilterClick directly with no debouncing.
        debouncer?.onClick(doClick = CategoryClickAction(onFilterClick, categoryItem)) ?: run {
            onFilterClick(categoryItem.category)
        }
    }
}
