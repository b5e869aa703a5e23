/*
 * Disposable effect body that opens the consent notification drawer when it enters composition, by
 * setting the transition target to true.
 */
package sg.zentanix.fragment

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

@Suppress("KotlinFunctionalInterfaceNotAllowed")
private class ConsentNotificationDrawerEffectLambda(
    private val transitionState: MutableTransitionState<Boolean>,
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        // Disposal does nothing, so the drawer closes only when other code sets the target back to
        // false, such as the dismiss handler or the screen-timeout check.
        transitionState.targetState = true
        return ConsentNotificationDisposeEffect()
    }
}
