/*
 * Chooses the AnimatedContent transition between the change-PIN views from the initial and target
 * states. Forward steps (current to new, new to confirm, confirm to drawer) slide the new view in
 * from the right while the old one slides left. Going back from confirm to new reverses both
 * directions. Every other pair cross-fades from and to full transparency. Each offset object
 * receives the full width and returns it or its negation, which picks the side.
 */
package sg.zentanix.fragment

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import kotlin.jvm.internal.Lambda

internal object ChangePinTransitionSpec : Lambda<ContentTransform>(1), Function1<AnimatedContentTransitionScope<ChangePinFragment.ChangePinUiStates>, ContentTransform> {
    override fun invoke(
        it: AnimatedContentTransitionScope<ChangePinFragment.ChangePinUiStates>
    ): ContentTransform {
        // Without an else, this when must cover every state, so adding a view state needs a branch
        // here.
        return when (it.initialState) {
            is ChangePinFragment.ChangePinUiStates.CURRENT_PIN_VIEW -> {
                if (it.targetState is ChangePinFragment.ChangePinUiStates.NEW_PIN_VIEW) {
                    slideInHorizontally(initialOffsetX = ChangePinNewPinEnterOffset) togetherWith
                        slideOutHorizontally(targetOffsetX = ChangePinCurrentPinExitOffset)
                } else {
                    // Any other target, such as the drawer, cross-fades instead of sliding.
                    fadeIn(initialAlpha = 0f) togetherWith fadeOut(targetAlpha = 0f)
                }
            }
            is ChangePinFragment.ChangePinUiStates.NEW_PIN_VIEW -> {
                if (it.targetState is ChangePinFragment.ChangePinUiStates.CONFIRM_NEW_PIN_VIEW) {
                    slideInHorizontally(initialOffsetX = ChangePinConfirmPinEnterOffset) togetherWith
                        slideOutHorizontally(targetOffsetX = ChangePinNewPinExitOffset)
                } else {
                    fadeIn(initialAlpha = 0f) togetherWith fadeOut(targetAlpha = 0f)
                }
            }
            is ChangePinFragment.ChangePinUiStates.CONFIRM_NEW_PIN_VIEW -> {
                when (it.targetState) {
                    is ChangePinFragment.ChangePinUiStates.NEW_PIN_VIEW -> {
                        // With a width of 1080, the new PIN view starts at -1080 (left) and the
                        // confirm view moves to +1080 (right).
                        slideInHorizontally(initialOffsetX = ChangePinNewPinBackEnterOffset) togetherWith
                            slideOutHorizontally(targetOffsetX = ChangePinConfirmPinBackExitOffset)
                    }
                    is ChangePinFragment.ChangePinUiStates.NOTIFICATION_DRAWER_VIEW -> {
                        slideInHorizontally(initialOffsetX = ChangePinEndStateEnterOffset) togetherWith
                            slideOutHorizontally(targetOffsetX = ChangePinConfirmPinExitOffset)
                    }
                    else -> {
                        fadeIn(initialAlpha = 0f) togetherWith fadeOut(targetAlpha = 0f)
                    }
                }
            }
            is ChangePinFragment.ChangePinUiStates.NOTIFICATION_DRAWER_VIEW -> {
                // The drawer is the last view, so leaving it to any state just fades.
                fadeIn(initialAlpha = 0f) togetherWith fadeOut(targetAlpha = 0f)
            }
        }
    }
}
