package sg.zentanix.sgnotify.ui

import o.`vO$a$b`
import o.`vr$1`
import o.vK
import o.vO
import o.vr
import o.vs

/**
 * Constraint block for the sender row; spacing04 is passed only with senderRef.aJT.
 */
internal class LayoutSenderRowLambda(
    private val logoRef: vs,
    private val readLogoRef: vs,
    private val senderRef: vs,
    private val spacing04: Float,
) : (vr) -> Unit {
    override fun invoke(constraintScope: vr) = layoutSenderRow(constraintScope)

    fun layoutSenderRow(constraintScope: vr) {
        constraintScope.e(
            logoRef.aJP,
            readLogoRef.aJP
        )
        constraintScope.aJC.a(senderRef.aJT, spacing04)
        // Store the dimension and queue the matching update
        val dimension: vO = vK(`vO$a$b`.aLr)
        // aJB and the queued update share this one dimension instance.
        constraintScope.aJB = dimension
        constraintScope.aJw.add(`vr$1`(constraintScope, dimension))
    }
}
