/*
 * Lets the user choose up to six favourite e-service shortcuts in a Compose screen hosted by a
 * fragment, and save them. The stored favourites seed newFavouriteIds, the working selection. Each
 * tap toggles an id and recomputes editedState, which enables Save and decides whether back shows
 * an unsaved-changes dialog. The dialog's state holders, showDialog and dialogState, are only
 * assigned while onCreateView's content composes, so showCustomDialog does nothing until that
 * composition has run. The view model is scoped to the e-service nav graph, so an edited selection
 * can be handed to the search screen through it.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.accompanist.themeadapter.material.createMdcTheme
import sg.zentanix.sp.R as CoreR
import common.FavouritesComparer
import common.DialogFactory as NavOptionsProvider
import common.ThemeProvider
import common.navigateSafely
import dagger.hilt.android.AndroidEntryPoint
import sg.zentanix.core.ui.components.BasicScreenScaffold
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.MenuItem
import sg.zentanix.core.ui.components.SearchBarTextButton
import sg.zentanix.core.ui.components.TitleTextPopUpDialog
import sg.zentanix.core.ui.components.rememberDialogState
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.spacing
import sg.zentanix.model.EServiceListResultState
import sg.zentanix.model.EserviceItem
import sg.zentanix.model.FavouritesSaveState
import sg.zentanix.viewModel.DashBoardActivityViewModel
import sg.zentanix.viewModel.EServiceMainFragmentViewModel
import java.util.LinkedHashSet

@AndroidEntryPoint
class EServiceEditFavouritesFragment : Hilt_EServiceEditFavouritesFragment() {
    /**
     * Makes setResult deliver the saved-favourites result at most once per fragment instance.
     */
    private var fragmentResultBeenSet = false

    /**
     * Scoped to eservice_nav_graph, so every destination in that graph shares this instance and
     * its selected ids.
     */
    internal val viewModel: EServiceMainFragmentViewModel by hiltNavGraphViewModels(R.id.eservice_nav_graph)

    internal val dashBoardActivityViewModel: DashBoardActivityViewModel by activityViewModels()

    private val args: EServiceEditFavouritesFragmentArgs by navArgs()

    /**
     * True while FavouritesComparer reports the working selection as different from the stored
     * favourites; it enables Save and routes back presses to the unsaved-changes dialog.
     */
    var editedState = mutableStateOf(false)

    /**
     * Starts false and is replaced each time EditFavouritesScreen composes, so click handlers read
     * whichever derived state was built last.
     */
    var maxShortcutsChecked: State<Boolean> = mutableStateOf(false)

    /**
     * The working selection, kept as a snapshot list so rows and the edited flag react to every
     * add or remove.
     */
    var newFavouriteIds: SnapshotStateList<String> = mutableStateListOf()
    var hasInitNewFavouriteIdList: MutableState<Boolean> = mutableStateOf(false)
    var hadUnsavedChanges: Boolean = false

    /**
     * Null until the content composes; showCustomDialog's null-safe calls make it a no-op before
     * then.
     */
    var showDialog: MutableState<Boolean>? = null
    var dialogState: MutableState<DialogState>? = null

    override val fragmentId: Int get() = R.id.eServiceEditFavouritesFragment

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition with the fragment's view lifecycle, so it does not outlive
            // the view while the fragment sits on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val context = LocalContext.current
                val layoutDirection = LocalLayoutDirection.current
                // Builds the Compose colours, typography and shapes from the context's MDC view
                // theme, so this screen matches the XML-themed screens.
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
                    // The host of showCustomDialog's dialogs; their clicks go to FavouritesPopUpClickHandler.
                    showDialog = rememberSaveable { mutableStateOf(false) }
                    // rememberSaveable keeps the show flag across configuration changes, so an
                    // open dialog is shown again afterwards.
                    showDialog?.let { show ->
                        dialogState = rememberDialogState(show)
                        dialogState?.let { d ->
                            TitleTextPopUpDialog(
                                title = d.value.dialogTitle,
                                bodyText = d.value.contentText,
                                show = show,
                                positiveButton = d.value.positiveText,
                                negativeButton = d.value.negativeText,
                                debouncer = debouncer,
                                onButtonClick = FavouritesPopUpClickHandler(d, this@EServiceEditFavouritesFragment)
                            )
                        }
                    }
                    // The toolbar's menu: Save, enabled once the selection is edited.
                    val menu = remember { mutableStateListOf<MenuItem>() }
                    // Re-read on each recomposition; together with editedState it keys the effect
                    // below, which rebuilds the menu whenever either changes.
                    val isSaved = viewModel.getSaveState() is FavouritesSaveState.SAVED
                    LaunchedEffect(isSaved, editedState.value) {
                        // Clearing and refilling the same snapshot list lets the scaffold pick up
                        // the new items without swapping the list object.
                        createMenuItems(isSaved, editedState.value) { items -> menu.clear(); menu.addAll(items) }
                    }
                    // Intercepts system back while this content is composed, so unsaved edits are
                    // never dropped silently.
                    BackHandler { handleBackPress() }
                    // The stored favourites seed the editable list once they arrive (SyncFavouriteIdsEffect).
                    val dbFavouriteIds = viewModel.getFavouriteIds().collectAsStateWithLifecycle()
                    // Keyed on the stored ids, so the effect restarts whenever the favourites flow
                    // emits; the effect object is invoked with this effect's coroutine scope.
                    LaunchedEffect(dbFavouriteIds.value) {
                        SyncFavouriteIdsEffect(this@EServiceEditFavouritesFragment, dbFavouriteIds, viewModel.getSelectedIds())(this)
                    }
                    BasicScreenScaffold(
                        debouncer = debouncer,
                        topAppBarBackIconClick = EServiceEditFavouritesBackPressCallback(this@EServiceEditFavouritesFragment),
                        menuItems = menu,
                        menuItemClick = { item ->
                            // Save sends the edited selection; it does nothing until something is edited.
                            if (item.menuItemId == R.id.menu_action_save && editedState.value) {
                                // Hands the live working list to the view model for saving.
                                viewModel.saveFavShortcuts(newFavouriteIds)
                            }
                        }
                    ) { contentPadding ->
                        EditFavouritesScreen(
                            contentPadding = contentPadding,
                            lazyListState = rememberLazyListState(),
                            onItemClick = { item ->
                                if (!newFavouriteIds.remove(item.eServiceId) && !maxShortcutsChecked.value) {
                                    // A tap first tries to remove the id (unchecking it); only if
                                    // it was absent and fewer than six are selected is it added.
                                    // For example, with six selected, tapping an unchecked row
                                    // changes nothing, but the edited flag is still recomputed.
                                    newFavouriteIds.add(item.eServiceId)
                                }
                                // After every toggle the edited flag is worked out again against the stored favourites.
                                setEditedState(dbFavouriteIds.value, newFavouriteIds)
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Shows a search-bar row, then one checkbox row per e-service once the list result has
     * arrived.
     */
    @Composable
    fun EditFavouritesScreen(
        contentPadding: PaddingValues,
        lazyListState: LazyListState,
        onItemClick: (item: EserviceItem) -> Unit,
    ) {
        // LOADING is used until the flow emits, so at first only the search bar shows.
        val resultState = viewModel.getListResultState().collectAsStateWithLifecycle(EServiceListResultState.LOADING)
        // At most 6 favourite shortcuts can be chosen
        maxShortcutsChecked = remember(newFavouriteIds.size) {
            derivedStateOf { newFavouriteIds.size >= 6 }
        }
        LazyColumn(
            modifier = Modifier,
            state = lazyListState,
            contentPadding = contentPadding
        ) {
            item {
                // The search bar acts as a button; interacting with it leaves for the search
                // screen through onSearchFocusChanged.
                SearchBarTextButton(
                    Modifier
                        .padding(horizontal = MaterialTheme.spacing.spacing07)
                        .fillMaxWidth()
                        .height(MaterialTheme.spacing.spacing09),
                    MaterialTheme.typography.body1,
                    MaterialTheme.colors.onSurface,
                    stringResource(R.string.search_favourites),
                    stringResource(R.string.search_favourites),
                    { onSearchFocusChanged() },
                    MaterialTheme.extraColors.colorWhiteSearchBar
                )
            }
            // Copied into a local so the RESULT smart cast below holds; any other state leaves the
            // list empty below the search bar.
            val eServiceListResultState = resultState.value
            if (eServiceListResultState is EServiceListResultState.RESULT) {
                // Rows are keyed by eServiceId, so ids must be unique within the list, because
                // Compose rejects duplicate keys.
                itemsIndexed(
                    items = eServiceListResultState.eServiceItems,
                    key = { _, item -> item.eServiceId }
                ) { _, eService ->
                    if (newFavouriteIds.contains(eService.eServiceId)) {
                        // Selected rows stay enabled even at the limit, so they can always be
                        // unchecked.
                        EServiceShortcutItem(
                            eServiceItem = eService,
                            isNewFavourite = true,
                            enabled = true,
                            onCheckBoxClicked = { item -> onItemClick(item) },
                            onClick = { item -> onItemClick(item) }
                        )
                    } else {
                        // Unselected rows are disabled once six are chosen, matching the guard in
                        // onItemClick.
                        EServiceShortcutItem(
                            eServiceItem = eService,
                            isNewFavourite = false,
                            enabled = !maxShortcutsChecked.value,
                            onCheckBoxClicked = { item -> onItemClick(item) },
                            onClick = { item -> onItemClick(item) }
                        )
                    }
                }
            }
        }
    }

    /**
     * Logs the search event, resets the save state, then moves to the search screen in the same
     * nav graph.
     */
    fun onSearchFocusChanged() {
        viewModel.logError("fav_searched")
        viewModel.resetSaveState()
        // Only an edited selection is passed to the shared view model, whose selected ids are
        // later given to SyncFavouriteIdsEffect in onCreateView; the init flag is cleared with it.
        if (editedState.value) {
            viewModel.setSelectedIds(newFavouriteIds)
            hasInitNewFavouriteIdList.value = false
        }
        val action = EServiceEditFavouritesFragmentDirections
            .actionEServiceEditFavouritesFragmentToEServiceSearchFavouritesFragment()
        findNavController().navigateSafely(
            action,
            R.id.eServiceEditFavouritesFragment,
            NavOptionsProvider.defaultNavOptions()
        )
    }

    /**
     * Function to create BottomSheet menu items
     * @param isSaved A boolean representing whether the favourites have been saved
     * @param isEnabled A boolean for the enabled state of the save menu item
     * @param sendItems A function to send the menu items to the bottom sheet
     */
    fun createMenuItems(
        isSaved: Boolean, isEnabled: Boolean, sendItems: (items: List<MenuItem>) -> Unit
    ) {
        // The Saved item appears only when isSaved is true and always comes before Save. For
        // example, isSaved true and isEnabled false yield Saved, then a disabled Save.
        val menuItemList = mutableListOf<MenuItem>()
        if (isSaved) {
            menuItemList.add(
                MenuItem.NORMAL(
                    title = getString(R.string.menu_saved),
                    contentDescription = getString(R.string.menu_saved),
                    icon = CoreR.drawable.ic_menu_saved,
                    menuItemId = R.id.menu_action_saved
                )
            )
        }
        menuItemList.add(
            MenuItem.NORMAL(
                title = getString(R.string.save),
                contentDescription = getString(R.string.save),
                icon = R.drawable.ic_menu_save,
                menuItemId = R.id.menu_action_save,
                enabled = isEnabled
            )
        )
        // Sends a read-only copy, so later changes to the builder list cannot reach the caller.
        sendItems(menuItemList.toList())
    }

    /**
     * Used to convey the user's save results
     */
    fun setResult() {
        // The nav argument decides whether the caller wants a result at all; without it nothing is
        // sent.
        val savedFavourites = args.returnFragmentResult
        if (savedFavourites && !fragmentResultBeenSet) {
            fragmentResultBeenSet = true
            // The same string serves as request key and bundle key, so a listener must use exactly
            // this key for both.
            setFragmentResult(
                requestKey = "KEY_SAVED_FAVOURITES",
                result = bundleOf("KEY_SAVED_FAVOURITES" to true)
            )
        }
    }

    fun setEditedState(initialFavouriteIds: LinkedHashSet<String>, newFavouriteIds: SnapshotStateList<String>) {
        // Called after each toggle with the latest stored ids, so the flag also reverts to false
        // when the user restores the original selection.
        editedState.value = FavouritesComparer.isEdited(initialFavouriteIds, newFavouriteIds)
    }

    /**
     * Reached from the system back handler in onCreateView.
     */
    internal fun handleBackPress() {
        if (editedState.value) {
            viewModel.logError("fav_unsaved_changes")
            // Save is passed as the negative button and Discard as the positive one;
            // isPositiveNegativeReversed (true by default) swaps them, so Save is the positive one.
            showCustomDialog(
                title = getString(R.string.unsaved_changes_title),
                message = getString(R.string.unsaved_changes_message),
                negativeBtnMsg = getString(R.string.save),
                positiveBtnMsg = getString(R.string.discard),
                tag = "DIALOG_TAG_UNSAVED_CHANGES"
            )
        } else {
            // Nothing edited, so the screen is left at once without a dialog.
            findNavController().popBackStack()
        }
    }

    internal fun showCustomDialog(
        title: String,
        message: String,
        negativeBtnMsg: String,
        positiveBtnMsg: String? = null,
        isPositiveNegativeReversed: Boolean = true,
        tag: String
    ) {
        // A null showDialog (not yet composed) or a dialog already showing makes this a no-op, so
        // a second call never replaces an open dialog. positiveText is never null because of
        // orEmpty, while negativeText can be null when reversed and no positive message is given.
        if (showDialog?.value == false) {
            // Show Dialog
            val dialogInfo = DialogState(
                dialogTitle = title,
                contentText = message,
                positiveText = (if (isPositiveNegativeReversed) negativeBtnMsg else positiveBtnMsg).orEmpty(),
                negativeText = if (isPositiveNegativeReversed) positiveBtnMsg else negativeBtnMsg,
                dialogTag = tag
            )
            // The texts are stored before the show flag flips, so the dialog composes with them
            // from its first frame.
            dialogState?.value = dialogInfo
            showDialog?.value = true
        }
    }

    companion object
}
