/*
 * Repeats the two vU.d.a calls of DecoupledButtonCenterConstraints, then makes one more call,
 * scope.d.
 */
package sg.zentanix.core.ui.components

import o.vO
import o.vU
import o.vr

@Suppress("FunctionNaming")
internal object DecoupledButtonVerticalConstraints : (vr) -> Unit {
    override fun invoke(scope: vr) {
        vU.d.a(scope.yI(), scope.yH().yL(), 0.0f, 0.0f, 6, null)
        vU.d.a(scope.yC(), scope.yH().yE(), 0.0f, 0.0f, 6, null)
        // The button pair constraints pass vO.a_3.zc() to scope.d; this object passes za().
        scope.d(vO.a_3.za())
    }
}
