/*
 * Builds the Compose UI of the favourites editing screen for EServiceSearchFavouritesFragment. It
 * stores remembered state holders in the fragment's own fields (showDialog, dialogState,
 * newFavouriteIds, editedState, hasInitNewFavouriteIdList, searchTerm) so the fragment's other
 * code can read and change them. Favourites data and the save state come from the fragment's
 * viewModel. A SAVED state pops the navigation back stack, and a FAILURE state shows a dialog
 * chosen by the error type. One remembered list is shared by the menu setter and the screen
 * content, so both work on the same entries.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.fragment.NavHostFragment
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import o.ComposeStateHelper
import o.Hj
import o.Q
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.TitleTextPopUpDialog
import sg.zentanix.core.ui.components.rememberDialogState
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.exception.NoNetworkException
import sg.zentanix.model.FavShortcutsException
import sg.zentanix.model.FavouritesSaveState
import java.util.LinkedHashSet

/**
 * Represents the content of the onCreateView method
 */
class EServiceSearchFavouritesOnCreateViewContent(
    private val fragment: EServiceSearchFavouritesFragment
) {

    /**
     * Must be called from inside a composition, because every state holder below is created with
     * remember or rememberSaveable.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke() {
        with(fragment) {
            Q.d(true, FavouritesBackAction(fragment))
            // With empty inputs the holder is created once at false and kept across recompositions
            // and saved-state restores.
            showDialog = rememberSaveable(inputs = emptyArray()) {
                mutableStateOf(false)
            }
            showDialog?.let { dialog ->
                dialogState = rememberDialogState(dialog)
                // The dialog is drawn only when a dialog state exists, and its dismiss handler
                // gets both that state and the fragment.
                dialogState?.let { state ->
                    TitleTextPopUpDialog(
                        dialogTitle = state.value.dialogTitle,
                        contentText = state.value.contentText,
                        isShowDialog = dialog,
                        positiveText = state.value.positiveText,
                        negativeText = state.value.negativeText,
                        dismissOnClickOutside = state.value.dismissOnClickOutside,
                        debouncer = debouncer,
                        onDismiss = FavouritesDialogDismissHandler(state, fragment),
                    )
                }
            }

            // Observing data from the view model.
            val state = Hj.e(viewModel.favouritesFlagFlow(), false)

            // Keyed on the flag's current value, so the effect is disposed and started again each
            // time that value changes.
            DisposableEffect(state.value, FavouritesStateEffect(state, fragment))

            val listState = rememberLazyListState()
            val coroutineScope = rememberCoroutineScope()
            val scoffoldState = rememberScaffoldState()
            val favList by Hj.e(viewModel.favouritesFlow(), LinkedHashSet())

            val favouriteApiList = viewModel.favouriteApiList()
            newFavouriteIds = ComposeStateHelper.rememberState { mutableMapOf() }
            editedState =
                rememberSaveable(inputs = emptyArray()) { mutableStateOf(false) }

            hasInitNewFavouriteIdList = rememberSaveable(inputs = emptyArray()){ mutableStateOf(false) }

            // Created once per composition and handed both to the setter and to
            // FavouritesScreenContent, so a change made through either one is seen by the other.
            val rememberlist = remember { mutableStateListOf<Any?>() }
            val setFavouriteList = remember { FavouritesListSetter(rememberlist) }

            // The non-null assertion holds because editedState was assigned just above.
            createMenuItems(
                editedState!!.value,
                setFavouriteList = setFavouriteList
            )
            val keyboardController = LocalSoftwareKeyboardController.current
            // Runs on each recomposition, so the keyboard is hidden for as long as the list is
            // scrolling. Nothing happens when no keyboard controller is provided.
            if (listState.isScrollInProgress && keyboardController != null) {
                keyboardController.hide()
            }

            val extraColors = MaterialTheme.extraColors
            val colorGreySearchBar = extraColors.colorGreySearchBar

            val saveState = viewModel.favouritesSaveState()
            // SAVED marks the favourites as saved before leaving the screen by popping the back
            // stack.
            if (saveState is FavouritesSaveState.SAVED) {
                viewModel.setFavouritesSaved(true)
                NavHostFragment.findNavController(this).popBackStack()
            } else if (saveState is FavouritesSaveState.FAILURE) {
                // The save state is reset before any dialog is chosen. A FAILURE whose error is
                // neither of the two types below is reset without showing a dialog.
                viewModel.resetSaveState()
                if ((saveState as FavouritesSaveState.FAILURE).error is NoNetworkException) {
                    showCustomDialog(
                        title = getString(R.string.no_network_title),
                        message = getString(R.string.no_network_message),
                        positiveButtonText = getString(R.string.dialog_positive_button),
                        tag = "DIALOG_TAG_NO_NETWORK"
                    )

                } else if ((saveState as FavouritesSaveState.FAILURE).error is FavShortcutsException) {
                    // The dialog message is formatted with the code carried by the
                    // FavShortcutsException.
                    showCustomDialog(
                        title = getString(R.string.cannot_save_favourites_title),
                        message = getString(
                            R.string.cannot_save_favourites_message,
                            ((saveState as FavouritesSaveState.FAILURE).error as FavShortcutsException).code
                        ),
                        positiveButtonText = getString(R.string.dialog_positive_button),
                        tag = "DIALOG_TAG_CANNOT_SAVE_FAVOURITES"
                    )
                }
            }

            // The search term starts empty and is kept across recompositions and saved-state
            // restores.
            searchTerm = rememberSaveable(inputs = emptyArray()) {
                mutableStateOf("")
            }

            LargeScreenSupport {
                // The content is wrapped in LargeScreenSupport and gets the same saveState value
                // that was checked above.
                FavouritesScreenContent(
                    scoffoldState, fragment, rememberlist, saveState, colorGreySearchBar,
                    favList, favouriteApiList, listState, keyboardController, coroutineScope
                )
            }
        }
    }
}
