/*
 * Chooses the Compose AnimatedContent transition for every pair of SignV2 screens, matching on the
 * screen being left and then on the screen being shown. A move back to CONSENT_DRAWER slides the
 * new screen in from the left. Every other change of screen slides it in from the right, so
 * CONSENT_DRAWER acts as the start of the flow.
 */
package sg.zentanix.fragment

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith

// Fades when the screen stays the same, otherwise slides horizontally between screens.
internal object SignV2ScreensTransform :
    Function1<AnimatedContentTransitionScope<SignV2Fragment.SignV2Screens>, ContentTransform> {

    override fun invoke(
        transition: AnimatedContentTransitionScope<SignV2Fragment.SignV2Screens>
    ): ContentTransform =
        when (transition.initialState) {
            // The outer branch selects on the screen being left, and the inner branch on the
            // screen being shown.
            SignV2Fragment.SignV2Screens.CONSENT_DRAWER -> when (transition.targetState) {
                SignV2Fragment.SignV2Screens.CONSENT_DRAWER -> {
                    fadeIn() togetherWith fadeOut()
                }

                SignV2Fragment.SignV2Screens.CONSENTING_LOADING -> {
                    // The lambda receives the full content width, and returning it starts the new
                    // screen one width to the right. For a 1080 px wide screen, the new one moves
                    // from x = 1080 to 0 while the old one leaves from 0 to x = -1080.
                    slideInHorizontally {
                        it
                    } togetherWith slideOutHorizontally {
                        -it
                    }
                }

                SignV2Fragment.SignV2Screens.NOTIFICATION_DRAWER -> {
                    slideInHorizontally {
                        it
                    } togetherWith slideOutHorizontally {
                        -it
                    }
                }
            }

            SignV2Fragment.SignV2Screens.CONSENTING_LOADING -> when (transition.targetState) {
                SignV2Fragment.SignV2Screens.CONSENT_DRAWER -> {
                    // A return to CONSENT_DRAWER reverses the direction: the incoming screen
                    // starts one width to the left and the outgoing one exits to the right.
                    slideInHorizontally {
                        -it
                    } togetherWith slideOutHorizontally {
                        it
                    }
                }

                SignV2Fragment.SignV2Screens.CONSENTING_LOADING -> {
                    fadeIn() togetherWith fadeOut()
                }

                SignV2Fragment.SignV2Screens.NOTIFICATION_DRAWER -> {
                    slideInHorizontally {
                        it
                    } togetherWith slideOutHorizontally {
                        -it
                    }
                }
            }

            SignV2Fragment.SignV2Screens.NOTIFICATION_DRAWER -> when (transition.targetState) {
                SignV2Fragment.SignV2Screens.CONSENT_DRAWER -> {
                    slideInHorizontally {
                        -it
                    } togetherWith slideOutHorizontally {
                        it
                    }
                }
                // Both directions between CONSENTING_LOADING and NOTIFICATION_DRAWER slide in from
                // the right, so this pair has no reversed animation.
                SignV2Fragment.SignV2Screens.CONSENTING_LOADING -> {
                    slideInHorizontally {
                        it
                    } togetherWith slideOutHorizontally {
                        -it
                    }
                }

                SignV2Fragment.SignV2Screens.NOTIFICATION_DRAWER -> {
                    fadeIn() togetherWith fadeOut()
                }
            }
        }
}
