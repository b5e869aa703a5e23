/*
 * Singleton (vr) -> Unit whose body matches DecoupledButtonCenterFallbackConstraints exactly: the
 * same two vU.d.a calls.
 */
package sg.zentanix.core.ui.components

import o.vU
import o.vr

@Suppress("FunctionNaming")
internal object DecoupledButtonCenterConstraints : (vr) -> Unit {
    override fun invoke(scope: vr) {
        vU.d.a(scope.yI(), scope.yH().yL(), 0.0f, 0.0f, 6, null)
        vU.d.a(scope.yC(), scope.yH().yE(), 0.0f, 0.0f, 6, null)
    }
}
