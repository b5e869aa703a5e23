/*
 * Dismiss handler for the consent notification drawer. Whatever flag it receives, it animates the
 * drawer closed and marks the fragment to close.
 */
package sg.zentanix.fragment

import androidx.compose.animation.core.MutableTransitionState

@Suppress("KotlinFunctionalInterfaceNotAllowed")
private class ConsentNotificationDrawerDismissLambda(
    private val transitionState: MutableTransitionState<Boolean>,
    private val fragment: QrAuthenticationFragment,
) : Function1<Boolean, Unit> {
    override fun invoke(shouldClose: Boolean) {
        transitionState.targetState = false
        fragment.closeFragment = true
    }
}
