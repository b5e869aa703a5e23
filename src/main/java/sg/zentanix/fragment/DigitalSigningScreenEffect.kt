/*
 * When the value equals the fragment's screen-timeout key, reports the timeout, flags the fragment
 * to close and starts hiding the animation; other values do nothing.
 */
package sg.zentanix.fragment

import androidx.compose.animation.core.MutableTransitionState

internal suspend fun digitalSigningScreenEffect(
    value: String,
    fragment: TSAuthenticationFragment,
    showAnimation: MutableTransitionState<Boolean>
) {
    if (value == fragment.screenTimeoutKey) {
        fragment.activityViewModel.handleScreenTimeout()
        fragment.closeFragment = true
        showAnimation.targetState = false
    }
}
