/*
 * Callback that sets the shared transition state's target to true, which starts the content's show
 * animation.
 */
package sg.zentanix.sgnotify.fragment

import androidx.compose.animation.core.MutableTransitionState

internal class InboxApiCallEndStateShowContent(
    val showAnimation: MutableTransitionState<Boolean>
) : () -> Unit
{
    override fun invoke() = showContent()

    fun showContent() {
        showAnimation.targetState = true
    }
}
