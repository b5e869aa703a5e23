/*
 * A constrain block that keeps an element on the parent's bottom edge and centers it horizontally
 * on titleRef.
 */
package sg.zentanix.sgnotify.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference


internal class LayoutTitleRowLambda(private val titleRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) = layoutTitleRow(constraintScope)

    fun layoutTitleRow(constraintScope: ConstrainScope) {
        // Uses the scope's own parent.bottom; titleRef is the only captured reference.
        constraintScope.bottom.linkTo(
            constraintScope.parent.bottom
        )
        // Start and end link to titleRef's edges. No width is set here, so at the default bias the
        // element is centered within that span.
        constraintScope.linkTo(
            titleRef.start,
            titleRef.end
        )
    }
}
