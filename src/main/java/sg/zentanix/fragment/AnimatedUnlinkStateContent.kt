/*
 * Chooses the screen shown for each CdiUnlinkState inside an animated content frame. The class
 * keeps the fragment and one shared MutableTransitionState. Each call to invoke receives the
 * current target state and renders a loading screen, the already-unlinked screen, or the
 * fragment's UnlinkScreen filled by a content builder. Any state without its own branch falls back
 * to the indeterminate loading spinner.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import sg.zentanix.core.ui.components.screens.IndeterminateLoadingScreen
import sg.zentanix.core.ui.components.screens.LocalAuthenticationLoadingScreen
import sg.zentanix.model.CdiUnlinkState

import androidx.compose.foundation.layout.fillMaxSize
import resources.ResourceIds

/**
 * Renders the current UI state with an animated visual change
 *
 */
class AnimatedUnlinkStateContent(
    private val fragment: CdiUnlinkFragment,
    private val mutableTransitionState: MutableTransitionState<Boolean>
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, targetScreen: CdiUnlinkState) {
        // The two loading states look different. Loading uses the local-authentication loading
        // screen, while LoadingUen and every state not listed here, FetchFailed among them, get
        // the spinner with the loading message.
        when (targetScreen) {
            is CdiUnlinkState.Loading -> {
                LocalAuthenticationLoadingScreen(Modifier.fillMaxSize())
            }
            is CdiUnlinkState.AlreadyUnlinked -> {
                // The transition state given to the constructor is passed on, so the
                // already-unlinked screen runs its visibility animation on a state object that the
                // caller created and owns.
                fragment.AlreadyUnlinkScreen(mutableTransitionState)
            }
            is CdiUnlinkState.LinkedNoUenList -> {
                // hasUenList = false selects the layout for a linked account with no UEN list, and
                // UnlinkNoUenContent builds its body.
                fragment.UnlinkScreen(
                    hasUenList = false
                ) {
                    UnlinkNoUenContent(fragment)(this)
                }
            }
            // Fetching UEN list
            is CdiUnlinkState.LoadingUen -> {
                // The message text comes from fragment.configContext, and the indicator size comes
                // from a dimension resource, so both follow that context's configuration.
                IndeterminateLoadingScreen(
                    modifier = Modifier.fillMaxSize(),
                    drawableResId = R.drawable.loading_indicator,
                    loadingText = fragment.configContext.getString(
                        R.string.loadingMessage
                    ),
                    drawableSize = dimensionResource(ResourceIds.DimenIds.loadingSize)
                )
            }
            is CdiUnlinkState.LoadSuccess -> {
                // This is the only branch that passes performUnlinkOnclick = true. targetScreen is
                // smart-cast to LoadSuccess here, so UnlinkSuccessContent gets the loaded state
                // itself.
                fragment.UnlinkScreen(
                    hasUenList = true,
                    performUnlinkOnclick = true
                ) {
                    UnlinkSuccessContent(
                        fragment = fragment,
                        targetScreen = targetScreen
                    )(this)
                }
            }
            else -> {
                // This is the same spinner as LoadingUen, so any new state added to CdiUnlinkState
                // shows a loading screen until it gets its own branch.
                IndeterminateLoadingScreen(
                    modifier = Modifier.fillMaxSize(),
                    drawableResId = R.drawable.loading_indicator,
                    loadingText = fragment.configContext.getString(
                        R.string.loadingMessage
                    ),
                    drawableSize = dimensionResource(ResourceIds.DimenIds.loadingSize)
                )
            }
        }
    }
}
