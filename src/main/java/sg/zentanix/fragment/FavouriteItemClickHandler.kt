/*
 * Toggles one e-service in the fragment's working favourites set on click. Adding is refused while
 * the limit flag is set, but removing is still allowed. After each toggle, the edited flag is
 * recomputed against the saved ids.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.State
import java.util.LinkedHashSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import sg.zentanix.model.EserviceItem

/** Toggles an e-service as favourite, or warns when the maximum is already reached. */
internal class FavouriteItemClickHandler(
    private val fragment: EServiceEditFavouritesFragment,
    private val dbFavouriteIds: State<LinkedHashSet<String>>,
    private val scope: CoroutineScope,
    private val scaffoldState: ScaffoldState,
) : (EserviceItem) -> Unit {
    override fun invoke(item: EserviceItem) {
        val isSelected = fragment.newFavouriteIds.contains(item.eServiceId)
        // A refused add logs an event and shows the limit message instead of changing the set.
        if (fragment.maxShortcutsChecked.value && !isSelected) {
            fragment.viewModel.trackEvent("fav_max_checked")
            scope.launch {
                // Dismisses any visible snackbar first, so repeated taps replace the message
                // rather than queue behind it.
                scaffoldState.snackbarHostState.currentSnackbarData?.dismiss()
                scaffoldState.snackbarHostState.showSnackbar(fragment.getString(R.string.max_favourites_message))
            }
        } else {
            if (isSelected) {
                fragment.newFavouriteIds.remove(item.eServiceId)
            } else {
                fragment.newFavouriteIds.add(item.eServiceId)
            }
            // Runs after every toggle, so checking and then unchecking the same item leaves the
            // set equal to the saved one again.
            fragment.setEditedState(dbFavouriteIds.value, fragment.newFavouriteIds)
        }
    }
}
