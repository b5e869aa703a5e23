/*
 * Picks the animation used when the verifying screen switches state. A change between two values
 * of the same state crossfades, while a move between PIN entry and the notification drawer slides
 * horizontally. The slide offsets come from the four small width functions defined beside this
 * one.
 */
package sg.zentanix.fragment

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith

internal object PinVerifyFragmentPinVerifyingScreen1 :
    (AnimatedContentTransitionScope<PinVerifyFragment.PinVerifyingUiStates>) -> ContentTransform {
    /**
     * The transform is chosen by the pair of initial and target states, with the outer branch on
     * where the content comes from and the inner branch on where it goes.
     */
    override fun invoke(stateTransition: AnimatedContentTransitionScope<PinVerifyFragment.PinVerifyingUiStates>): ContentTransform =
        when (stateTransition.initialState) {
            is PinVerifyFragment.PinVerifyingUiStates.PIN_ENTRY_VERIFYING_VIEW ->
                when (stateTransition.targetState) {
                    is PinVerifyFragment.PinVerifyingUiStates.PIN_ENTRY_VERIFYING_VIEW ->
                        fadeIn() togetherWith fadeOut()

                    is PinVerifyFragment.PinVerifyingUiStates.NOTIFICATION_DRAWER_VIEW ->

                        slideInHorizontally(
                            initialOffsetX = PinVerifyFragmentPinVerifyingScreen1_1,
                        ) togetherWith
                            // Going from PIN entry to the drawer, 1_1 brings the drawer in from
                            // plus its full width (the right) and 1_2 sends the PIN screen out to
                            // minus its full width (the left). On a 1080-pixel-wide screen these
                            // are +1080 and -1080, so the drawer seems to push in from the right.
                            slideOutHorizontally(
                                targetOffsetX = PinVerifyFragmentPinVerifyingScreen1_2,
                            )
                }

            PinVerifyFragment.PinVerifyingUiStates.NOTIFICATION_DRAWER_VIEW ->
                when (stateTransition.targetState) {
                    is PinVerifyFragment.PinVerifyingUiStates.PIN_ENTRY_VERIFYING_VIEW ->

                        slideInHorizontally(
                            initialOffsetX = PinVerifyFragmentPinVerifyingScreen1_3,
                        ) togetherWith
                            // Going back reverses the direction: 1_3 brings the PIN screen in from
                            // minus its width (the left) and 1_4 sends the drawer out to plus its
                            // width (the right).
                            slideOutHorizontally(
                                targetOffsetX = PinVerifyFragmentPinVerifyingScreen1_4,
                            )

                    is PinVerifyFragment.PinVerifyingUiStates.NOTIFICATION_DRAWER_VIEW ->
                        fadeIn() togetherWith fadeOut()
                }
        }
}
