package sg.zentanix.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import o.FragmentNavigation

class NavGraphBackStackEntryProvider(
    private val fragment: Fragment,
    private val navGraphId: Int
) : Function0<NavBackStackEntry> {
    override fun invoke(): NavBackStackEntry {
        // The lookup runs on every call; this class caches nothing.
        return FragmentNavigation.I(fragment).fV(navGraphId)
    }
}
