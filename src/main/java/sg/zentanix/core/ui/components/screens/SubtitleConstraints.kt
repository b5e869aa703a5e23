package sg.zentanix.core.ui.components.screens

import androidx.compose.ui.unit.Dp
import o.BannerState
import o.ConstraintRef
import o.ConstraintScope

internal class SubtitleConstraints(
    private val titleRef: ConstraintRef,
    private val spacing02: Dp
) : (ConstraintScope) -> Unit {
    /**
     * Shares titleRef's start and end; its top sits spacing02 below titleRef's baseline, not its
     * bottom.
     */
    override fun invoke(scope: ConstraintScope) {
        scope.linkTo(start = titleRef.start, end = titleRef.end)
        scope.top.linkTo(
            titleRef.baseline,
            margin = spacing02
        )
        scope.width = BannerState.WRAP_CONTENT.get()
    }
}
