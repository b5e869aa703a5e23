/*
 * Chooses what the category screen shows. Until the fragment reports local authentication, it
 * shows a waiting screen. After that, the view model's loading state selects either the main
 * category screen or one of three error dialogs. The loading state is a pair: its first element
 * picks the branch and its second may carry an error message. A null state is treated as INIT, so
 * it shows the main screen.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import dialogs.ErrorDialogFactory
import sg.zentanix.core.ui.components.screens.LocalAuthenticationLoadingScreen
import sg.zentanix.model.CPLoadingState

internal class CdiProfileCategoryContentLambda(
    private val fragment: CdiProfileCategoryFragment,
    private val searchTextField: MutableState<String>
) {
    @Composable
    operator fun invoke() {
        val loadingState = fragment.viewModel.getLoadState()
        val searchResponse = fragment.viewModel.getCategoryResponse()
        // Authentication gates everything, so no load state is acted on until localAuthenticated
        // is true.
        if (!fragment.localAuthenticated.value) {
            LocalAuthenticationLoadingScreen(Modifier.systemBarsPadding())
        } else {
            when (loadingState?.first ?: CPLoadingState.INIT) {
                CPLoadingState.INIT,
                CPLoadingState.LOADING,
                CPLoadingState.LONG_LOADING,
                CPLoadingState.LOAD_SUCCESS,
                CPLoadingState.SEARCHING,
                CPLoadingState.LOADING_MORE,
                CPLoadingState.PROFILE_KILL_SWITCH -> {
                    // The UI contents are the merge of states.
                    // Refer on CdiProfileCategoryScreen() method to see the breakdown.
                    // The contents are initiated on different composable.
                    fragment.CdiProfileCategoryScreen(
                        loadingState,
                        searchTextField,
                        searchResponse
                    )
                }

                CPLoadingState.FETCH_FAIL_NETWORK -> {
                    // The dialog is shown from inside composition, so any recomposition while the
                    // state stays failed calls showCustomDialog again.
                    fragment.showCustomDialog(
                        ErrorDialogFactory.createNetworkErrorDialog(fragment.enContext)
                    )
                }

                CPLoadingState.FETCH_FAIL,
                CPLoadingState.FETCH_LOAD_FAIL,
                CPLoadingState.FETCH_NOT_AVAILABLE,
                CPLoadingState.FETCH_FAIL_NDI_ERROR,
                CPLoadingState.ERROR_NO_NDI_CERT -> {
                    fragment.showCustomDialog(
                        ErrorDialogFactory.createErrorDialog(fragment.enContext, loadingState?.second as? String)
                    )
                }

                CPLoadingState.FETCH_FAIL_NOT_FOUND -> {
                    fragment.showCustomDialog(
                        ErrorDialogFactory.createNotFoundDialog(fragment.enContext)
                    )
                }

                else -> {}
            }
        }
    }
}
