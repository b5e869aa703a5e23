/*
 * Hosts the state-driven body inside the scaffold. It resolves the loading and verifying strings,
 * derives the spinner text from the view model's current state, and lets AnimatedContent switch
 * between per-state contents using ContentTransformSpec.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

internal class ContentPaddingContent(private val fragment: FacialBioOnboardingFragment) {
    @Composable
    operator fun invoke(contentPadding: PaddingValues) {
        val loadingText = stringResource(id = R.string.loading_text)
        val verifyingText = stringResource(id = R.string.verifying_text)

        // remember has no keys, so the provider keeps the strings resolved on the first
        // composition.
        val spinnerText = remember {
            derivedStateOf(SpinnerTextProvider(fragment, verifyingText, loadingText))
        }

        // Each change of currentUiState() starts a transition to the content built for the new
        // state.
        AnimatedContent(
            targetState = fragment.viewModel.currentUiState(),
            transitionSpec = ContentTransformSpec,
            content = { state ->
                AnimatedStateContent(
                    spinnerText,
                    fragment,
                    contentPadding
                ).invoke(this, state)
            })
    }
}
