package sg.zentanix.fragment

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable

import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.rememberDialogState
import sg.zentanix.model.CdiUnlinkState


/**
 * Root content of the unlink screen: back handling, the unlink
 * dialog and the layout driven by the view model's UI state
 */
internal class UnlinkScreenContent(
    private val fragment: CdiUnlinkFragment
) {

    @Composable
    operator fun invoke() {
        // Handles the back button
        BackHandler(
            enabled = true,
            onBack = UnlinkBackAction(fragment = fragment)
        )
        // Dialog visibility, kept across recreation
        fragment.showDialog = rememberSaveable { mutableStateOf(true) }
        // Both fragment fields are reassigned on every recomposition; dialogState is built from
        // showDialog, so showDialog must be set first.
        fragment.dialogState = rememberDialogState(
            show = fragment.showDialog
        )
        // Coroutines launched through the dismiss handler are cancelled when this content leaves
        // composition.
        val coroutineScope = rememberCoroutineScope()

        // Unlink dialog
        fragment.dialogState?.let {
            UnlinkDialogPopUp(
                dialogState = it,
                debouncer = fragment.debouncer,
                show = fragment.showDialog,
                onClick = CdiUnlinkDialogClickHandler(
                    dialogState = it,
                    scope = coroutineScope,
                    fragment = fragment
                )
            )
        }
        val uiState = fragment.viewModel.state

        /**
         * MutableTransitionState used for visibility animation
         */
        val mutableTransitionState = remember {
            // Starts false so the first visibility animation runs from hidden to shown.
            MutableTransitionState(false)
        }
        /**
         * Shows the failure screen when fetching failed
         */
        if (uiState is CdiUnlinkState.FetchFailed){
            // Drawn in addition to the large-screen content below, which falls back to its loading
            // screen for this state.
            fragment.UnlinkFailure(exception = uiState.exception)
        }
        LargeScreenSupport {
            UnlinkLargeScreenContent(
                uiState = uiState,
                fragment = fragment,
                mutableTransitionState = mutableTransitionState
            )()
        }
    }
}
