/*
 * Compose content that hands the shared visibility transition state unchanged to the fragment's
 * status screens.
 */
package sg.zentanix.sgnotify.fragment

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.Composable

class OnCreateViewContent(
    private val f: InboxApiCallFragment,
    private val showAnim: MutableTransitionState<Boolean>
) {
    @Composable
    fun renderContent() {
        f.statusScreens(showAnim)
    }
}
