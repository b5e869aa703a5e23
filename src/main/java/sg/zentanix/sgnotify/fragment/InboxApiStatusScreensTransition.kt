/*
 * Chooses the animation that AnimatedContent plays when the inbox API call screen changes. It is
 * exposed both as an extension on the transition scope and as a function object that can be passed
 * wherever a transition spec is expected.
 */
package sg.zentanix.sgnotify.fragment

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import sg.zentanix.sgnotify.fragment.InboxApiCallFragment.Companion.InboxAPICallScreens

/**
 * Screen transition
 */
@OptIn(ExperimentalAnimationApi::class)
fun AnimatedContentTransitionScope<InboxAPICallScreens>.selectTransition(): ContentTransform =
        when (initialState) {
            // Every branch returns the same transform, in which the incoming screen fades in while
            // the outgoing one fades out. Both whens are expressions over the screen enum and must
            // be exhaustive, so a new screen value has to be added at both levels.
            InboxAPICallScreens.CONSENTING_LOADING -> {
                when (targetState) {
                    InboxAPICallScreens.CONSENTING_LOADING,
                    InboxAPICallScreens.NOTIFICATION_DRAWER -> {
                        fadeIn() togetherWith fadeOut()
                    }
                }
            }

            // Leaving the drawer gives the same cross-fade whether the target is loading or the
            // drawer itself.
            InboxAPICallScreens.NOTIFICATION_DRAWER -> {
                when (targetState) {
                    InboxAPICallScreens.CONSENTING_LOADING -> {
                        fadeIn() togetherWith fadeOut()
                    }

                    InboxAPICallScreens.NOTIFICATION_DRAWER -> {
                        fadeIn() togetherWith fadeOut()
                    }
                }
            }
        }

internal object InboxApiStatusScreensTransition :
        (AnimatedContentTransitionScope<InboxAPICallScreens>) -> ContentTransform {
    /**
     * Delegates to selectTransition with the scope as receiver, so this object fits where a plain
     * function of the scope is required.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<InboxAPICallScreens>) =
        scope.selectTransition()
}
