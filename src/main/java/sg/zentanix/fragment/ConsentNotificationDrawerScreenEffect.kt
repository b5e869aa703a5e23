/*
 * Starts a visibility transition by setting its target state to true when the effect enters
 * composition, and returns a dispose handler that does nothing, so the transition is not reversed
 * when the effect leaves.
 */
package sg.zentanix.fragment

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

internal class ConsentNotificationDrawerScreenEffect(
    private val showAnimation: MutableTransitionState<Boolean>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        showAnimation.targetState = true
        return object : DisposableEffectResult {
            override fun dispose() {
                // Nothing to release when the effect leaves composition.
            }
        }
    }
}
