/*
 * Chooses the horizontal slide for switching between the create and confirm PIN views. Going from
 * create to confirm slides forward: the new view enters from the right and the old one leaves to
 * the left. Going from confirm to create reverses both directions. The else branches handle any
 * other target state, and each uses the slide opposite to its own case.
 */
package sg.zentanix.fragment

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith

// Horizontal slide between the create and confirm PIN views.
internal object CreatePinTransitionSpec : Function1<AnimatedContentTransitionScope<ObCreatePinFragment.CreatePinUiStates>, ContentTransform> {
    override fun invoke(
        props: AnimatedContentTransitionScope<ObCreatePinFragment.CreatePinUiStates>,
    ): ContentTransform {
        val contentTransform: ContentTransform = when (props.initialState) {
            ObCreatePinFragment.CreatePinUiStates.CREATE_PIN_ENTRY_VIEW -> {
                if (props.targetState == ObCreatePinFragment.CreatePinUiStates.CONFIRM_PIN_ENTRY_VIEW) {
                    // An offset of the full width i starts the incoming view just past the right
                    // edge, while -i moves the outgoing view off the left edge.
                    slideInHorizontally { i -> i }.togetherWith(
                        slideOutHorizontally { i -> -i },
                    )
                } else {
                    // This is the mirrored slide, where content enters from the left and the old
                    // view exits to the right.
                    slideInHorizontally { i -> -i }.togetherWith(
                        slideOutHorizontally { i -> i },
                    )
                }
            }

            ObCreatePinFragment.CreatePinUiStates.CONFIRM_PIN_ENTRY_VIEW -> {
                if (props.targetState == ObCreatePinFragment.CreatePinUiStates.CREATE_PIN_ENTRY_VIEW) {
                    slideInHorizontally { i -> -i }.togetherWith(
                        slideOutHorizontally { i -> i },
                    )
                } else {
                    slideInHorizontally { i -> i }.togetherWith(
                        slideOutHorizontally { i -> -i },
                    )
                }
            }
        }
        return contentTransform
    }
}
