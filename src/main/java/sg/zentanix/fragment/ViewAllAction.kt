/*
 * Binds one sub-category detail, its card and the parent category card into a no-argument action,
 * so a debouncer can later run onViewAll with all three.
 */
package sg.zentanix.fragment

import sg.zentanix.model.CPCategoryCard
import sg.zentanix.model.CPSubCategoryCard
import sg.zentanix.model.CPSubCategoryDetails

internal class ViewAllAction(
    private val onViewAll: (CPSubCategoryDetails, CPSubCategoryCard, CPCategoryCard) -> Unit,
    private val cardDetail: CPSubCategoryDetails,
    private val card: CPSubCategoryCard,
    private val categoryData: CPCategoryCard,
) : () -> Unit {

    override fun invoke() {
        onViewAll(cardDetail, card, categoryData)
    }
}
