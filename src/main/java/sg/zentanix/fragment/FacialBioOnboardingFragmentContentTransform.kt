/*
 * Supplies the animation used when the onboarding page changes: every switch between Page values
 * cross-fades, with the new page fading in while the old one fades out.
 */
package sg.zentanix.fragment

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import kotlin.jvm.internal.Lambda
import sg.zentanix.viewModel.FacialBioOnboardingFragmentViewModel

internal object FacialBioOnboardingFragmentContentTransform :
    Lambda<ContentTransform>(1),
    Function1<AnimatedContentTransitionScope<FacialBioOnboardingFragmentViewModel.Page>, ContentTransform> {

    override fun invoke(
        scope: AnimatedContentTransitionScope<FacialBioOnboardingFragmentViewModel.Page>
    ): ContentTransform {
        // The scope is never read, so the initial and target pages do not affect the animation,
        // and both fades use their default specs.
        return fadeIn() togetherWith fadeOut()
    }
}
