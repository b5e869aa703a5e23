/*
 * Lays out the profile grid as a header item, then one item per category, then a footer item. The
 * header and the footer each get their own span.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import sg.zentanix.model.CPMainCard
import sg.zentanix.model.CPMainCardCategory

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun ContentScreenGrid(
    card: CPMainCard,
    fragment: CdiProfileMainFragment
): (LazyGridScope.() -> Unit) = {
    item(span = ContentScreenSpanHeader, content = ContentScreenHeader(card))
    val categories = card.categories
    // Categories share no particular content type
    val categoryContentType: (CPMainCardCategory) -> Any? = { null }
    items(
        count = categories.size,
        key = null,
        contentType = { index -> categoryContentType(categories[index]) },
        itemContent = CategoryItemContent(categories, fragment)
    )
    item(span = ContentScreenSpanFooter, content = ContentScreenFooter)
}
