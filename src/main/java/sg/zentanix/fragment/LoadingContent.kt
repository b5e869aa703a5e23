/*
 * Chooses what the profile screen shows from the view model's current loading state. While loading
 * it shows a full-screen spinner, on each kind of failure an error dialog, and once loaded the
 * main screen. The state arrives as a pair whose second part may carry an error message.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import dialogs.ErrorDialogFactory
import sg.zentanix.core.ui.components.screens.IndeterminateLoadingScreen
import sg.zentanix.model.CPLoadingState

@Composable
internal fun LoadingContent(fragment: CdiProfileMainFragment) {
    val viewState = fragment.viewModel.currentLoading()
    val data = fragment.viewModel.currentCard()
    // When there is no loading pair yet, the state counts as INIT, so the spinner shows before the
    // first fetch reports.
    val loadingState = viewState?.first ?: CPLoadingState.INIT

    when (loadingState) {
        CPLoadingState.INIT, CPLoadingState.SEARCHING, CPLoadingState.LOADING_MORE,
        CPLoadingState.LOADING, CPLoadingState.LONG_LOADING -> {
            IndeterminateLoadingScreen(
                modifier = Modifier.fillMaxSize(),
                drawableResId = R.drawable.loading_image,
                drawableSize = dimensionResource(R.dimen.loading_image_size),
                loadingText = stringResource(R.string.loading_text),
                loadingTextColor = MaterialTheme.colors.onBackground
            )
        }

        CPLoadingState.FETCH_FAIL_NOT_FOUND -> {
            fragment.showCustomDialog(
                ErrorDialogFactory.createNotFoundDialog(fragment.enContext)
            )
        }

        CPLoadingState.FETCH_FAIL_NETWORK -> fragment.showCustomDialog(
            ErrorDialogFactory.createNetworkErrorDialog(fragment.enContext)
        )

        // The error text is taken only if the pair's second part is a String. For example,
        // (FETCH_FAIL, 42) passes null to the factory.
        CPLoadingState.FETCH_FAIL, CPLoadingState.FETCH_LOAD_FAIL,
        CPLoadingState.FETCH_NOT_AVAILABLE, CPLoadingState.FETCH_FAIL_NDI_ERROR,
        CPLoadingState.ERROR_NO_NDI_CERT -> fragment.showCustomDialog(
            ErrorDialogFactory.createErrorDialog(
                fragment.enContext,
                (viewState?.second as? String)
            )
        )

        // Both success and the kill-switch state render the main screen, which receives the full
        // pair and the current card.
        CPLoadingState.LOAD_SUCCESS, CPLoadingState.PROFILE_KILL_SWITCH -> {
            fragment.CdiProfileMainScreen(viewState, data)
        }

        else -> Unit
    }
}
