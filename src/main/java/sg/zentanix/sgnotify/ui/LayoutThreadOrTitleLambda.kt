package sg.zentanix.sgnotify.ui

import o.`vO$a$b`
import o.`vr$1`
import o.vK
import o.vO
import o.vr
import o.vs

internal class LayoutThreadOrTitleLambda(
    private val isThread: Boolean,
    private val msgTitleRef: vs,
    private val spacing03: Float,
    private val chevronIconRef: vs,
    private val titleRef: vs,
    private val pinRef: vs,
) : (vr) -> Unit {
    override fun invoke(constraintScope: vr) = layoutThreadOrTitle(constraintScope)

    fun layoutThreadOrTitle(constraintScope: vr) {
        // Thread rows anchor aJC to msgTitleRef with spacing03 and aJv to the chevron. Other rows
        // anchor both to titleRef, with no spacing argument.
        if (isThread) {
            constraintScope.aJC.a(msgTitleRef.aJT, spacing03)
            constraintScope.aJv.d(chevronIconRef.aJP)
        } else {
            constraintScope.aJC.a(titleRef.aJT)
            constraintScope.aJv.d(titleRef.aJP)
        }
        // This step runs on both branches.
        constraintScope.aJs.d(
            pinRef.aJP
        )
        // Store the dimension and queue the matching update
        val dimension: vO = vK(`vO$a$b`.aLr)
        constraintScope.aJB = dimension
        constraintScope.aJw.add(`vr$1`(constraintScope, dimension))
    }
}
