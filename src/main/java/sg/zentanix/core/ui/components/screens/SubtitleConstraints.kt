/*
 * Constraint block for a line under a title: centred between the title's start and end, its top
 * spacing02 below the title's baseline, with width wrapped to content.
 */
package sg.zentanix.core.ui.components.screens

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstrainScope

internal class SubtitleConstraints(
    private val titleRef: ConstrainedLayoutReference,
    private val spacing02: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Linking both sides to the title centres the line using the default bias.
        scope.linkTo(start = titleRef.start, end = titleRef.end)
        scope.top.linkTo(
            titleRef.baseline,
            margin = spacing02
        )
        scope.width = Dimension.wrapContent
    }
}
