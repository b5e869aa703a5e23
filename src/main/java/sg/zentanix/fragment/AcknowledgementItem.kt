/*
 * Fades a list item showing TermsAnimatedTextLambda in and out; it is visible only while
 * needAcknowledgement is true and checkboxesFilled is false.
 */
package sg.zentanix.fragment

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class AcknowledgementItem(
    private val checkboxesFilled: MutableState<Boolean>,
    private val needAcknowledgement: MutableState<Boolean>,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Both flags are MutableState reads, so writing either one elsewhere recomposes this item
        // and runs the fade.
        AnimatedVisibility(
            visible = !checkboxesFilled.value && needAcknowledgement.value,
            enter = fadeIn(),
            exit = fadeOut(),
            content = {
                TermsAnimatedTextLambda(this)
            })
    }
}
