package sg.zentanix.sgnotify.ui

import androidx.compose.ui.unit.Dp
import o.ConstraintRef
import o.ConstraintScope

// Start of class CheckBoxConstraints
internal class CheckBoxConstraints(
    private val spacing04: Dp,
    private val checkBoxRef: ConstraintRef,
    private val spacing07: Dp
) : (ConstraintScope) -> Unit {
    /**
     * Placed spacing07 below checkBoxRef and indented spacing04 from the parent start.
     */
    override fun invoke(scope: ConstraintScope) {
        scope.start.linkTo(scope.parent.start, spacing04)
        scope.top.linkTo(checkBoxRef.bottom, spacing07)
    }
}
// End of class CheckBoxConstraints
