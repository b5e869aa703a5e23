package sg.zentanix.sgnotify.ui

import o.vr

/**
 * Stateless object; every constraint here reads only the scope's own aJy references.
 */
internal object LayoutTopicTitleLambda : (vr) -> Unit {
    override fun invoke(constraintScope: vr) = layoutTopicTitle(constraintScope)

    fun layoutTopicTitle(constraintScope: vr) {
        constraintScope.e(
            constraintScope.aJy.aJY,
            constraintScope.aJy.aJT
        )
        constraintScope.aJv.d(
            constraintScope.aJy.aJP
        )
    }
}
