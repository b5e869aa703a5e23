/*
 * Sets the shared transition state's target to true when the effect runs, so any transition that
 * reads it animates toward true.
 */
package sg.zentanix.fragment

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

internal class AlreadyUnlinkScreenEffect(
    private val transitionState: MutableTransitionState<Boolean>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        transitionState.targetState = true
        return object : DisposableEffectResult {
            /**
             * Disposal leaves the target at true, so leaving composition does not send the
             * transition back toward false.
             */
            override fun dispose() {
            }
        }
    }
}
