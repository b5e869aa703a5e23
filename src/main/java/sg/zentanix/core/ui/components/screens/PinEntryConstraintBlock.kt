/*
 * Implements a constraint block over vr. It keeps the guideline given at construction and applies
 * the same four anchor calls, then a final call, on every invoke.
 */
package sg.zentanix.core.ui.components.screens

import o.vO
import o.vU
import o.vr
import o.vv
import o.wf

/**
 * Because it extends (vr) -> Unit, an instance can be passed wherever a lambda over vr is
 * expected.
 */
internal class PinEntryConstraintBlock(
    private val pinEntryGuideline: vv.a
) : (vr) -> Unit {
    override fun invoke(constrainScope: vr) {
        // Anchor to the guideline and stretch against the parent
        vU.d.a(constrainScope.yI(), pinEntryGuideline, 0.0f, 0.0f, 6, null)
        wf.e.d(constrainScope.yF(), constrainScope.yH().yN(), 0.0f, 0.0f, 6, null)
        wf.e.d(constrainScope.yG(), constrainScope.yH().yM(), 0.0f, 0.0f, 6, null)
        vU.d.a(constrainScope.yC(), constrainScope.yH().yE(), 0.0f, 0.0f, 6, null)
        constrainScope.b(vO.a_3.zc())
    }
}
