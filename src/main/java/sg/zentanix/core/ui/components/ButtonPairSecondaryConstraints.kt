package sg.zentanix.core.ui.components

import o.vO
import o.vU
import o.vr
import o.vs
import o.vv
import o.wf

/**
 * Constraints of the secondary button of a button pair.
 */
@Suppress("CyclomaticComplexMethod", "FunctionNaming")
internal class ButtonPairSecondaryConstraints(
    private val spacerRef: vs,
    private val barrier: vv.a,
    private val secHeightConstraint: vO,
) : (vr) -> Unit {
    override fun invoke(scope: vr) {
        // Links use the default margins (mask 6)
        wf.e.d(scope.yF(), scope.yH().yN(), 0.0f, 0.0f, 6, null)
        // Mirrors ButtonPairPrimaryConstraints: here the spacer anchors yG, there it anchors yF.
        wf.e.d(scope.yG(), spacerRef.yN(), 0.0f, 0.0f, 6, null)
        // Both buttons of the pair link yI to the same barrier.
        vU.d.a(scope.yI(), barrier, 0.0f, 0.0f, 6, null)
        vU.d.a(scope.yC(), scope.yH().yE(), 0.0f, 0.0f, 6, null)
        // Height uses its own caller-supplied constraint, separate from the primary's.
        scope.b(secHeightConstraint)
        scope.d(vO.a_3.zc())
    }
}
