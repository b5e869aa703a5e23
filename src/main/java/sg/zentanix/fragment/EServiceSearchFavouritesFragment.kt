/*
 * Hosts a Compose screen for searching e-services while editing a pending list of favourite ids.
 * onCreateView builds a ComposeView, themed from the view-based MDC theme, and renders
 * SearchFavouritesScreen against a view model shared across the navigation graph. The screen fills
 * newFavouriteIds once, from pending changes or else stored favourites, works out editedState
 * through FavouritesComparer, publishes maxShortcutsChecked, and picks its layout from a derived
 * SearchResultState. handleBackPress reads editedState to either raise the unsaved-changes dialog
 * through the showDialog and dialogState holders or clear the pending selection and navigate up.
 */
package sg.zentanix.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.google.accompanist.themeadapter.material.createMdcTheme
import dagger.hilt.android.AndroidEntryPoint
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.MenuItem
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.spacing
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.model.EServiceListResultState
import sg.zentanix.model.EserviceItem
import sg.zentanix.model.SearchResultState
import sg.zentanix.viewModel.EServiceMainFragmentViewModel
import androidx.compose.foundation.lazy.rememberLazyListState
import common.FavouritesComparer
import common.ThemeProvider
import sg.zentanix.sp.R
import java.util.LinkedHashSet

