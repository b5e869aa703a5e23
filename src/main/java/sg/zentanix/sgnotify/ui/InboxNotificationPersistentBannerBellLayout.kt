/*
 * Constraint block for a ConstraintLayout item placed below the bell icon and before the
 * description reference.
 */
package sg.zentanix.sgnotify.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension


internal class InboxNotificationPersistentBannerBellLayout(
        val spacing03: Dp,
        val descRef: ConstrainedLayoutReference,
        val bellIconRef: ConstrainedLayoutReference,
        val spacing05: Dp
    ) : (ConstrainScope) -> Unit {
        override fun invoke(scope: ConstrainScope) {
            scope.start.linkTo(scope.parent.start, spacing03)
            scope.end.linkTo(descRef.start, spacing03)
            // Top sits spacing05 below the bell icon's bottom.
            scope.top.linkTo(bellIconRef.bottom, spacing05)
            scope.bottom.linkTo(scope.parent.bottom, spacing05)
            // The width spans from the parent start to descRef's start, less both spacing03 gaps.
            scope.width = Dimension.fillToConstraints
        }
    }
