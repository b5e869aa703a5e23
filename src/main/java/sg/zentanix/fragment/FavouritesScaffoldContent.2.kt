/*
 * Builds the favourites search screen as a composable: a basic scaffold with search enabled, a
 * menu and a top bar colour, whose body draws the fragment's search-favourites screen. Dismiss,
 * menu and search actions go to small handler objects that each hold the fragment. The search
 * handler also gets the keyboard, coroutine scope, scaffold state and stored favourite ids. While
 * a save is in progress, a loading dialog is drawn over the scaffold.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource

import java.util.LinkedHashSet

import kotlinx.coroutines.CoroutineScope

import common.ModuleResources

import sg.zentanix.core.ui.components.BasicScreenScaffold
import sg.zentanix.core.ui.components.MenuItem
import sg.zentanix.core.ui.components.screens.IndeterminateLoadingDialog
import sg.zentanix.model.FavouritesSaveState

/**
 * All inputs are fixed when the instance is built, and dbFavouriteIds is the only one read as
 * State during composition. A change to favouritesSaveState or the other plain values therefore
 * needs a new instance.
 */
class EServiceSearchFavouritesFavouritesScaffoldContent(
    private val scaffoldState: ScaffoldState,
    private val fragment: EServiceSearchFavouritesFragment,
    private val menu: SnapshotStateList<MenuItem>,
    private val favouritesSaveState: FavouritesSaveState,
    private val topBarColor: Color,
    private val dbFavouriteIds: State<LinkedHashSet<String>>,
    private val pendingFavouriteIdChanges: LinkedHashSet<String>,
    private val lazyListState: LazyListState,
    private val keyboard: SoftwareKeyboardController?,
    private val scope: CoroutineScope,
) : (@Composable () -> Unit) {

    @Composable
    override fun invoke() {
        BasicScreenScaffold(
            scaffoldState = scaffoldState,
            backHandler = fragment.debouncer,
            topBarColour = remember { mutableStateOf(topBarColor) },
            dismissHandler = FavouritesDismissHandler(
                fragment = fragment,
            ),
            menuItems = menu,
            onMenuButtonClick = FavouritesMenuHandler(
                fragment = fragment,
            ),
            searchEnabled = true,
            reloadOnResume = false,
            searchTerm = fragment.searchTerm,
            screenBody = { paddingValues ->
                    fragment.SearchFavouritesScreen(
                        paddingValues = paddingValues,
                        favIdSet = dbFavouriteIds.value,
                        pends = pendingFavouriteIdChanges,
                        searchTerm = fragment.searchTerm,
                        lazyListState = lazyListState,
                        searchActionHandler = FavouriteSearchActionHandler(
                            keyboard = keyboard,
                            fragment = fragment,
                            dbFavouriteIds = dbFavouriteIds,
                            scope = scope,
                            scaffoldState = scaffoldState,
                        )
                    )
            }
        )
        // Drawn after the scaffold so it sits on top, and only while the captured save state is
        // SAVING.
        if (favouritesSaveState is FavouritesSaveState.SAVING) {
            IndeterminateLoadingDialog(
                loadingText = stringResource(id = ModuleResources.StringIds.saving_in_progress),
            )
        }
    }
}
