package sg.zentanix.core.ui.components.screens

import o.ConstraintRef
import o.ConstraintScope

internal class TitleConstraints(private val titleRef: ConstraintRef) : (ConstraintScope) -> Unit {
    /**
     * Starts at the parent's start, directly below titleRef's bottom, with no margin.
     */
    override fun invoke(scope: ConstraintScope) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(titleRef.bottom)
    }
}
