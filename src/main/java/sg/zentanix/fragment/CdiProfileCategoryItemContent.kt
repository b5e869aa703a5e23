/*
 * Builds the per-index item lambda for the category grid. Each call looks up the category at that
 * index and renders it with fixed padding, two-line text and an icon tint that depends on the
 * theme, and it forwards clicks to the fragment.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import sg.zentanix.core.ui.theme.spacing
import sg.zentanix.model.CPMainCardCategory

/**
 * The grid supplies the index, which must be inside categories. The caller guarantees this by
 * using categories.size as the item count.
 */
internal fun CategoryItemContent(
    categories: List<CPMainCardCategory>,
    fragment: CdiProfileMainFragment
): @Composable LazyGridItemScope.(Int) -> Unit = { index ->
    val item = categories[index]
    CdiProfileCategoryUI(
        modifier = Modifier.padding(
            start = MaterialTheme.spacing.spacing05,
            top = MaterialTheme.spacing.spacing05,
            end = MaterialTheme.spacing.spacing05,
            bottom = MaterialTheme.spacing.spacing03
        ),
        category = item,
        maxLines = 2,
        onCategoryClicked = { category -> fragment.onCategoryClicked(category) },
        iconBackgroundTintColor = if (MaterialTheme.colors.isLight) {
            MaterialTheme.colors.background
        } else {
            sg.zentanix.core.ui.theme.Color.Grey90
        }
    )
}
