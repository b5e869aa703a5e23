/*
 * Renders one of two screens inside the animated switch. The rejection branch schedules the screen
 * timeout and gives the rejection screen an exit handler that flags the fragment closed and hides
 * the transition. The request branch wraps the consent content in a standard scaffold with
 * remembered title and loading states. Both branches share the fragment's click debouncer.
 */
package sg.zentanix.sgid.fragment

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import util.AppLinkChecker
import sg.zentanix.core.ui.components.BasicScreenScaffold
import sg.zentanix.sgid.R

// Shows the rejection screen when the target is true, otherwise the consent request screen.
@Composable
internal fun RequestAnimatedContent(
    fragment: SgidRequestAuthorisationFragment,
    transitionState: MutableTransitionState<Boolean>,
    scheduledScreenTimeoutState: MutableState<Boolean>,
    scope: AnimatedContentScope,
    target: Boolean
) {
    if (target) {
        val handler = AnimationExitHandler(fragment)
        ScreenTimeoutScheduler.schedule(scheduledScreenTimeoutState, fragment)
        val title = stringResource(R.string.txt_sgid_rejected_title)
        // The subtitle resource is chosen by whether the app-link check passes for the hosting
        // activity.
        val subtitle = stringResource(
            if (AppLinkChecker.check(fragment.requireActivity())) 2132017226 else 2132017210
        )
        // The rejection screen's timeout comes from the view model's app configuration in
        // milliseconds.
        val timeout = getViewModel(fragment).app.timeoutMillis()
        val debouncer = debouncer(fragment)
        SgidRejectionScreen(title, subtitle, timeout, debouncer, transitionState, handler)
        // Returning here keeps the request scaffold below from being composed alongside the
        // rejection screen.
        return
    }
    val title = stringResource(2132018428)
    val debouncer = debouncer(fragment)
    // The loading flag starts false, and the title state is seeded once by remember, so later
    // recompositions keep the first title string.
    val state = remember { mutableStateOf(false) }
    val extraContentState = remember { mutableStateOf(title) }
    BasicScreenScaffold(
        debouncedClickCallback = debouncer,
        titleState = extraContentState,
        loadingState = state
    ) { values ->
        RequestContent(fragment, values)
    }
}
