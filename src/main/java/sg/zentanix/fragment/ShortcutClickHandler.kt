/*
 * Toggles an e-service in the fragment's new favourite ids when its row is clicked, after hiding
 * the keyboard. At the shortcut limit, adding another item is refused. In that case an event is
 * logged and a snackbar explains why. Each accepted toggle recomputes the edited state against the
 * ids loaded from the database.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import sg.zentanix.model.EserviceItem

internal class ShortcutClickHandler(
    private val keyboard: SoftwareKeyboardController?,
    private val fragment: EServiceSearchFavouritesFragment,
    private val dbFavouriteIds: State<LinkedHashSet<String>>,
    private val scope: CoroutineScope,
    private val scaffoldState: ScaffoldState
) : (EserviceItem) -> Unit {
    override fun invoke(eServiceItem: EserviceItem) {
        keyboard?.hide()
        val isChecked = fragment.newFavouriteIds.contains(eServiceItem.eServiceId)
        // Unchecking is still allowed at the limit, because only unchecked items are refused.
        if (fragment.maxShortcutsChecked.value && !isChecked) {
            fragment.viewModel.logEvent("fav_max_checked")
            scope.launch {
                // Dismissing the current snackbar first lets the new one show at once instead of
                // waiting behind it.
                scaffoldState.snackbarHostState.currentSnackbarData?.dismiss()
                scaffoldState.snackbarHostState.showSnackbar(
                    fragment.getString(R.string.maxFavouritesReached)
                )
            }
        } else {
            if (isChecked) {
                fragment.newFavouriteIds.remove(eServiceItem.eServiceId)
            } else {
                fragment.newFavouriteIds.add(eServiceItem.eServiceId)
            }
            fragment.setEditedState(dbFavouriteIds.value, fragment.newFavouriteIds)
        }
    }
}
