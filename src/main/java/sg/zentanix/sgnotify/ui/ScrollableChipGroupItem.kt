/*
 * Renders one category filter chip in a horizontally scrolled row of lazy list items. The caller
 * passes the item index. The chip is looked up in items, while the trailing-spacing check uses the
 * size of filterList. Clicks go through the shared debouncer to onFilterClick.
 */
package sg.zentanix.sgnotify.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.core.ui.theme.spacing
import sg.zentanix.sgnotify.model.InboxMessageCategory

internal class ScrollableChipGroupItem(
    val items: List<InboxMessageCategory>,
    val filterList: List<InboxMessageCategory>,
    val selectedFilter: String?,
    val debouncer: DebouncedClickCallback,
    val onFilterClick: (String) -> Unit
) {
    // Renders the filter chip at [index]; the last chip gets no trailing spacing.
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // Index must lie within items, or this throws IndexOutOfBoundsException.
        val category = items[index]
        MessageCategoryChip(
            modifier = Modifier
                .padding(
                    end = if (index != filterList.size - 1) MaterialTheme.spacing.spacing04 else MaterialTheme.spacing.spacing00
                ),
            category = category,
            isFilterSelected = selectedFilter?.contains(category.category) ?: false,
            debouncer = debouncer,
            onFilterClick = onFilterClick
        )
    }
}
