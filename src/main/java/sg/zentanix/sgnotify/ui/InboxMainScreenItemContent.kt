/*
 * Draws one lazy-list row: a horizontally scrollable group of filter chips on the theme
 * background, stretched to full width. The category list, current selection and debounced click
 * callback pass unchanged to ScrollableChipGroup, which reports the chosen category through
 * onFilterClick.
 */
package sg.zentanix.sgnotify.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.core.ui.theme.spacing
import sg.zentanix.sgnotify.model.InboxMessageCategory

@Composable
fun LazyItemScope.InboxMainScreenItemContent(
    filterList: List<InboxMessageCategory>,
    selectedFilter: String,
    debouncer: DebouncedClickCallback,
    onFilterClick: (category: String) -> Unit,
) {
    // The chip row's scroll position is remembered at this call site, so recomposing this row
    // keeps it instead of snapping back to the first chip.
    val state = rememberLazyListState()
    Box(
        modifier = Modifier
            .background(MaterialTheme.colors.background)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // The vertical spacing06 padding sits outside the chips. The spacing07 content padding
        // insets the first and last chips horizontally and scrolls with them.
        ScrollableChipGroup(
            modifier = Modifier
                .padding(top = MaterialTheme.spacing.spacing06, bottom = MaterialTheme.spacing.spacing06),
            state = state,
            contentPadding = PaddingValues(start = MaterialTheme.spacing.spacing07, end = MaterialTheme.spacing.spacing07),
            filterList = filterList,
            selectedFilter = selectedFilter,
            debouncer = debouncer,
            onFilterClick = onFilterClick
        )
    }
}
