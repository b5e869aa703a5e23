package sg.zentanix.core.ui.components

import o.vO
import o.vU
import o.vr
import o.vs
import o.vv
import o.wf

/**
 * Constraints of the primary button of a button pair.
 */
@Suppress("CyclomaticComplexMethod", "FunctionNaming")
internal class ButtonPairPrimaryConstraints(
    private val spacerRef: vs,
    private val barrier: vv.a,
    private val priHeightConstraint: vO,
) : (vr) -> Unit {
    override fun invoke(scope: vr) {
        // Links use the default margins (mask 6)
        wf.e.d(scope.yF(), spacerRef.yM(), 0.0f, 0.0f, 6, null)
        wf.e.d(scope.yG(), scope.yH().yM(), 0.0f, 0.0f, 6, null)
        vU.d.a(scope.yI(), barrier, 0.0f, 0.0f, 6, null)
        vU.d.a(scope.yC(), scope.yH().yE(), 0.0f, 0.0f, 6, null)
        // Height uses its own caller-supplied constraint, separate from the secondary's.
        scope.b(priHeightConstraint)
        scope.d(vO.a_3.zc())
    }
}
