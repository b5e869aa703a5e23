package sg.zentanix.fragment

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import sg.zentanix.model.CdiUnlinkState

/**
 * Transition spec for [AnimatedContent] that crossfades between screen states. Fades in the
 * incoming composable with zero initial alpha and fades out the outgoing one with zero target
 * alpha, producing a seamless cross-dissolve between screen transitions.
 */
internal object CrossfadeTransition : (AnimatedContentTransitionScope<CdiUnlinkState>) -> ContentTransform {
    /**
     * The same crossfade is used for every pair of states, since the scope is never read. Alpha 0
     * means the new screen starts fully transparent and the old one ends fully transparent.
     */
    override fun invoke(animatedContentTransitionScope: AnimatedContentTransitionScope<CdiUnlinkState>): ContentTransform {
        return fadeIn(initialAlpha = 0.0f) togetherWith fadeOut(targetAlpha = 0.0f)
    }
}
