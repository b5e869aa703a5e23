/*
 * Wraps the unlink state screens in AnimatedContent, so a change of uiState animates from the old
 * screen to the new one. The fragment and the transition state are handed on unchanged to
 * AnimatedUnlinkStateContent for each target state.
 */
package sg.zentanix.fragment

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.Composable

import sg.zentanix.model.CdiUnlinkState

/**
 * Animates between the unlink screens for the current UI state
 */
internal class UnlinkLargeScreenContent(
    private val uiState: CdiUnlinkState,
    private val fragment: CdiUnlinkFragment,
    private val mutableTransitionState: MutableTransitionState<Boolean>
) {

    @Composable
    operator fun invoke() {
        // AnimatedContent compares target states by equality and only animates when they differ.
        // UnlinkContentTransform defines the enter and exit motion, and the label names this
        // transition in tooling.
        AnimatedContent(
            targetState = uiState,
            transitionSpec = UnlinkContentTransform,
            label = "acUiState"
        ) { targetScreen ->
            AnimatedUnlinkStateContent(
                fragment = fragment,
                mutableTransitionState = mutableTransitionState
            ).invoke(this, targetScreen)
        }
    }
}
