/*
 * Reacts to menu item taps by saving the fragment's chosen favourite ids through its view model.
 * Any item other than the save action is ignored.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import o.FavouriteCountMapper
import sg.zentanix.core.ui.components.MenuItem

internal class EServiceSearchFavouritesMenuItemHandler(
    private val fragment: EServiceSearchFavouritesFragment
) : (MenuItem) -> Unit {
    override fun invoke(menuItem: MenuItem) {
        // Only save when the favourites were actually changed
        if (menuItem.menuItemId == R.id.actionSave && fragment.editedState.value) {
            // The event is logged before saving, and its name is mapped from the number of chosen
            // ids.
            fragment.viewModel.logEvent(FavouriteCountMapper.eventNameFor(fragment.newFavouriteIds.size))
            fragment.viewModel.saveFavourites(fragment.newFavouriteIds)
        }
    }
}
