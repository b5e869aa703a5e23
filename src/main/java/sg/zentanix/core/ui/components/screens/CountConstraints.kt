package sg.zentanix.core.ui.components.screens

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstrainScope

internal class CountConstraints(
    private val countRef: ConstrainedLayoutReference,
    private val spacing03: Dp
) : (ConstrainScope) -> Unit {
    /**
     * Fits between countRef's end and the parent's end with spacing03 on each side; width from
     * Dimension.WRAP_CONTENT.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.linkTo(
            start = countRef.end,
            end = scope.parent.end,
            startMargin = spacing03,
            endMargin = spacing03
        )
        scope.width = Dimension.wrapContent
    }
}
