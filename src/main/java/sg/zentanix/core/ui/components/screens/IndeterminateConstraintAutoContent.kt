/*
 * Builds a constraint block over a vr, choosing its calls by isAutoContentLayout. Both branches
 * pair constrain.yF() with yH().yN() and constrain.yG() with yH().yM() through wf.e.d.
 */
package sg.zentanix.core.ui.components.screens

import o.vO
import o.vU
import o.vr
import o.vs
import o.wf

internal class IndeterminateConstraintAutoContent(
    private val isAutoContentLayout: Boolean,
    private val spacerRef: vs,
) : (vr) -> Unit {
    override fun invoke(constrain: vr) {
        // Mask 6: the margin arguments take their defaults.
        if (isAutoContentLayout) {
            wf.e.d(constrain.yF(), constrain.yH().yN(), 0.0f, 0.0f, 6, null)
            wf.e.d(constrain.yG(), constrain.yH().yM(), 0.0f, 0.0f, 6, null)
        } else {
            // Only this branch ties to spacerRef, through its yE().
            vU.d.a(constrain.yI(), spacerRef.yE(), 0.0f, 0.0f, 6, null)
            wf.e.d(constrain.yF(), constrain.yH().yN(), 0.0f, 0.0f, 6, null)
            wf.e.d(constrain.yG(), constrain.yH().yM(), 0.0f, 0.0f, 6, null)
            vU.d.a(constrain.yC(), constrain.yH().yE(), 0.0f, 0.0f, 6, null)
            // Runs last, after all four pairings.
            constrain.d(vO.a_3.zc() as vO)
        }
    }
}
