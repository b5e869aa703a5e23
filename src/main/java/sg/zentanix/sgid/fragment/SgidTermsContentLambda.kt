/*
 * Builds the Compose content for SgidTermsAndConditionsFragment. It routes system back to the
 * fragment, shares an animation transition state with it, and forwards reject codes from the
 * activity view model. It then cross-fades between a rejection screen and the normal scaffold with
 * its illustration. The fragment supplies the view models, the debouncer and the timeout key, and
 * the ComposeView is used for back handling and accessibility focus.
 */
package sg.zentanix.sgid.fragment

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import o.AppLinkChecker
import sg.zentanix.core.ui.components.BasicScreenScaffold
import sg.zentanix.core.ui.components.ComposableStateCallback
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.sgid.R

class SgidTermsContentLambda(
    private val fragment: SgidTermsAndConditionsFragment,
    private val view: ComposeView,
) {
    @Composable
    operator fun invoke() {
        // Handle system back press
        BackHandler {
            fragment.onBackPressed(view)
        }

        // Keep the transition state across recompositions and expose it to the fragment
        val mutableTransitionState = remember { MutableTransitionState(false) }
        // This runs on every recomposition, but remember keeps the same instance, so the fragment
        // always holds the object handed to the rejection screen.
        fragment.showAnimation = mutableTransitionState

        // currentState begins as false because the state was built with
        // MutableTransitionState(false); the finished callback goes back to the fragment.
        ComposableStateCallback(mutableTransitionState.currentState, false) {
            fragment.onShowAnimationFinished()
        }

        // The value is null until the flow emits, so notifyRejected first runs with null.
        // Collection pauses while the lifecycle is below STARTED.
        val statusCode =
            fragment.getActivityViewModel().rejectCode.collectAsStateWithLifecycle(initialValue = null).value

        // Re-run the effect whenever the reject code changes
        LaunchedEffect(statusCode) {
            fragment.notifyRejected(statusCode)
        }

        // Being remembered, the flag survives recompositions, but it resets if this content leaves
        // composition.
        val scheduledScreenTimeoutState =
            remember { mutableStateOf<Boolean>(false) }
        // This is called during composition of the rejected branch. For example, three
        // recompositions while rejected still lead to one scheduleScreenTimeout call, because the
        // flag is set after the first.
        fun notifyRejectedOnce() {
            if (!scheduledScreenTimeoutState.value) {
                fragment.getActivityViewModel()
                    .scheduleScreenTimeout(fragment.screenTimeoutKey)
                scheduledScreenTimeoutState.value = true
            }
        }

        LargeScreenSupport {
            val isRejected =
                fragment.getViewModel().sgidRejectedState
            // Whenever isRejected flips, the old branch fades out while the new one fades in. The
            // label only names the transition for tooling.
            androidx.compose.animation.AnimatedContent(
                targetState = isRejected,
                label = "acSgidRejectedState",
                transitionSpec = { fadeIn() togetherWith fadeOut() }
            ) { rejected ->
                if (rejected) {
                    // Schedule the screen timeout only once
                    notifyRejectedOnce()
                    // The message resource is chosen by whether AppLinkChecker reports the
                    // activity as opened through an app link. onRejectedAnimate forwards its
                    // argument to the same notifyRejected used by the effect above.
                    SgidRejectionScreen(
                        title = stringResource(R.string.txt_sgid_rejected_title),
                        message = stringResource(
                            if (AppLinkChecker.isAppLink(
                                    fragment.requireActivity()
                                ))
                                2132017226
                            else 2132017210
                        ),
                        stop = fragment.getViewModel().app.stopTime(),
                        action = fragment.getDebouncer(),
                        animationState = mutableTransitionState,
                        onRejectedAnimate = { fragment.notifyRejected(it) }
                    )
                } else {
                    // These states are remembered inside the non-rejected branch, so they start
                    // fresh whenever that branch is composed again, for example after switching to
                    // rejected and back.
                    val isContentVisible = remember { mutableStateOf(true) }
                    val backgroundColor = remember { mutableStateOf(Color.Transparent) }

                    // onBackAction only moves accessibility focus to the ComposeView; the system
                    // back press is handled by the BackHandler at the top.
                    BasicScreenScaffold(
                        debouncer = fragment.getDebouncer(),
                        isContentVisible = isContentVisible,
                        backgroundColor = backgroundColor,
                        onBackAction = {
                        ViewCompat.performAccessibilityAction(
                            view,
                            AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS,
                            null
                        )
                    },
                    ) {
                        IllustrationContent()
                    }
                }
            }
        }
    }

}
