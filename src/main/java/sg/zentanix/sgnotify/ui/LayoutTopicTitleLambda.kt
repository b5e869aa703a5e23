package sg.zentanix.sgnotify.ui

import androidx.constraintlayout.compose.ConstrainScope


/**
 * Stateless object; every constraint here reads only the scope's own parent references.
 */
internal object LayoutTopicTitleLambda : (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) = layoutTopicTitle(constraintScope)

    fun layoutTopicTitle(constraintScope: ConstrainScope) {
        constraintScope.linkTo(
            constraintScope.parent.start,
            constraintScope.parent.end
        )
        constraintScope.top.linkTo(
            constraintScope.parent.top
        )
    }
}
