/*
 * Picks the screen body for each UI state that AnimatedContent hands in. Verifying and Loading
 * show an indeterminate spinner, and Processing events show an illustrated failure page. Any other
 * state draws nothing. For Processing, the fragment maps the event to failure content, which is
 * destructured into eight values. The messages go to IllustrationBodyContent and the buttons to
 * ActionButtonsContent.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import timber.log.Timber
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import sg.zentanix.core.ui.components.screens.IllustrationPageScreen
import sg.zentanix.core.ui.components.screens.IndeterminateLoadingScreen
import sg.zentanix.viewModel.FacialBioOnboardingFragmentViewModel.FailureEvent

/**
 * spinnerText is a State, so the spinner message updates when the derived text changes without
 * rebuilding this object. contentPadding comes from the scaffold.
 */
internal class AnimatedStateContent(
    private val spinnerText: State<String>,
    private val fragment: FacialBioOnboardingFragment,
    private val contentPadding: PaddingValues
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        it: FailureEvent,
    ) {
        // Runs on every recomposition of this content, so one state can be logged several times.
        Timber.d("Debug -- %s (info) -- %s", "facial state", "current ui state = $it")

        when (it) {
            is FailureEvent.Verifying, is FailureEvent.Loading -> {
                IndeterminateLoadingScreen(
                    modifier = Modifier.fillMaxSize(),
                    primaryMessage = spinnerText.value,
                    iconResId = R.drawable.loading_icon,
                    circleStrokeWidthProgress = dimensionResource(R.dimen.loadingSize)
                )
            }

            is FailureEvent.Processing -> {
                // Only the first matching branch is used. Processing events of any type not listed
                // fall through to handleErrors() with no arguments.
                val failureContent = when (it) {
                    is FailureEvent.ErrorState -> fragment.handleErrors(it.error(), it.detail())
                    is FailureEvent.JalleLorFailure -> fragment.handleJalleLorFailure(it.reason(), it.feedback())
                    is FailureEvent.ExceptionFailureEvent -> fragment.handleJalleLorException(it.exception())
                    is FailureEvent.CodeFailureEvent -> fragment.handleErrors(it.code())
                    is FailureEvent.ReasonError -> fragment.handleErrors(it.reason())
                    else -> fragment.handleErrors()
                }

                // Destructuring is positional, so this order must match the component order of the
                // failure content type. Reordering fields there would silently swap texts or
                // actions here.
                val (svgResId, mainMessage, subMessage, additionalMessage, primaryButtonText, primaryButtonAction, tertiaryButtonText, tertiaryButtonAction) = failureContent

                // Only the scaffold's top padding is applied. The other sides are left to the
                // screen component.
                IllustrationPageScreen(
                    modifier = Modifier.padding(top = contentPadding.calculateTopPadding()),
                    svgResId = svgResId,
                    illustrationContentDescription = stringResource(R.string.title_text),
                    contentSection = {
                        IllustrationBodyContent(mainMessage, fragment, subMessage, additionalMessage).invoke(this)
                    },
                    actionSection = {
                        ActionButtonsContent(
                            primaryButtonText,
                            fragment,
                            primaryButtonAction,
                            tertiaryButtonText,
                            tertiaryButtonAction
                        ).invoke(this)
                    }
                )
            }

            else -> {}
        }
    }
}
