/*
 * Positions an element centered horizontally in its parent, with its bottom pressed against a
 * given horizontal guideline.
 */
package sg.zentanix.sgnotify.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

/**
 * Constraints for the icon, linked between the parent and the center guideline.
 */
internal class GuidelineConstraintsLambda(
	private val centerGuideline: ConstraintLayoutBaseScope.HorizontalAnchor,
) : (ConstrainScope) -> Unit {
	override fun invoke(scope: ConstrainScope) {
		applyGuidelineConstraints(scope)
	}

	fun applyGuidelineConstraints(scope: ConstrainScope) {
		// Linking start to end with the default bias centers the element horizontally.
		scope.linkTo(
			scope.parent.start,
			scope.parent.end
		)
		// A bias of 1.0 pushes all free space above the element, so it rests on the guideline
		// instead of floating midway.
		scope.linkTo(
			scope.parent.top,
			centerGuideline,
			bias = 1.0f
		)
		scope.width = Dimension.wrapContent
	}
}
