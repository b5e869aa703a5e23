/*
 * Builds the inbox search screen in Compose by creating saveable UI state and writing several
 * pieces of it onto the fragment's m-prefixed fields, where other fragment methods can reach them.
 * It optionally composes an alert dialog and then renders either a local-authentication loading
 * screen or the search scaffold, depending on fragment.mLocalAuthenticated. Search text and the
 * shared searchResult state flow into both the scaffold's search callback and SearchResultContent.
 * The menu lists are filled through updater objects handed to fragment.createActionMenuItems and
 * fragment.createMenuItems.
 */
package sg.zentanix.sgnotify.fragment

import android.view.MenuItem
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import o.Q
import o.bxP
import sg.zentanix.core.ui.components.BasicScreenScaffold
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.rememberDialogState
import sg.zentanix.core.ui.components.screens.LocalAuthenticationLoadingScreen
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.sgnotify.ui.alertPopUpDialog

/**
 * Holds the fragment, its ComposeView and the search result state shared with the fragment, and
 * composeScreen must be called from a composable context.
 */
internal class InboxSearchFragmentSearchContent(
    private val fragment: InboxSearchFragment,
    private val view: ComposeView,
    private val searchResult: MutableState<String?>,
) {

    @Composable
    fun composeScreen() {
        // Kept in saved state, so the typed query survives recreation; it starts empty.
        val searchTextField = rememberSaveable { mutableStateOf("") }

        // rememberSaveable returns the same instance across recompositions, so reassigning on each
        // pass keeps the fragment fields pointing at the state remembered here.
        fragment.mSelectionMode = rememberSaveable(init = SelectionModeInitializer)
        fragment.mSelectionList = bxP.b(SelectionListInitializer)
        fragment.mShowDialog = rememberSaveable(init = DialogFlagInitializer)


        Q.d(true, BackPressHandler(fragment))

        // Plain remember, so this is not saved and resets to false whenever the composable
        // re-enters composition, showing the loading screen until something sets it true.
        fragment.mLocalAuthenticated = remember { mutableStateOf(false) }
        // Reset whenever the search field switches between empty and non-empty
        val searchErrorState = rememberSaveable(searchTextField.value.isEmpty()) { mutableStateOf(false) }
        val enableLoadPlaceHolder = remember { mutableStateOf(true) }

        // SideEffectCallback runs after every successful composition of this screen.
        SideEffect(SideEffectCallback)
        // The dialog is composed only while mShowDialog is non-null, and its dialog state is also
        // stored on the fragment and handed to the dismiss callback.
        fragment.mShowDialog?.let { showDialog ->
            fragment.mDialogState = rememberDialogState(showDialog)
            fragment.mDialogState?.let { dialogState ->
                alertPopUpDialog(
                    dialogState,
                    fragment.InboxDebouncer,
                    showDialog,
                    DialogDismissCallback(dialogState, fragment)
                )
            }
        }



        LargeScreenSupport {
            if (!fragment.mLocalAuthenticated.value) {
                LocalAuthenticationLoadingScreen(Modifier.systemBarsPadding())
            } else {
                // Remembered lists keep the updater passed to the fragment writing into the same
                // list the scaffold displays.
                val actionMenuItems = remember { mutableStateListOf<MenuItem>() }
                fragment.createActionMenuItems(
                    fragment.mSelectionList,
                    remember { ActionMenuStateUpdater(actionMenuItems) }
                )
                // derivedStateOf recomputes the title only when state read inside
                // ActionModeTitleState changes.
                val actionModeTitle = remember {
                    derivedStateOf(
                        ActionModeTitleState(
                            fragment,
                            view
                        )
                    )
                }
                // Menu items are only needed when there are results for a non-blank query
                val needsMenuItems = remember {
                    // For example, non-null message items holding 3 entries with searchResult
                    // "bus" give true, while zero items or a null or whitespace-only result give
                    // false.
                    derivedStateOf {
                        val messageItems = fragment.mMessageItems
                        val hasItems = messageItems != null && messageItems.itemsState.value.size != 0
                        val hasSearchResult = !searchResult.value.isNullOrBlank()
                        hasItems && hasSearchResult
                    }
                }
                val selectionMenuItems = remember { mutableStateListOf<MenuItem>() }
                fragment.createMenuItems(
                    needsMenuItems.value,
                    remember { SelectionListUpdater(selectionMenuItems) }
                )
                val searchBarColor = MaterialTheme.extraColors.colorWhiteSearchBar
                val debouncer = fragment.InboxDebouncer
                // Remembered without a key, so it keeps the first search-bar color even if the
                // theme colors change later.
                val background = remember { mutableStateOf(searchBarColor) }
                // Back handling inside the scaffold is off, so the top bar's back action goes
                // through ScaffoldBackCallback, and selection mode follows the fragment's
                // mSelectionMode state.
                BasicScreenScaffold(
                    debouncer = debouncer,
                    background = background,
                    enableBackHandler = false,
                    enableBackgroundSupport = false,
                    topBarBackCallback = ScaffoldBackCallback(fragment),
                    selectionMenuItems = selectionMenuItems,
                    selectionMenuItemClick = SelectionMenuItemClick(fragment),
                    enableSearch = true,
                    searchInputCallback = SearchRetryCallback(searchErrorState, searchResult, fragment),
                    searchView = searchTextField,
                    enableSelection = fragment.mSelectionMode,
                    isLoading = false,
                    actionModeTitle = actionModeTitle,
                    enableActionMode = true,
                    topBarBackIcon = 2131231314,
                    topBarIconCallback = TopBarIconCallback(fragment),
                    searchPlaceHolder = 2132017228,
                    actionMenuItems = actionMenuItems,
                    actionMenuItemClick = ActionMenuItemClick(fragment),
                    topBarTitle = null,
                ) {
                    // The content receives the same searchTextField, searchResult and
                    // searchErrorState instances as the scaffold's search callback, so both sides
                    // observe one state.
                    SearchResultContent(
                        fragment,
                        enableLoadPlaceHolder,
                        searchTextField,
                        searchResult,
                        searchErrorState
                    )
                }
            }

        }

    }

}
