package sg.zentanix.sgnotify.ui

import androidx.compose.ui.unit.Dp
import shared.BannerStateHolder
import shared.BannerStateInsetFactory
import shared.ConstraintScope
import shared.GuidelineRef

/**
 * Constraints for the text, linked between the center guideline and the parent.
 */
internal class InsetConstraintsLambda(
	private val centerGuideline: GuidelineRef,
) : (ConstraintScope) -> Unit {
	override fun invoke(scope: ConstraintScope) {
		applyInsetConstraints(scope)
	}

	fun applyInsetConstraints(scope: ConstraintScope) {
		val parentStart = scope.parent.start
		val constructorValue = Dp(1.0f)
		// The 1 dp margins on both sides keep the text off the parent's start and end edges.
		scope.linkTo(
			parentStart,
			scope.parent.end,
			constructorValue,
			Dp(1.0f)
		)
		// The text takes the lower half, from the 50% guideline to the parent bottom.
		scope.linkTo(
			centerGuideline,
			scope.parent.bottom
		)
		val dimension = BannerStateHolder(BannerStateInsetFactory)
		scope.dimension = dimension
		scope.tasks.add(ConstraintScope.DimensionTask(scope, dimension))
	}
}
