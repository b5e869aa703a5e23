package sg.zentanix.fragment

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import sg.zentanix.core.ui.theme.spacing
import sg.zentanix.model.CPMainCard

/**
 * The corporate profile's grid (CdiProfileMainFragment.ContentScreen): a gap across the whole row,
 * then one cell a category of [card], showing its label; a tap opens the category through
 * [fragment].
 */
internal fun LazyGridScope.viewItems(card: CPMainCard, fragment: CdiProfileMainFragment) {
    item(span = { GridItemSpan(maxLineSpan) }, content = CdiProfileMainFragmentLambda1)
    items(card.categories.orEmpty(), key = { it.categoryID }) { category ->
        Text(
            text = category.label.orEmpty(),
            modifier = Modifier
                .fillMaxWidth()
                .clickable { fragment.onCategoryClicked(category) }
                .padding(MaterialTheme.spacing.spacing07),
            style = MaterialTheme.typography.body2,
            textAlign = TextAlign.Center,
        )
    }
}
