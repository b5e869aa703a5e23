package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.fragment.NavHostFragment
import android.view.MenuItem
import common.NavigationDispatcher
import common.NavigationEvent

internal fun HomeFragment.handleMenuItem(item: MenuItem) {
    // Only the settings item is handled; any other item id is ignored.
    when (item.itemId) {
        R.id.settingsNav ->
            NavigationDispatcher.dispatch(
                NavHostFragment.findNavController(this),
                NavigationEvent.NavigateTo(
                    args = SettingsFragmentArgs(false)
                )
            )
    }
}
