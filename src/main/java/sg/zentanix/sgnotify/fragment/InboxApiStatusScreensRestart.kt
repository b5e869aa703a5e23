/*
 * Keeps the fragment and the shared transition state so that the fragment's status screens can be
 * composed again later through render, inside a composition.
 */
package sg.zentanix.sgnotify.fragment

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.Composable

internal class InboxApiStatusScreensRestart(
    private val fragment: InboxApiCallFragment,
    private val showAnimation: MutableTransitionState<Boolean>
) {
    @Composable
    fun render() : Unit =
        fragment.InboxApiStatusScreens(
            showAnimation = showAnimation
        )
}
