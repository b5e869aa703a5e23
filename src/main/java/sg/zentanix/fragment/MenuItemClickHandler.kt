/*
 * Routes a tapped menu item by its id: only the notes id does anything, opening the fragment's
 * notesUrl.
 */
package sg.zentanix.fragment

import o.AppResources
import sg.zentanix.sp.R

import sg.zentanix.core.ui.components.MenuItem

class MenuItemClickHandler(
    private val fragment: RemoteAuthFragment
) : (MenuItem) -> Unit {
    override fun invoke(it: MenuItem) {
        // Any other id matches no branch and is ignored.
        when(it.menuItemId) {
            AppResources.NavIds.NOTES -> fragment.openUrl(fragment.notesUrl)
        }
    }
}
