/*
 * Draws one entry of a lazy category list, picked by index from a list of category cards. A hidden
 * entry draws nothing. Otherwise an optional title comes first, and its top gap depends on the
 * search response's flag. Then comes one card per sub-category. Each card gets notes and view-all
 * actions built from the shared debouncer, the passed callbacks and the parent category.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.core.ui.theme.spacing
import sg.zentanix.model.CPCategoryCard
import sg.zentanix.model.CPCategorySearchResponse

/**
 * Content of one lazy list item: the category title (if any) followed by its sub-category cards.
 * Hidden categories render nothing.
 */
private class CategoryItemContent(
    private val items: List<CPCategoryCard>,
    private val searchResponse: CPCategorySearchResponse,
    private val debouncer: DebouncedClickCallback,
    private val onViewNotes: CategoryCardViewAllNotes,
    private val onViewAll: CategoryCardViewAllAction,
) {
    /**
     * Being an operator lets an instance be called like a function with a scope and index. The
     * index must lie within items, or the lookup throws IndexOutOfBoundsException.
     */
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val item = items[index]
        // Returning before any composable call means the entry emits no content at all.
        if (item.hidden) return
        item.subCategoryTitle?.let {
            Text(
                text = it,
                modifier = Modifier.padding(
                    start = MaterialTheme.spacing.spacing07,
                    end = MaterialTheme.spacing.spacing07,
                    top = if (searchResponse.searchFlag == true) {
                        MaterialTheme.spacing.spacing06
                    } else {
                        MaterialTheme.spacing.spacing07
                    }
                ),
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.h5
            )
        }

        // This index shadows the outer parameter and counts sub-card positions. A null list draws
        // no cards. Three cards get top padding of 0, spacing03 and spacing03, so gaps appear only
        // between cards.
        item.subCategoryCards?.forEachIndexed { index, subCategoryCard ->
            SubCategoryDataCard(
                modifier = Modifier.padding(
                    top = if (index != 0) {
                        MaterialTheme.spacing.spacing03
                    } else {
                        0.dp
                    }
                ),
                data = subCategoryCard,
                highlightText = searchResponse.highlightText,
                onViewNotes = SubCategoryNotesAction(
                    debouncer = debouncer,
                    viewNotes = onViewNotes,
                    parent = item,
                ),
                onViewAll = SubCategoryViewAllAction(
                    debouncer = debouncer,
                    viewAll = onViewAll,
                    parent = item,
                )
            )
        }
    }
}
