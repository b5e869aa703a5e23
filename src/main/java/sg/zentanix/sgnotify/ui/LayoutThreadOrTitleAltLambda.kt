package sg.zentanix.sgnotify.ui

import o.`vO$a$b`
import o.`vr$1`
import o.vK
import o.vO
import o.vr
import o.vs

/**
 * Applies the same steps as LayoutThreadOrTitleLambda for the same arguments.
 */
internal class LayoutThreadOrTitleAltLambda(
    private val isThread: Boolean,
    private val msgTitleRef: vs,
    private val spacing03: Float,
    private val chevronIconRef: vs,
    private val titleRef: vs,
    private val pinRef: vs,
) : (vr) -> Unit {
    override fun invoke(constraintScope: vr) = layoutThreadOrTitleAlt(constraintScope)

    fun layoutThreadOrTitleAlt(constraintScope: vr) {
        // isThread picks msgTitleRef with spacing03 and the chevron. Otherwise titleRef is used
        // for both, with no spacing argument.
        if (isThread) {
            constraintScope.aJC.a(msgTitleRef.aJT, spacing03)
            constraintScope.aJv.d(chevronIconRef.aJP)
        } else {
            constraintScope.aJC.a(titleRef.aJT)
            constraintScope.aJv.d(titleRef.aJP)
        }
        constraintScope.aJs.d(
            pinRef.aJP
        )
        // Store the dimension and queue the matching update
        val dimension: vO = vK(`vO$a$b`.aLr)
        // Shared with the queued update as one instance.
        constraintScope.aJB = dimension
        constraintScope.aJw.add(`vr$1`(constraintScope, dimension))
    }
}
