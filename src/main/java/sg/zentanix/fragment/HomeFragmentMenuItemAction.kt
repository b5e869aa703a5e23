/*
 * Routes home menu selections: the settings item sends a NavigateTo event with
 * SettingsFragmentArgs(false) to this fragment's nav controller through the dispatcher, and any
 * other item id does nothing.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.fragment.NavHostFragment
import android.view.MenuItem
import common.NavigationDispatcher
import common.NavigationEvent
import o.AppResources

internal fun HomeFragment.handleMenuItem(item: MenuItem) {
    when (item.itemId) {
        AppResources.NavIds.settingsNav ->
            NavigationDispatcher.dispatch(
                NavHostFragment.findNavController(this),
                NavigationEvent.NavigateTo(
                    args = SettingsFragmentArgs(false)
                )
            )
    }
}
