package sg.zentanix.sgnotify.ui

import o.ConstraintRef
import o.ConstraintScope

// Start of class TitleOnlyConstraints
internal class TitleOnlyConstraints(
    private val titleRef: ConstraintRef
) : (ConstraintScope) -> Unit {
    /**
     * Pinned to the parent bottom and centred horizontally on the title's start-to-end span.
     */
    override fun invoke(scope: ConstraintScope) {
        scope.bottom.linkTo(scope.parent.bottom)
        scope.linkTo(titleRef.start, titleRef.end)
    }
}
// End of class TitleOnlyConstraints
