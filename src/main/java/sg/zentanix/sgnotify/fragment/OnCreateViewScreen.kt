/*
 * Builds the fragment's top-level Compose screen: a back handler wired to a retry request,
 * wrapping the status-screen content inside LargeScreenSupport.
 */
package sg.zentanix.sgnotify.fragment

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.Composable

import o.BackHandlerCompose

import sg.zentanix.core.ui.components.LargeScreenSupport

// Compose screen set up in onCreateView.
class OnCreateViewScreen(
    private val f: InboxApiCallFragment,
    private val showAnim: MutableTransitionState<Boolean>
) {
    @Composable
    fun renderScreen() {
        // Passes true as the enabled flag with RetryRequestAction, which calls onRetryRequested.
        BackHandlerCompose.BackHandler(true, RetryRequestAction(f))
        LargeScreenSupport(
            content = { OnCreateViewContent(f, showAnim).renderContent() }
        )
    }
}
