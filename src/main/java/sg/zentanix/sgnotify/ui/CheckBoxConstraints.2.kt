/*
 * Places a ConstraintLayout child spacing04 in from the parent's start edge and spacing07 below
 * the bottom of the referenced checkbox.
 */
package sg.zentanix.sgnotify.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstrainScope

// Start of class CheckBoxConstraints
internal class CheckBoxConstraints(
    private val spacing04: Dp,
    private val checkBoxRef: ConstrainedLayoutReference,
    private val spacing07: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start, spacing04)
        // Only start and top are linked here, so the end and bottom edges are left unconstrained.
        scope.top.linkTo(checkBoxRef.bottom, spacing07)
    }
}
// End of class CheckBoxConstraints
