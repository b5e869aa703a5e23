/*
 * A constrain block that fits an element vertically into the band between logoRef's bottom and
 * guidelineMid. Horizontally it runs from logoRef's start to logoRef's end.
 */
package sg.zentanix.sgnotify.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension


private class LogoConstraints(
	private val logoRef: ConstrainedLayoutReference,
	private val guidelineMid: ConstraintLayoutBaseScope.HorizontalAnchor,
	private val spacing02: Dp,
	private val spacing03: Dp,
) : (ConstrainScope) -> Unit
{
	fun constrainLogo(scope: ConstrainScope) {
		val constraintLayout = scope
		// The arguments are top anchor, bottom anchor, top margin and bottom margin, so the
		// element sits spacing02 below logoRef and spacing03 above the guideline.
		constraintLayout.linkTo(logoRef.bottom, guidelineMid, spacing02, spacing03)
		constraintLayout.linkTo(logoRef.start, logoRef.end)
		// Both side links point at logoRef's own edges, so fillToConstraints makes the width equal
		// logoRef's width.
		constraintLayout.width = Dimension.fillToConstraints
	}

	override fun invoke(scope: ConstrainScope) {
		constrainLogo(scope)
	}
}
