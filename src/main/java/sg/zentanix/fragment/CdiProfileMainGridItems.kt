package sg.zentanix.fragment

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import sg.zentanix.model.CPMainCard

/**
 * The corporate profile's grid (CdiProfileMainFragment.ContentScreen): a gap across the whole row,
 * then one cell a category of [card] (CategoryItemContent: its icon and label); a tap opens the
 * category through [fragment].
 */
internal fun LazyGridScope.viewItems(card: CPMainCard, fragment: CdiProfileMainFragment) {
    item(span = { GridItemSpan(maxLineSpan) }, content = CdiProfileMainGridSpacer)
    val categories = card.categories.orEmpty()
    items(count = categories.size, itemContent = CategoryItemContent(categories, fragment))
}
