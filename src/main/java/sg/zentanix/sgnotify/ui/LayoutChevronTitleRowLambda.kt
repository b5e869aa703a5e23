package sg.zentanix.sgnotify.ui

import o.`vO$a$b`
import o.`vr$1`
import o.vK
import o.vO
import o.vr
import o.vs

/**
 * Applies the same steps as LayoutChevronPinRowLambda for the same arguments.
 */
internal class LayoutChevronTitleRowLambda(
    private val chevronIconRef: vs,
    private val pinRef: vs,
    private val titleRef: vs,
    private val spacing03: Float,
) : (vr) -> Unit {
    override fun invoke(constraintScope: vr) = layoutChevronTitleRow(constraintScope)

    fun layoutChevronTitleRow(constraintScope: vr) {
        constraintScope.e(
            chevronIconRef.aJP,
            pinRef.aJP
        )
        constraintScope.aJC.a(titleRef.aJT, spacing03)
        // Store the dimension and queue the matching update
        val dimension: vO = vK(`vO$a$b`.aLr)
        // aJB and the queued update share this one dimension instance.
        constraintScope.aJB = dimension
        constraintScope.aJw.add(`vr$1`(constraintScope, dimension))
    }
}
