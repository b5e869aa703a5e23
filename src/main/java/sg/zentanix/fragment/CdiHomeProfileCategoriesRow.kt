/*
 * Fills a lazy list with the horizontal row of profile categories. A leading spacer is always
 * added. One cell per category and then a trailing spacer follow only when the card and its
 * category list are both present. Each cell is 95 dp wide, fills the row height and sends clicks
 * to the fragment's onCategoryClicked.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.spacing
import sg.zentanix.model.CPMainCard

class CdiHomeProfileCategoriesRow(
    private val card: CPMainCard?,
    private val fragment: CdiHomeFragment
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item(content = CdiHomeFragmentComposables.leadingSpacerItem)
        // If card is null or has no categories, the row has only the leading spacer and no
        // trailing spacer.
        val categories = card?.categories
        if (card != null && categories != null) {
            // The key argument is null, so items are keyed by position. The content type lambda
            // returns null for every category, so all cells share one type. A label that contains
            // a space gets two lines and any other label gets one. For example, "Tax Filing" gets
            // 2 and "Payroll" gets 1.
            lazyListScope.items(
                categories.size, null,
                contentType = CdiHomeCategoryContentType<Any?>({ null }, categories),
                itemContent = { index ->
                    val category = categories[index]
                    CdiProfileCategoryUI(
                        modifier = Modifier
                            .width(95.dp)
                            .fillMaxHeight()
                            .padding(MaterialTheme.spacing.spacing03),
                        category,
                        if (category.label?.contains(" ") == true) 2 else 1,
                        fragment::onCategoryClicked,
                        iconBackgroundTintColor = MaterialTheme.colors.surface,
                        textColor = MaterialTheme.extraColors.secondaryOnBackground
                    )
                }
            )
            lazyListScope.item(content = CdiHomeFragmentComposables.trailingSpacerItem)
        }
    }

}
