/*
 * A callback that takes a Boolean and ignores it. It sets the fragment's closeFragment flag, then
 * sets showAnimation's target state to false if showAnimation exists.
 */
package sg.zentanix.sgid.fragment

import androidx.compose.animation.core.MutableTransitionState

class OnAnimationEndListener(private val fragment: SgidTermsAndConditionsFragment) : Function1<Boolean, Unit> {
    override operator fun invoke(p1: Boolean) {
        onAnimationEnd(p1)
    }

    private fun onAnimationEnd(it: Boolean) {
        fragment.closeFragment = true
        fragment.showAnimation?.targetState = false
    }
}
