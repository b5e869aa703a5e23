/*
 * Maps toolbar menu ids to actions on the fragment. Ids other than save and search are ignored.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import common.FavouriteCountMapper
import sg.zentanix.core.ui.components.MenuItem

/** Handles the toolbar menu: save the edited favourites or open search. */
internal class EServiceEditFavouritesMenuItemHandler(
    private val fragment: EServiceEditFavouritesFragment,
) : (MenuItem) -> Unit {
    override fun invoke(item: MenuItem) {
        when (item.menuItemId) {
            R.id.menu_save -> {
                // Save does nothing until the selection has been edited.
                if (fragment.editedState.value) {
                    // Logs a label derived from the selection size before saving that set.
                    fragment.viewModel.trackEvent(FavouriteCountMapper.countLabel(fragment.newFavouriteIds.size))
                    fragment.viewModel.saveFavourites(fragment.newFavouriteIds)
                }
            }
            R.id.menu_search -> {
                fragment.onSearchFocusChanged()
            }
        }
    }
}
