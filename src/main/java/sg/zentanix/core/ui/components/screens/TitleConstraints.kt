/*
 * Constraint block that pins a composable's start to the parent's start and its top to the given
 * reference's bottom edge.
 */
package sg.zentanix.core.ui.components.screens

import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstrainScope

internal class TitleConstraints(private val titleRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(titleRef.bottom)
    }
}
