/*
 * Constraint block pinning an item to the parent's start, end and top, with no bottom link.
 */
package sg.zentanix.sgnotify.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope


internal class InboxNotificationPersistentBannerPersistentLayout(
        val spacing07: Dp,
        val spacing05: Dp
    ) : (ConstrainScope) -> Unit {
        override fun invoke(scope: ConstrainScope) {
            scope.start.linkTo(scope.parent.start, spacing07)
            scope.end.linkTo(scope.parent.end, spacing07)
            // The top inset uses spacing05, while both sides use spacing07.
            scope.top.linkTo(scope.parent.top, spacing05)
        }
    }
