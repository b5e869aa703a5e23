package sg.zentanix.core.ui.components

import o.vr
import o.vv

/**
 * Constraints placing the spacer of a button pair on the half guideline.
 */
@Suppress("FunctionNaming")
internal class ButtonPairGuidelineConstraints(private val halfGuideline: vv.d) :
    (vr) -> Unit {
    override fun invoke(scope: vr) {
        // The passed-in guideline is the spacer's only constraint.
        scope.e(halfGuideline)
    }
}
