/*
 * Singleton (vr) -> Unit that makes four calls on the scope: two wf.e.d calls, then two vU.d.a
 * calls, each passing zero floats and 6.
 */
package sg.zentanix.core.ui.components

import o.vU
import o.vr
import o.wf

@Suppress("FunctionNaming")
internal object DecoupledButtonFullConstraints : (vr) -> Unit {
    override fun invoke(scope: vr) {
        wf.e.d(scope.yF(), scope.yH().yN(), 0.0f, 0.0f, 6, null)
        wf.e.d(scope.yG(), scope.yH().yM(), 0.0f, 0.0f, 6, null)
        vU.d.a(scope.yI(), scope.yH().yL(), 0.0f, 0.0f, 6, null)
        vU.d.a(scope.yC(), scope.yH().yE(), 0.0f, 0.0f, 6, null)
    }
}
