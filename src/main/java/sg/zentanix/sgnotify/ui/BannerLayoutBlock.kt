package sg.zentanix.sgnotify.ui

import o.`vO$a$c`
import o.`vr$1`
import o.vK
import o.vO
import o.vU
import o.vr
import o.vs
import o.wf

internal class BannerLayoutBlock(
    private val titleRef: vs,
    private val spacing03: Float,
) : (vr) -> Unit {
    override fun invoke(scope: vr) = layoutBanner(scope)

    fun layoutBanner(scope: vr) {
        wf.e.d(scope.aJv, titleRef.aJP, 0.0f, 0.0f, 6, null)
        vU.d.a(scope.aJC, titleRef.aJT, 0.0f, 0.0f, 6, null)
        // Only this constraint carries the spacing03 offset. The other two pass zero.
        vU.d.a(scope.aJt, scope.aJy.aJT, spacing03, 0.0f, 4, null)
        // Store the new dimension and register it as a layout task of the scope
        val dimension: vO = vK(`vO$a$c`.aLt)
        // The dimension is set on the scope before its task is queued.
        scope.aJB = dimension
        scope.aJw.add(`vr$1`(scope, dimension))
    }
}