@AndroidEntryPoint
internal class EServiceSearchFavouritesFragment :
    BasicEserviceFragment() {

    override val fragmentId: Int
        get() = R.id.eServiceSearchFavouritesFragment

    // viewModel scoped to the navigation graph
    val viewModel: EServiceMainFragmentViewModel by hiltNavGraphViewModels(R.id.eservice_nav_graph)

    // variables used to show dialog when navigating elsewhere
    internal var showDialog: MutableState<Boolean>? = null
    /**
     * showCustomDialog writes this only when showDialog is non-null and currently false; if it is
     * null, the write is skipped.
     */
    internal var dialogState: MutableState<DialogState>? = null

    /**
     * Starts as a plain false state; each composition of SearchFavouritesScreen replaces it with a
     * derived state that is true once newFavouriteIds holds six or more ids.
     */
    internal var maxShortcutsChecked: State<Boolean> = mutableStateOf(false)

    // check if value equal to set of selectedIds
    internal var editedState = mutableStateOf(false)

    /**
     * A snapshot list, so composables that read it recompose when ids are added or removed; it is
     * filled only while hasInitNewFavouriteIdList is false.
     */
    internal var newFavouriteIds = mutableStateListOf<String>()

    /**
     * Passed into the screen, where each new value is handed to viewModel.searchEServices on the
     * next composition.
     */
    internal var searchTerm = mutableStateOf("")

    // State to track if newFavouriteIds has been initialized
    internal var hasInitNewFavouriteIdList = mutableStateOf(false)

    /**
     * Draws the search results for the current term and, on first composition, copies the starting
     * favourites into newFavouriteIds; onItemClick receives the tapped item.
     */
    @Composable
    fun SearchFavouritesScreen(
        contentPadding: PaddingValues,
        dbFavouriteIds: LinkedHashSet<String>,
        pendingFavouriteIdChanges: LinkedHashSet<String>?,
        searchTerm: MutableState<String>,
        lazyListState: LazyListState,
        onItemClick: (EserviceItem) -> Unit
    ) {
        // Reports LOADING until the view model's flow emits; collection pauses while the lifecycle
        // is below STARTED.
        val listResultState = viewModel.getListResultState().collectAsStateWithLifecycle(
            initialValue = EServiceListResultState.LOADING
        )

        // Initialize newFavouriteIds if not already done
        if (!hasInitNewFavouriteIdList.value) {
            // Cleared first so a second fill cannot leave duplicates. Pending changes win over
            // stored ones: with stored {a, b} and pending {a}, the list becomes [a] and
            // editedState is compared against {a, b}.
            newFavouriteIds.clear()
            newFavouriteIds.addAll(pendingFavouriteIdChanges ?: dbFavouriteIds)
            setEditedState(
                initialSet = dbFavouriteIds,
                toCompareIds = newFavouriteIds
            )
            // Set after filling so later recompositions do not overwrite edits the user has made
            // to the list.
            hasInitNewFavouriteIdList.value = true
        }

        // Keyed on the list size, so the derived flag is rebuilt whenever the count changes; with
        // six ids it reads true, with five false.
        val maxShortcutsChecked_ = remember(newFavouriteIds.size) {
            derivedStateOf {
                newFavouriteIds.size >= 6
            }
        }

        // Runs on every composition with the current term; the list stays empty until the returned
        // flow emits.
        val searchResults = viewModel.searchEServices(searchTerm.value)
            .collectAsStateWithLifecycle(initialValue = emptyList())

        // Remembered with no keys, so it is built once. The provider is given State holders rather
        // than their values, so the derived result follows later changes to the term, the full
        // list and the search results.
        val searchResultState = remember {
            derivedStateOf(
                SearchResultStateProvider(
                    searchTerm = searchTerm,
                    eServiceItems = listResultState,
                    searchedEServiceItems = searchResults
                )
            )
        }

        // Copies the flag into the field so code outside the composition reads the current value.
        maxShortcutsChecked = maxShortcutsChecked_

        Column(
            modifier = Modifier
                .padding(contentPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Any state other than the three handled below draws nothing inside the column.
            when (val state = searchResultState.value) {
                is SearchResultState.LOADING -> {
                    Column(
                        modifier = Modifier
                            .background(MaterialTheme.colors.surface)
                            .fillMaxHeight(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Placeholder shown while the list is still loading.
                        EServiceShimmerItem()
                    }
                }

                is SearchResultState.EMPTY -> {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = MaterialTheme.spacing.spacing11)
                            .padding(top = MaterialTheme.spacing.spacing07),
                        contentAlignment = Alignment.TopCenter
                    ) {
                        Text(
                            text = stringResource(R.string.search_no_results),
                            color = MaterialTheme.extraColors.secondaryOnBackground,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.body2
                        )
                    }
                }

                is SearchResultState.RESULT -> {
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(MaterialTheme.colors.surface),
                        state = lazyListState
                    ) {
                        // SearchResultsContent returns a function that is applied to this
                        // LazyColumn's list scope to emit the result rows.
                        SearchResultsContent(
                            searchResult = state,
                            fragment = this@EServiceSearchFavouritesFragment,
                            onItemClick = onItemClick
                        ).invoke(this)
                    }
                }

                else -> {}
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the fragment's view lifecycle, so a recreated view
        // gets a new composition.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            val context = LocalContext.current
            val layoutDirection = LocalLayoutDirection.current
            // Turns the current MDC theme into Compose colors, typography and shapes so the screen
            // matches the rest of the app.
            val (colors, typography, shapes) = createMdcTheme(
                context = context,
                layoutDirection = layoutDirection
            )
            SpmCdiThemeFromMdcAdapter(
                ThemeProvider.isDarkTheme(context),
                colors = colors,
                typography = typography,
                shapes = shapes
            ) {
                // Stored favourites and pending ids are read while the content is being composed;
                // tapping a row logs an analytics event with the service name before navigating to
                // its details.
                Scaffold { padding ->
                    SearchFavouritesScreen(
                        contentPadding = padding,
                        dbFavouriteIds = viewModel.getFavouriteIds().value,
                        pendingFavouriteIdChanges = viewModel.getSelectedIds(),
                        searchTerm = searchTerm,
                        lazyListState = rememberLazyListState()
                    ) { item ->
                        analytics.logEvent("eservice", "CLK_ESVC", item.eServiceName)
                        navigateToDetails(item)
                    }
                }
            }
        }
    }

    /**
     * Gives the callback one delete-icon action when hasFavourites is true and an empty list
     * otherwise; the title and the content description share the same string.
     */
    fun createMenuItems(
        hasFavourites: Boolean,
        onMenuItems: (menuItems: List<MenuItem>) -> Unit
    ) {
        if (hasFavourites) {
            val menuItems = listOf(
                MenuItem.NORMAL(
                    title = getString(R.string.favourites_primary_action),
                    contentDescription = getString(R.string.favourites_primary_action),
                    icon = R.drawable.ic_baseline_delete_forever_24,
                    menuItemId = R.id.menuItemFavourites
                )
            )
            onMenuItems(menuItems)
        } else {
            onMenuItems(emptyList())
        }
    }

    /**
     * Recomputes editedState by comparing the stored set with the list being edited.
     */
    fun setEditedState(
        initialSet: LinkedHashSet<String>,
        toCompareIds: SnapshotStateList<String>
    ) {
        editedState.value = FavouritesComparer.isEdited(initialSet, toCompareIds)
    }

    /**
     * Called on back navigation. With unsaved edits it logs and shows a dialog, and the screen
     * stays put. Without edits it drops the pending selection before leaving.
     */
    fun handleBackPress() {
        if (editedState.value) {
            // Log
            viewModel.logError("fav_unsaved_changes")
            showCustomDialog(
                title = getString(R.string.unsaved_changes_title),
                message = getString(R.string.unsaved_changes_message),
                positiveBtn = getString(R.string.favourites_primary_action),
                negativeBtn = getString(R.string.unsaved_changes_negative),
                tag = "DIALOG_TAG_UNSAVED_CHANGES"
            )
        } else {
            viewModel.setSelectedIds(
                null // as no edits are made
            )
            // Done after clearing the selection and before navigating up, so the view model is
            // reset before the previous screen shows.
            viewModel.resetSaveState()
            // just go back
            findNavController().navigateUp()
        }
    }

    internal fun showCustomDialog(
        title: String,
        message: String,
        positiveBtn: String,
        negativeBtn: String? = null,
        cancellable: Boolean = true,
        tag: String
    ) {
        // A local copy lets the nullable property be smart-cast; the check on its value keeps an
        // open dialog from having its content replaced.
        val showDialog = showDialog
        if (showDialog != null && !showDialog.value) {
            dialogState?.value = DialogState(
                dialogTitle = title,
                contentText = message,
                positiveText = positiveBtn,
                negativeText = negativeBtn,
                dismissOnClickOutside = cancellable,
                dialogTag = tag
            )

            // Set only after dialogState is filled, so the dialog opens with the new title, text
            // and tag.
            showDialog.value = true
        }
    }

    companion object
}
