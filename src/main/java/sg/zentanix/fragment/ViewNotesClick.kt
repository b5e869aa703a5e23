/*
 * Turns a two-argument view-notes click into a debounced call. The parent category is fixed at
 * construction, and each click wraps its arguments in a new ViewNotesAction that goes to the
 * debouncer.
 */
package sg.zentanix.fragment

import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.model.CPCategoryCard
import sg.zentanix.model.CPSubCategoryCard
import sg.zentanix.model.CPSubCategoryDetails

internal class ViewNotesClick(
    private val debouncer: DebouncedClickCallback,
    private val onViewNotes: (CPSubCategoryDetails, CPSubCategoryCard, CPCategoryCard) -> Unit,
    private val categoryData: CPCategoryCard,
) : (CPSubCategoryDetails, CPSubCategoryCard) -> Unit {

    override fun invoke(cardDetail: CPSubCategoryDetails, card: CPSubCategoryCard) {
        // The debouncer decides whether and when onViewNotes runs; this method never calls it
        // directly.
        debouncer.onClick(
            action = ViewNotesAction(
                onViewNotes = onViewNotes,
                cardDetail = cardDetail,
                card = card,
                categoryData = categoryData,
            )
        )
    }
}
