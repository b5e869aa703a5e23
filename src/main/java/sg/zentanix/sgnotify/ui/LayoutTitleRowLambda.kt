package sg.zentanix.sgnotify.ui

import o.vr
import o.vs

internal class LayoutTitleRowLambda(private val titleRef: vs) : (vr) -> Unit {
    override fun invoke(constraintScope: vr) = layoutTitleRow(constraintScope)

    fun layoutTitleRow(constraintScope: vr) {
        // Uses the scope's own aJy.aJQ; titleRef is the only captured reference.
        constraintScope.aJs.d(
            constraintScope.aJy.aJQ
        )
        constraintScope.e(
            titleRef.aJY,
            titleRef.aJT
        )
    }
}
