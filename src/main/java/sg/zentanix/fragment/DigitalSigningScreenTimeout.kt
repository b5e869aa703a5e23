/*
 * When the given key matches the fragment's timeout key, marks the fragment closed, starts the
 * hide animation and reports the timeout to the activity view model.
 */
package sg.zentanix.fragment

import androidx.compose.animation.core.MutableTransitionState

internal fun digitalSigningScreenTimeout(
    screenTimeout: String,
    fragment: DSAuthenticationFragment,
    showAnimation: MutableTransitionState<Boolean>
) {
    if (screenTimeout == fragment.screenTimeoutKey) {
        fragment.closeFragment = true
        showAnimation.targetState = false
        fragment.activityViewModel.onScreenTimeout()
    }
}
