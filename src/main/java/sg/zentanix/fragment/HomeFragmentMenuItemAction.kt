package sg.zentanix.fragment

import android.view.MenuItem
import o.AppResources
import o.IK
import o.NavigationDispatcher
import o.NavigationEvent

internal fun HomeFragment.handleMenuItem(item: MenuItem) {
    // Only the settings item is handled; any other item id is ignored.
    when (item.itemId) {
        AppResources.NavIds.settingsNav ->
            NavigationDispatcher.dispatch(
                IK.I(this),
                NavigationEvent.NavAction(
                    args = SettingsFragmentArgs(false)
                )
            )
    }
}
