/*
 * Draws the edit-favourites screen inside the shared scaffold and wires the back, menu and
 * favourite-toggle actions to handler objects that hold the fragment. The toggle handler also
 * receives the stored favourite ids, the coroutine scope and the scaffold state. A blocking
 * loading dialog is drawn over the scaffold while the save state passed in is SAVING.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.res.stringResource
import java.util.LinkedHashSet
import kotlinx.coroutines.CoroutineScope
import sg.zentanix.core.ui.components.BasicScreenScaffold
import sg.zentanix.core.ui.components.MenuItem
import sg.zentanix.core.ui.components.screens.IndeterminateLoadingDialog
import sg.zentanix.model.FavouritesSaveState

/**
 * The save state is a plain value captured at construction. The loading dialog follows a new state
 * only when a new instance is invoked.
 */
internal class EServiceEditFavouritesFavouritesScaffoldContent(
    private val scaffoldState: ScaffoldState,
    private val fragment: EServiceEditFavouritesFragment,
    private val menu: SnapshotStateList<MenuItem>,
    private val favouritesSaveState: FavouritesSaveState,
    private val lazyListState: LazyListState,
    private val dbFavouriteIds: State<LinkedHashSet<String>>,
    private val scope: CoroutineScope,
) {
    @Composable
    operator fun invoke() {
        // The menu is passed as the observable list itself, so MenuListUpdater's in-place
        // replacement changes the items without this object being rebuilt.
        BasicScreenScaffold(
            scaffoldState = scaffoldState,
            onBackPressed = ScaffoldBackAction(fragment),
            onMenuClicked = ScaffoldMenuAction(fragment),
            debouncer = fragment.debouncer,
            useNdiColors = false,
            menuItems = menu
        ) { contentPadding ->
            fragment.EditFavouritesScreen(
                contentPadding = contentPadding,
                lazyListState = lazyListState,
                onFavouriteToggle = FavouriteToggleHandler(
                    fragment,
                    dbFavouriteIds,
                    scope,
                    scaffoldState
                ),
            )
        }
        // Blocking progress dialog while the favourites are being saved
        if (favouritesSaveState is FavouritesSaveState.SAVING) {
            IndeterminateLoadingDialog(
                loadingMsg = stringResource(id = R.string.saving_favourites_message),
            )
        }
    }
}
