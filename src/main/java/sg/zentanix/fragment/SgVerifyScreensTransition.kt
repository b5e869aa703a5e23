/*
 * Chooses the animation used when the verify flow swaps one screen for another, with the screens
 * ordered consent drawer, verify loading, notification drawer. A move forward in that order slides
 * the new screen in from the right while the old one leaves to the left. A move backward mirrors
 * this, and a change to the same screen cross-fades. The object is passed in as the transition
 * function; it gets a scope holding both states and returns one ContentTransform built with
 * togetherWith.
 */
package sg.zentanix.fragment

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith

/**
 * It holds no state, so one shared instance serves every transition; as a data object it also gets
 * a readable toString and equality.
 */
data object SgVerifyScreensTransition :
    Function1<AnimatedContentTransitionScope<SgVerifyFragment.SgVerifyScreens>, ContentTransform> {
    override fun invoke(animatedScope: AnimatedContentTransitionScope<SgVerifyFragment.SgVerifyScreens>): ContentTransform {
        return with(animatedScope) {
            // Neither when expression has an else branch, so both must cover every screen; adding
            // a screen breaks the build until each pair is given a transition.
            when (initialState) {
                SgVerifyFragment.SgVerifyScreens.CONSENT_DRAWER -> {
                    when (targetState) {
                        SgVerifyFragment.SgVerifyScreens.CONSENT_DRAWER -> {
                            // The initial and target screens are the same, so a cross-fade
                            // replaces the content without implying a direction.
                            fadeIn() togetherWith fadeOut()
                        }

                        SgVerifyFragment.SgVerifyScreens.VERIFY_LOADING -> {
                            // Forward move: in a container 1080 pixels wide, the new screen starts
                            // at x = 1080 and slides to 0 while the old one moves from 0 to -1080.
                            slideInHorizontally(initialOffsetX = { fullWidth ->
                                fullWidth
                            }) togetherWith slideOutHorizontally(
                                targetOffsetX = { fullWidth ->
                                    -fullWidth
                                }
                            )
                        }

                        SgVerifyFragment.SgVerifyScreens.NOTIFICATION_DRAWER -> {
                            // Skipping verify loading still counts as forward, so it uses the same
                            // right-to-left slide.
                            slideInHorizontally(initialOffsetX = { fullWidth ->
                                fullWidth
                            }) togetherWith slideOutHorizontally(
                                targetOffsetX = { fullWidth ->
                                    -fullWidth
                                }
                            )
                        }
                    }
                }

                SgVerifyFragment.SgVerifyScreens.VERIFY_LOADING -> {
                    when (targetState) {
                        SgVerifyFragment.SgVerifyScreens.CONSENT_DRAWER -> {
                            // Backward move: the signs flip, so the new screen enters from
                            // -fullWidth on the left and the old one exits to +fullWidth on the
                            // right.
                            slideInHorizontally(initialOffsetX = { fullWidth ->
                                -fullWidth
                            }) togetherWith slideOutHorizontally(
                                targetOffsetX = { fullWidth ->
                                    fullWidth
                                }
                            )
                        }

                        SgVerifyFragment.SgVerifyScreens.VERIFY_LOADING -> {
                            fadeIn() togetherWith fadeOut()
                        }

                        SgVerifyFragment.SgVerifyScreens.NOTIFICATION_DRAWER -> {
                            // This is forward again, matching the slide from the consent drawer.
                            slideInHorizontally(initialOffsetX = { fullWidth ->
                                fullWidth
                            }) togetherWith slideOutHorizontally(
                                targetOffsetX = { fullWidth ->
                                    -fullWidth
                                }
                            )
                        }
                    }
                }

                SgVerifyFragment.SgVerifyScreens.NOTIFICATION_DRAWER -> {
                    when (targetState) {
                        SgVerifyFragment.SgVerifyScreens.CONSENT_DRAWER -> {
                            // Both of these targets lie earlier in the order, so each uses the
                            // backward slide.
                            slideInHorizontally(initialOffsetX = { fullWidth ->
                                -fullWidth
                            }) togetherWith slideOutHorizontally(
                                targetOffsetX = { fullWidth ->
                                    fullWidth
                                }
                            )
                        }

                        SgVerifyFragment.SgVerifyScreens.VERIFY_LOADING -> {
                            slideInHorizontally(initialOffsetX = { fullWidth ->
                                -fullWidth
                            }) togetherWith slideOutHorizontally(
                                targetOffsetX = { fullWidth ->
                                    fullWidth
                                }
                            )
                        }

                        SgVerifyFragment.SgVerifyScreens.NOTIFICATION_DRAWER -> {
                            fadeIn() togetherWith fadeOut()
                        }
                    }
                }
            }
        }
    }
}
