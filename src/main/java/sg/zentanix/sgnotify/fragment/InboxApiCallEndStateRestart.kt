/*
 * Holds every argument of the fragment's InboxApiCallEndStateScreen so the screen can be composed
 * again later. render passes them on unchanged and must run inside a composition.
 */
package sg.zentanix.sgnotify.fragment

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.Composable

internal class InboxApiCallEndStateRestart(
    val fragment: InboxApiCallFragment,
    val success: Boolean,
    val descText: String,
    val buttonText: String,
    val showAnimation: MutableTransitionState<Boolean>,
    val buttonClick: () -> Unit
)
{
    @Composable
    fun render() = fragment.InboxApiCallEndStateScreen(
        success = success,
        descText = descText,
        buttonText = buttonText,
        showAnimation = showAnimation,
        buttonClick = buttonClick
    )
}
