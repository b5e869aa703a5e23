package sg.zentanix.sgnotify.ui

import o.`vO$a$b`
import o.`vr$1`
import o.vK
import o.vO
import o.vr
import o.vs
import o.vv

/**
 * Constraint block for the logo row; the refs and spacings are fixed at construction, so every
 * invocation applies the same values.
 */
internal class LayoutLogoRowLambda(
    private val logoRef: vs,
    private val guidelineMid: vv.d,
    private val spacing02: Float,
    private val spacing03: Float,
) : (vr) -> Unit {
    override fun invoke(constraintScope: vr) = layoutLogoRow(constraintScope)

    fun layoutLogoRow(constraintScope: vr) {
        constraintScope.e(
            logoRef.aJQ,
            guidelineMid,
            spacing02,
            spacing03
        )
        constraintScope.e(
            logoRef.aJY,
            logoRef.aJT
        )
        // Store the dimension and queue the matching update
        val dimension: vO = vK(`vO$a$b`.aLr)
        // aJB and the queued update get one shared dimension instance.
        constraintScope.aJB = dimension
        constraintScope.aJw.add(`vr$1`(constraintScope, dimension))
    }
}
