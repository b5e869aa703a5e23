/*
 * Fills a lazy column with a leading spacer item, then one keyed entry per category. Each entry is
 * a surface-coloured column holding the category label, that category's subcategory rows and a
 * background-coloured separator strip. The instance is itself a function over LazyListScope, so it
 * is passed to a lazy list to be run with that list's scope. It holds the fragment only so that
 * the fragment can draw each subcategory row.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import sg.zentanix.core.model.MyInfoCategory
import sg.zentanix.core.ui.theme.spacing

/**
 * Builds the leading item and the categories list for ContentScreen.
 */
internal class ContentScreenItemsBuilder(
    private val categories: List<MyInfoCategory>?,
    private val fragment: MyInfoShowHideCategoryFragment
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // The spacer is added before any category, so it stays first even when the category list
        // is null and nothing else follows.
        lazyColumn.item {
            VerticalSpacing(visible = false, body = "1.5x margin")
        }

        // A null or empty list adds no category entries. categoryID values must be unique within
        // the list, since lazy list keys must be.
        categories?.let { cats ->
            lazyColumn.items(
                items = cats,
                key = { category -> category.categoryID }
            ) { category ->
                Column(
                    modifier = Modifier.background(MaterialTheme.colors.surface),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = category.label,
                        modifier = Modifier.padding(
                            start = MaterialTheme.spacing.spacing07,
                            top = MaterialTheme.spacing.spacing06,
                            end = MaterialTheme.spacing.spacing07,
                            bottom = MaterialTheme.spacing.spacing06
                        ),
                        color = MaterialTheme.colors.onBackground,
                        maxLines = 3,
                        style = MaterialTheme.typography.h6,
                    )
                    // A null subcategory list draws no rows. Each row gets its parent category
                    // along with the item.
                    category.subcategories?.forEach { item ->
                        fragment.SubCategoryRow(category, item)
                    }
                    // Padding is applied after height, so the spacing02 top inset sits inside the
                    // spacing03 height, and the background fills only the strip below that inset.
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .height(MaterialTheme.spacing.spacing03)
                            .padding(top = MaterialTheme.spacing.spacing02)
                            .background(MaterialTheme.colors.background)
                    )
                }
            }
        }
    }
}
