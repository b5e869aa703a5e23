/*
 * Renders the edit-favourites screen and drives its save flow from the view model's state.
 * Remembered states are written onto the fragment, so fragment methods such as setEditedState and
 * createMenuItems work on the same objects as this composable. The view model's saveState is read
 * on each composition. On SAVED, the screen either refreshes the list and shows a snackbar while
 * staying on the page, or sets the fragment result and leaves. On FAILURE, it shows an error
 * dialog. Leaving while hadUnsavedChanges is true saves through the dispose effect, so the back
 * handler and dialog confirmation clear that flag first.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController

import common.rememberStateList

import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.TitleTextPopUpDialog
import sg.zentanix.core.ui.components.rememberDialogState
import sg.zentanix.exception.NoNetworkException
import sg.zentanix.model.FavShortcutsException
import sg.zentanix.model.FavouritesSaveState

/**
 * Holds only the fragment; screen state that must outlive one composition lives on the fragment or
 * its view models.
 */
class EServiceEditFavouritesContent(private val fragment: EServiceEditFavouritesFragment) {

    @Composable
    fun Content() {
        // Saved across configuration changes, so an open dialog reopens after recreation; the
        // dialog state below is built from this flag.
        fragment.showDialog = rememberSaveable { mutableStateOf(false) }
        fragment.showDialog?.let {
            fragment.dialogState = rememberDialogState(it)
            // Confirming the dialog marks favourites as updated for the dashboard and clears
            // hadUnsavedChanges, so the dispose effect no longer saves.
            fragment.dialogState?.let { d ->
                TitleTextPopUpDialog(
                    dialogTitle = d.value.dialogTitle,
                    contentText = d.value.contentText,
                    showDialog = it,
                    positiveText = d.value.positiveText,
                    negativeText = d.value.negativeText,
                    dismissOnClickOutside = d.value.dismissOnClickOutside,
                    debouncer = fragment.debouncer,
                    onPositiveClick = { _ ->
                            fragment.dashBoardActivityViewModel.setFavouritesUpdated(true)
                            fragment.hadUnsavedChanges = false
                    }
                )
            }
        }


        val saveFavouritesResult by fragment.viewModel.isSaving.collectAsStateWithLifecycle(false)

        // Keyed on Unit, so only leaving the screen disposes the effect. That triggers a save
        // while hadUnsavedChanges is still true.
        DisposableEffect(Unit) {
            onDispose {
                if (fragment.hadUnsavedChanges) {
                    fragment.viewModel.onSaveFavourites()
                }
            }
        }

        val listState = rememberLazyListState()
        val coroutineScope = rememberCoroutineScope()
        val scaffoldState: ScaffoldState = rememberScaffoldState()

        // Starts from an empty set, so the initialisation effect below waits until the view model
        // emits real IDs.
        val currentFavouriteIds by fragment.viewModel.favouriteIds.collectAsStateWithLifecycle(
            LinkedHashSet()
        )
        val initialFavouriteIds = fragment.viewModel.favouriteIdList

        fragment.newFavouriteIds = rememberStateList { mutableStateListOf<String>() }
        // Saveable so the one-time initialisation in the effect below is not repeated after
        // recreation.
        fragment.hasInitNewFavouriteIdList = rememberSaveable { mutableStateOf(false) }

        // Whether the search icon is shown, derived from the list's scroll position
        val withSearchIcon = remember {
            derivedStateOf { listState.firstVisibleItemIndex > 0 }
        }

        fragment.editedState = rememberSaveable { mutableStateOf(false) }

        // Same cleanup as confirming the dialog: marks favourites updated and clears the flag so
        // disposal does not save.
        BackHandler {
            fragment.dashBoardActivityViewModel.setFavouritesUpdated(true)
            fragment.hadUnsavedChanges = false
        }

        // Restarts whenever either key changes but initialises only once. For example, an empty
        // first emission is skipped. Then {"a","b"} with a non-empty initial list calls
        // setEditedState and sets the flag, and later emissions are ignored.
        LaunchedEffect(
            currentFavouriteIds,
            initialFavouriteIds
        ) {
            if (!fragment.hasInitNewFavouriteIdList.value &&
                currentFavouriteIds.isNotEmpty() && initialFavouriteIds.isNotEmpty()
            ) {
                fragment.setEditedState(currentFavouriteIds, fragment.newFavouriteIds)
                fragment.hasInitNewFavouriteIdList.value = true
            }
        }

        // Plain remember, not saveable, so the keys are lost on recreation; the menu callback
        // below clears them.
        val recentlyAddedKeys = remember {
            mutableStateListOf<String>()
        }


        // The remembered lambda keeps one instance across recompositions; its single argument is
        // ignored.
        fragment.createMenuItems(withSearchIcon.value, fragment.editedState.value, remember {
            { _ -> recentlyAddedKeys.clear() }
        })

        val favState = fragment.viewModel.saveState
        when (favState) {
            is FavouritesSaveState.SAVED -> {
                // The save state is cleared once the SAVED result has been handled, so the
                // same result is not handled again on a later recomposition.

                if (fragment.viewModel.shouldStayOnPage()) {
                    // Keyed on the scaffold's host state, which stays the same object, so the
                    // block runs once while this branch stays composed. It resets the edit list to
                    // the saved IDs. It clears stayOnPage and the save state only after
                    // showSnackbar returns, which happens when the snackbar is dismissed.
                    LaunchedEffect(scaffoldState.snackbarHostState) {
                        fragment.newFavouriteIds.clear()
                        val savedIds = fragment.viewModel.favouriteIds.value
                        fragment.newFavouriteIds.addAll(savedIds)
                        fragment.setEditedState(savedIds, fragment.newFavouriteIds)
                        fragment.hasInitNewFavouriteIdList.value = true
                        scaffoldState.snackbarHostState
                            .showSnackbar(
                                message = fragment.getString(R.string.favourites_updated_message)
                            )
                        fragment.viewModel.setStayOnPage(false)
                        fragment.viewModel.updateSaveState(null)

                    }
                } else {
                    fragment.setResult()
                    fragment.setEditedState(currentFavouriteIds, fragment.newFavouriteIds)
                    if (fragment.hadUnsavedChanges) {
                        // Clearing the flag before the navigation controller call keeps the
                        // dispose effect, when it runs, from saving again.
                        fragment.hadUnsavedChanges = false
                        fragment.viewModel.updateSaveState(null)
                        fragment.dashBoardActivityViewModel.setFavouritesUpdated(true)
                        fragment.findNavController().Lf()
                    } else {
                        // With no pending changes the result is reported with a snackbar, and the
                        // save state is cleared after it is dismissed.
                        LaunchedEffect(scaffoldState.snackbarHostState) {
                            scaffoldState.snackbarHostState
                                .showSnackbar(
                                    message = fragment.getString(R.string.load_data_on_offline_success_message)
                                )
                            fragment.viewModel.updateSaveState(null)

                        }
                    }
                }
            }

            is FavouritesSaveState.FAILURE -> {
                fragment.viewModel.resetSaveState()
                if (favState.error is NoNetworkException) {
                    fragment.showCustomDialog(
                        fragment.getString(R.string.no_network_title),
                        fragment.getString(R.string.no_network_message),
                        fragment.getString(R.string.dialog_positive_text),
                        tag = "DIALOG_TAG_NO_NETWORK"
                    )
                } else {
                    // Other errors fall back to code 99; for example, a FavShortcutsException with
                    // code 3 puts 3 into the message.
                    val code = if (favState.error is FavShortcutsException)
                        (favState.error as FavShortcutsException).code else 99

                    fragment.showCustomDialog(
                        fragment.getString(R.string.cannot_save_favourites_title),
                        fragment.getString(R.string.cannot_save_favourites_message, code),
                        fragment.getString(R.string.dialog_positive_text),
                        tag = "DIALOG_TAG_CANNOT_SAVE_FAVOURITES"
                    )
                }
            }

            else -> {}
        }

        // ContentBody receives the same scaffold, list and scroll state, so its snackbars and
        // scrolling share this composition's objects.
        LargeScreenSupport {
            ContentBody(scaffoldState,fragment, recentlyAddedKeys, favState, listState, currentFavouriteIds, coroutineScope)
        }
    }

}
