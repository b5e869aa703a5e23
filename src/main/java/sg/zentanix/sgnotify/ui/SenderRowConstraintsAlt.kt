/*
 * Applies the same start, top, bottom, baseline and width constraints as SenderRowConstraints,
 * link for link, with the same constructor parameters in the same order.
 */
package sg.zentanix.sgnotify.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

import androidx.compose.ui.unit.Dp

private class SenderRowConstraintsAlt(
	private val spacing04: Dp,
	private val guidelineMid: ConstraintLayoutBaseScope.HorizontalAnchor,
	private val spacing03: Dp,
	private val readLogoRef: ConstrainedLayoutReference,
	private val senderRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit
{
	fun constrainSenderRow(scope: ConstrainScope) {
		val constraintLayout = scope
		constraintLayout.start.linkTo(constraintLayout.parent.start, spacing04)
		constraintLayout.top.linkTo(guidelineMid, spacing03)
		constraintLayout.bottom.linkTo(readLogoRef.bottom)
		// A zero margin and a zero gone margin keep the text baselines of this element and
		// senderRef level.
		constraintLayout.baseline.linkTo(senderRef.baseline, 0.dp, 0.dp)
		// The width comes from the constraints, with the start fixed spacing04 in from the parent.
		constraintLayout.width = Dimension.fillToConstraints
	}

	override fun invoke(scope: ConstrainScope) {
		constrainSenderRow(scope)
	}
}
