package sg.zentanix.sgnotify.ui

import shared.BannerStateFactory
import shared.BannerStateHolder
import shared.ConstraintScope
import shared.GuidelineRef

/**
 * Constraints for the icon, linked between the parent and the center guideline.
 */
internal class GuidelineConstraintsLambda(
	private val centerGuideline: GuidelineRef,
) : (ConstraintScope) -> Unit {
	override fun invoke(scope: ConstraintScope) {
		applyGuidelineConstraints(scope)
	}

	fun applyGuidelineConstraints(scope: ConstraintScope) {
		scope.linkTo(
			scope.parent.start,
			scope.parent.end
		)
		// Bias 1.0 pushes the icon fully down against the 50% guideline, so it sits directly above
		// the middle.
		scope.linkTo(
			scope.parent.top,
			centerGuideline,
			bias = 1.0f
		)
		// The dimension is assigned and also queued as a task on the scope.
		val dimension = BannerStateHolder(BannerStateFactory)
		scope.dimension = dimension
		scope.tasks.add(ConstraintScope.DimensionTask(scope, dimension))
	}
}
