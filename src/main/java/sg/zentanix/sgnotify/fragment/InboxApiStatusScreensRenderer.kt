/*
 * Composes the content for each inbox API call screen: a loading indicator while consenting, or
 * the end-state screen for the drawer. The renderer class holds the fragment, the description text
 * and the shared transition state. Its AnimatedContentScope member lets the content lambda of
 * AnimatedContent delegate to the top-level extension, which reads the view model state to pick
 * the success or failure form.
 */
package sg.zentanix.sgnotify.fragment

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import sg.zentanix.core.ui.components.screens.IndeterminateLoadingScreen
import sg.zentanix.sgnotify.R
import sg.zentanix.sgnotify.fragment.InboxApiCallFragment.Companion.InboxAPICallScreens
import sg.zentanix.sgnotify.viewModel.InboxApiCallFragmentViewModel

/**
 * la renderer
 */
@Composable
internal fun InboxApiStatusScreensRenderer.renderScreen(
    screens : InboxAPICallScreens
) : Unit =
    when (screens) {
        InboxAPICallScreens.CONSENTING_LOADING -> {
            // The string, dimension and icon are looked up by raw integer resource ids, unlike the
            // drawer branch, which uses a named R.string entry.
            val loadingText = stringResource(2132017891)
            val iconSize = dimensionResource(2131165267)
            IndeterminateLoadingScreen(
                iconRes = 2131231176,
                iconSize = iconSize,
                text = loadingText
            )
        }

        InboxAPICallScreens.NOTIFICATION_DRAWER -> {
            fragment.InboxApiCallEndStateScreen(
                success = fragment.viewModel.state is InboxApiCallFragmentViewModel.UiState.SUCCESS,
                descText = descText ,
                buttonText =  stringResource(R.string.inbox_back_to_message_btn),
                showAnimation = showAnimation,
            ) {
                // The button sets closeRetryFragment, which the state saver keeps, and then starts
                // the hide animation by setting the shared transition target to false.
                fragment.closeRetryFragment = true
                showAnimation.targetState = false
            }
        }
    }

internal class InboxApiStatusScreensRenderer (
    val fragment: InboxApiCallFragment,
    val descText: String,
    val showAnimation: MutableTransitionState<Boolean>
) {

    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    fun AnimatedContentScope.renderScreen(
        screens : InboxAPICallScreens
    )  {
        // The labelled renderer receiver selects the top-level extension; this member needs an
        // AnimatedContentScope receiver and so cannot match this call.
        this@InboxApiStatusScreensRenderer.renderScreen(screens)
    }
}
