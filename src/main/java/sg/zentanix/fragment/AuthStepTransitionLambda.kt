/*
 * Chooses the animation for a change of authentication step, based only on the step being entered.
 */
package sg.zentanix.fragment

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import sg.zentanix.viewModel.QrAuthenticationFragmentViewModel

@Suppress("KotlinFunctionalInterfaceNotAllowed")
private object AuthStepTransitionLambda :
    Function1<AnimatedContentTransitionScope<QrAuthenticationFragmentViewModel.AuthStep>, ContentTransform> {
    override fun invoke(transitionScope: AnimatedContentTransitionScope<QrAuthenticationFragmentViewModel.AuthStep>): ContentTransform {
        // Entering PreConsentCancel slides the new content in from the right while the old content
        // leaves to the left; on a 1080-pixel-wide container the new page starts at x=1080 and the
        // old one ends at x=-1080.
        return when (transitionScope.targetState) {
            QrAuthenticationFragmentViewModel.AuthStep.PreConsentCancel -> {
                slideInHorizontally(initialOffsetX = PositiveOffsetLambda).togetherWith(
                    slideOutHorizontally(targetOffsetX = NegativeOffsetLambda)
                )
            }
            else -> {
                // Every other target step crossfades, with the new content starting fully
                // transparent and the old content ending fully transparent.
                fadeIn(initialAlpha = 0f).togetherWith(fadeOut(targetAlpha = 0f))
            }
        }
    }
}
