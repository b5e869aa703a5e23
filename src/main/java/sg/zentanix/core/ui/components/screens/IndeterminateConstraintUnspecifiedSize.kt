/*
 * Builds a constraint block that always makes two wf.e.d pairings and one vU.d.a pairing against
 * constrain.yH(). Extra calls depend on one flag.
 */
package sg.zentanix.core.ui.components.screens

import o.vO
import o.vU
import o.vr
import o.wf

internal class IndeterminateConstraintUnspecifiedSize(
    private val isDrawableDpUnspecified: Boolean,
) : (vr) -> Unit {
    override fun invoke(constrain: vr) {
        // Mask 6: the margin arguments take their defaults.
        wf.e.d(constrain.yF(), constrain.yH().yN(), 0.0f, 0.0f, 6, null)
        wf.e.d(constrain.yG(), constrain.yH().yM(), 0.0f, 0.0f, 6, null)
        vU.d.a(constrain.yI(), constrain.yH().yL(), 0.0f, 0.0f, 6, null)

        // The flag is true: call constrain.d and then constrain.b. Otherwise only the three calls
        // above run.
        if (isDrawableDpUnspecified) {
            constrain.d(vO.a_3.zc() as vO)
            constrain.b(vO.a_3.za() as vO)
        }
    }
}
