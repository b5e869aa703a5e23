package sg.zentanix.fragment

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith

/**
 * Creates horizontal slide transitions between QR list and detail screens.
 * Opening a detail screen slides content left, while returning reverses the direction.
 */
internal object DocQrScreenTransition :
    Function1<AnimatedContentTransitionScope<DocQrScreen>, ContentTransform> {
    override fun invoke(transition: AnimatedContentTransitionScope<DocQrScreen>): ContentTransform {
        // Direction depends only on the destination; with no else branch, each new DocQrScreen
        // subtype needs its own case.
        return when (transition.targetState) {
            is DocQrScreen.Detail -> slideInHorizontally(initialOffsetX = PositiveOffset) togetherWith
                slideOutHorizontally(targetOffsetX = NegativeOffset)
            is DocQrScreen.List -> slideInHorizontally(initialOffsetX = NegativeOffsetReverse) togetherWith
                slideOutHorizontally(targetOffsetX = PositiveOffsetReverse)
        }
    }
}
