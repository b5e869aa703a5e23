/*
 * A constrain block for a row that sits spacing04 in from the parent's start, begins spacing03
 * below guidelineMid and ends at readLogoRef's bottom. Its baseline is aligned with senderRef's
 * baseline.
 */
package sg.zentanix.sgnotify.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

import androidx.compose.ui.unit.Dp

private class SenderRowConstraints(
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
		// The bottom link to readLogoRef together with the top link to guidelineMid gives the row
		// a vertical band to fit into.
		constraintLayout.bottom.linkTo(readLogoRef.bottom)
		// A margin of zero and a gone margin of zero put this element's text on the same baseline
		// as senderRef's, even when senderRef is gone.
		constraintLayout.baseline.linkTo(senderRef.baseline, 0.dp, 0.dp)
		// The width comes from the constraints, with the start fixed at the spacing04 inset.
		constraintLayout.width = Dimension.fillToConstraints
	}

	override fun invoke(scope: ConstrainScope) {
		constrainSenderRow(scope)
	}
}
