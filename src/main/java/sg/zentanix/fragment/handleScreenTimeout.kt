/*
 * Closes the consent drawer and marks the fragment to close when the given timeout value equals
 * the auth mode's refData.
 */
package sg.zentanix.fragment

import androidx.compose.animation.core.MutableTransitionState

private suspend fun handleScreenTimeout(
    screenTimeout: String?,
    fragment: QrAuthenticationFragment,
    animationState: MutableTransitionState<Boolean>,
) {
    if (screenTimeout == fragment.authModeData.refData) {
        animationState.targetState = false
        fragment.closeFragment = true
    }
}
