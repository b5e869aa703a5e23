package sg.zentanix.core.ui.components.screens

import androidx.compose.ui.unit.Dp
import o.BannerState
import o.ConstraintRef
import o.ConstraintScope

internal class CountConstraints(
    private val countRef: ConstraintRef,
    private val spacing03: Dp
) : (ConstraintScope) -> Unit {
    /**
     * Fits between countRef's end and the parent's end with spacing03 on each side; width from
     * BannerState.WRAP_CONTENT.
     */
    override fun invoke(scope: ConstraintScope) {
        scope.linkTo(
            start = countRef.end,
            end = scope.parent.end,
            startMargin = spacing03,
            endMargin = spacing03
        )
        scope.width = BannerState.WRAP_CONTENT.get()
    }
}
