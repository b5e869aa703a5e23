/*
 * Chooses the animation that AnimatedContent plays when the remote-auth screen changes. It picks
 * first by the screen being left and then by the screen being shown. Each slide uses togetherWith
 * to pair the incoming and outgoing content, so both move at once. Fades are used when the screen
 * stays the same, for every move out of ILLUSTRATION_PAGE, and for moves into it from
 * CONSENT_DRAWER or NOTIFICATION_DRAWER. The object is a plain function value, so it can be passed
 * wherever a transitionSpec lambda is expected.
 */
package sg.zentanix.fragment

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import sg.zentanix.fragment.RemoteAuthFragment.RemoteAuthScreens
import sg.zentanix.fragment.RemoteAuthFragment.RemoteAuthScreens.CONSENTING_LOADING
import sg.zentanix.fragment.RemoteAuthFragment.RemoteAuthScreens.CONSENT_DRAWER
import sg.zentanix.fragment.RemoteAuthFragment.RemoteAuthScreens.ILLUSTRATION_PAGE
import sg.zentanix.fragment.RemoteAuthFragment.RemoteAuthScreens.NOTIFICATION_DRAWER

/**
 * Both levels of when are expressions without an else branch, so each must list every
 * RemoteAuthScreens constant; adding a screen means adding a case to the outer block and to all
 * four inner blocks before this compiles.
 */
internal object RemoteAuthScreensTransition : Function1<AnimatedContentTransitionScope<RemoteAuthScreens>, ContentTransform> {
    override fun invoke(transitionSpec: AnimatedContentTransitionScope<RemoteAuthScreens>): ContentTransform {
        return when (transitionSpec.initialState) {
            CONSENTING_LOADING -> {
                when (transitionSpec.targetState) {
                    CONSENT_DRAWER -> {
                        // Backward slide: the offset lambdas receive the full content width, so
                        // with a width of 1080 the new screen starts at x = -1080 (off the left
                        // edge) and the old one ends at x = 1080 (off the right edge).
                        slideInHorizontally(
                            initialOffsetX = { -it }) togetherWith slideOutHorizontally(
                            targetOffsetX = { it })
                    }

                    CONSENTING_LOADING -> {
                        // The target is the same screen, so a content change without a screen
                        // change cross-fades instead of sliding.
                        fadeIn() togetherWith  fadeOut()
                    }

                    NOTIFICATION_DRAWER -> {
                        // Forward slide, the mirror of the backward one: new content enters from
                        // the right edge and old content leaves past the left edge.
                        slideInHorizontally(
                            initialOffsetX = { it }) togetherWith slideOutHorizontally(
                            targetOffsetX = { -it })
                    }

                    ILLUSTRATION_PAGE -> {
                        slideInHorizontally(
                            initialOffsetX = { it }) togetherWith slideOutHorizontally(
                            targetOffsetX = { -it })
                    }
                }
            }

            CONSENT_DRAWER -> {
                when (transitionSpec.targetState) {
                    CONSENT_DRAWER -> {
                        fadeIn() togetherWith  fadeOut()
                    }

                    // Returning to the loading screen from the consent drawer slides forward,
                    // while leaving loading for the consent drawer slides backward, so this pair
                    // of moves is not symmetric.
                    CONSENTING_LOADING -> {
                        slideInHorizontally(
                            initialOffsetX = { it }) togetherWith slideOutHorizontally(
                            targetOffsetX = { -it })
                    }

                    NOTIFICATION_DRAWER -> {
                        slideInHorizontally(
                            initialOffsetX = { it }) togetherWith slideOutHorizontally(
                            targetOffsetX = { -it })
                    }

                    ILLUSTRATION_PAGE -> {
                        // Moving to the illustration page from either drawer cross-fades; only the
                        // loading screen slides into it.
                        fadeIn() togetherWith  fadeOut()
                    }
                }
            }

            NOTIFICATION_DRAWER -> {
                when (transitionSpec.targetState) {
                    CONSENT_DRAWER -> {
                        slideInHorizontally(
                            initialOffsetX = { -it }) togetherWith slideOutHorizontally(
                            targetOffsetX = { it })
                    }

                    // Both moves out of the notification drawer, toward consent or toward loading,
                    // slide backward, reversing the forward slides that lead into it.
                    CONSENTING_LOADING -> {
                        slideInHorizontally(
                            initialOffsetX = { -it }) togetherWith slideOutHorizontally(
                            targetOffsetX = { it })
                    }

                    NOTIFICATION_DRAWER -> {
                        fadeIn() togetherWith  fadeOut()
                    }

                    ILLUSTRATION_PAGE -> {
                        fadeIn() togetherWith  fadeOut()
                    }
                }
            }

            // The illustration page is always left with a cross-fade, whatever screen follows it.
            ILLUSTRATION_PAGE -> {
                when (transitionSpec.targetState) {
                    CONSENT_DRAWER -> {
                        fadeIn() togetherWith  fadeOut()
                    }
                    CONSENTING_LOADING -> {
                        fadeIn() togetherWith  fadeOut()
                    }
                    NOTIFICATION_DRAWER -> {
                        fadeIn() togetherWith  fadeOut()
                    }
                    ILLUSTRATION_PAGE -> {
                        fadeIn() togetherWith  fadeOut()
                    }
                }
            }
        }
    }

}
