/*
 * Constrains the label to the parent's width minus 1 dp on each side, placed between the center
 * guideline and the parent's bottom.
 */
package sg.zentanix.sgnotify.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

/**
 * Constraints for the text, linked between the center guideline and the parent.
 */
internal class InsetConstraintsLambda(
	private val centerGuideline: ConstraintLayoutBaseScope.HorizontalAnchor,
) : (ConstrainScope) -> Unit {
	override fun invoke(scope: ConstrainScope) {
		applyInsetConstraints(scope)
	}

	fun applyInsetConstraints(scope: ConstrainScope) {
		val parentStart = scope.parent.start
		val constructorValue = Dp(1.0f)
		// The two Dp values are the start and end margins.
		scope.linkTo(
			parentStart,
			scope.parent.end,
			constructorValue,
			Dp(1.0f)
		)
		scope.linkTo(
			centerGuideline,
			scope.parent.bottom
		)
		// fillToConstraints sets the width to the space between the margins, so a 100 dp parent
		// gives a 98 dp label.
		scope.width = Dimension.fillToConstraints
	}
}
