/*
 * A stateless singleton constraint block making the two wf.e.d pairings also made by the other
 * LinkWidth objects.
 */
package sg.zentanix.core.ui.components.screens

import o.vr
import o.wf

internal object IndeterminateConstraintLinkWidth7 : (vr) -> Unit {
    override fun invoke(constrain: vr) {
        wf.e.d(constrain.yF(), constrain.yH().yN(), 0.0f, 0.0f, 6, null)
        wf.e.d(constrain.yG(), constrain.yH().yM(), 0.0f, 0.0f, 6, null)
    }
}
