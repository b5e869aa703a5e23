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
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.MenuItem
import sg.zentanix.core.ui.components.SearchBarTextButton
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.spacing
import sg.zentanix.model.EServiceListResultState
import sg.zentanix.model.EserviceItem
import sg.zentanix.viewModel.DashBoardActivityViewModel
import sg.zentanix.viewModel.EServiceMainFragmentViewModel
import java.util.LinkedHashSet

@AndroidEntryPoint
class EServiceEditFavouritesFragment : Hilt_EServiceEditFavouritesFragment() {
    private var fragmentResultBeenSet = false

    /**
     * Scoped to eservice_nav_graph, so other destinations in that graph share this instance and
     * its selected ids.
     */
    internal val viewModel: EServiceMainFragmentViewModel by hiltNavGraphViewModels(R.id.eservice_nav_graph)

    internal val dashBoardActivityViewModel: DashBoardActivityViewModel by activityViewModels()

    private val args: EServiceEditFavouritesFragmentArgs by navArgs()

    var editedState = mutableStateOf(false)

    var maxShortcutsChecked: State<Boolean> = mutableStateOf(false)

    var newFavouriteIds: SnapshotStateList<String> = mutableStateListOf()
    var hasInitNewFavouriteIdList: MutableState<Boolean> = mutableStateOf(false)
    var hadUnsavedChanges: Boolean = false

    var showDialog: MutableState<Boolean>? = null
    var dialogState: MutableState<DialogState>? = null

    override val fragmentId: Int get() = R.id.eServiceEditFavouritesFragment

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the fragment's view lifecycle rather than on window
            // detach.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val context = LocalContext.current
                val layoutDirection = LocalLayoutDirection.current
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
                    // System back is intercepted here so that unsaved edits can prompt before the
                    // screen is popped.
                    BackHandler { handleBackPress() }
                    // The stored favourites seed the editable list once they arrive (SyncFavouriteIdsEffect).
                    val dbFavouriteIds = viewModel.getFavouriteIds().collectAsStateWithLifecycle()
                    LaunchedEffect(dbFavouriteIds.value) {
                        SyncFavouriteIdsEffect(this@EServiceEditFavouritesFragment, dbFavouriteIds, viewModel.getSelectedIds())(this)
                    }
                    EditFavouritesScreen(
                        contentPadding = PaddingValues(),
                        lazyListState = rememberLazyListState(),
                        onItemClick = { item ->
                            if (!newFavouriteIds.remove(item.eServiceId) && !maxShortcutsChecked.value) {
                                newFavouriteIds.add(item.eServiceId)
                            }
                        }
                    )
                }
            }
        }
    }

    @Composable
    fun EditFavouritesScreen(
        contentPadding: PaddingValues,
        lazyListState: LazyListState,
        onItemClick: (item: EserviceItem) -> Unit,
    ) {
        // Starts as LOADING until the flow emits its first value.
        val resultState = viewModel.getListResultState().collectAsStateWithLifecycle(EServiceListResultState.LOADING)
        // At most 6 favourite shortcuts can be chosen
        maxShortcutsChecked = remember(newFavouriteIds.size) {
            // With 5 ids the flag is false, so a sixth can be added. At 6 it turns true and
            // further adds are ignored until one is removed.
            derivedStateOf { newFavouriteIds.size >= 6 }
        }
        LazyColumn(
            modifier = Modifier,
            state = lazyListState,
            contentPadding = contentPadding
        ) {
            item {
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
            val eServiceListResultState = resultState.value
            // Outside SUCCESS only the search bar is shown and no list items are rendered.
            if (eServiceListResultState is EServiceListResultState.RESULT) {
                // Items are keyed by eServiceId, so those ids must be unique in the list. Compose
                // rejects duplicate keys in a LazyColumn.
                itemsIndexed(
                    items = eServiceListResultState.eServiceItems,
                    key = { _, item -> item.eServiceId }
                ) { _, eService ->
                    if (newFavouriteIds.contains(eService.eServiceId)) {
                        EServiceShortcutItem(
                            eServiceItem = eService,
                            isNewFavourite = true,
                            enabled = true,
                            onCheckBoxClicked = { item -> onItemClick(item) },
                            onClick = { item -> onItemClick(item) }
                        )
                    } else {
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

    fun onSearchFocusChanged() {
        viewModel.logError("fav_searched")
        viewModel.resetSaveState()
        // The selection is pushed to the view model only when it differs from the initial one. The
        // init flag is cleared along with it.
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
        val menuItemList = mutableListOf<MenuItem>()
        // "Saved" is added only after a save, so the Save entry is always last.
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
        // A read-only copy is sent, so later changes to the local list do not reach the receiver.
        sendItems(menuItemList.toList())
    }

    /**
     * Used to convey the user's save results
     */
    fun setResult() {
        val savedFavourites = args.returnFragmentResult
        // The result is sent at most once per fragment instance, and only when the navigation
        // argument asks for it.
        if (savedFavourites && !fragmentResultBeenSet) {
            fragmentResultBeenSet = true
            setFragmentResult(
                requestKey = "KEY_SAVED_FAVOURITES",
                result = bundleOf("KEY_SAVED_FAVOURITES" to true)
            )
        }
    }

    fun setEditedState(initialFavouriteIds: LinkedHashSet<String>, newFavouriteIds: SnapshotStateList<String>) {
        // editedState decides whether back shows the unsaved-changes dialog or pops at once.
        editedState.value = FavouritesComparer.isEdited(initialFavouriteIds, newFavouriteIds)
    }

    internal fun handleBackPress() {
        if (editedState.value) {
            viewModel.logError("fav_unsaved_changes")
            // The button roles are inverted: Save is the negative button and Discard the positive
            // one. isPositiveNegativeReversed defaults to true for this call.
            showCustomDialog(
                title = getString(R.string.unsaved_changes_title),
                message = getString(R.string.unsaved_changes_message),
                negativeBtnMsg = getString(R.string.save),
                positiveBtnMsg = getString(R.string.discard),
                tag = "DIALOG_TAG_UNSAVED_CHANGES"
            )
        } else {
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
        // A dialog is shown only when showDialog holds false. If it is null nothing happens, and
        // while it is true repeated back presses do not replace the open dialog.
        if (showDialog?.value == false) {
            // Show Dialog
            val dialogInfo = DialogState(
                dialogTitle = title,
                contentText = message,
                positiveText = positiveBtnMsg.orEmpty(),
                negativeText = negativeBtnMsg,
                dialogTag = tag
            )
            dialogState?.value = dialogInfo
            showDialog?.value = true
        }
    }

    companion object
}
