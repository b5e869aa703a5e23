/*
 * Sets the shared show animation's target to true when a disposable effect starts, so the
 * transition runs toward visible; disposal does nothing and leaves the state as set.
 */
package sg.zentanix.fragment

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

internal class ConsentNotificationDrawerEffect(
    private val showAnimation: MutableTransitionState<Boolean>
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(effectScope: DisposableEffectScope): DisposableEffectResult {
        val transitionState = showAnimation
        transitionState.targetState = true
        return object : DisposableEffectResult {
            override fun dispose() {}
        }
    }
}
