/*
 * Function reference that passes a subcategory details object, a subcategory card and a category
 * card to onViewNotes on its receiver.
 */
package sg.zentanix.fragment

import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl
import sg.zentanix.model.CPCategoryCard
import sg.zentanix.model.CPSubCategoryCard
import sg.zentanix.model.CPSubCategoryDetails

/**
 * Arity 3 matches Function3. The descriptor gives onViewNotes three model parameters in this order
 * and a void return.
 */
class ViewNotesReference(receiver: Any) : FunctionReferenceImpl(
    3, receiver, CdiProfileCategoryFragment::class.java, "onViewNotes", "onViewNotes(Lsg/zentanix/model/CPSubCategoryDetails;Lsg/zentanix/model/CPSubCategoryCard;Lsg/zentanix/model/CPCategoryCard;)V", 0
), Function3<CPSubCategoryDetails, CPSubCategoryCard, CPCategoryCard, Unit> {
    /**
     * Arguments keep their order, and a receiver that is not a CdiProfileCategoryFragment fails
     * the cast.
     */
    override fun invoke(p0: CPSubCategoryDetails, p1: CPSubCategoryCard, p2: CPCategoryCard) {
        (receiver as CdiProfileCategoryFragment).onViewNotes(p0, p1, p2)
    }
}
