package sg.zentanix.sgid.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.NavHostFragment
import sg.zentanix.sp.R

class NavGraphBackStackEntryProducer(private val fragment: Fragment, i: Int) :
    () -> NavBackStackEntry {
    // The graph id is fixed; the constructor argument is not used.
    private val navGraphId = R.id.sgid_navigation
    /**
     * Each call looks the entry up afresh, keyed by navGraphId rather than the constructor
     * argument.
     */
    override fun invoke(): NavBackStackEntry {
        return NavHostFragment.findNavController(this.fragment)
            .getBackStackEntry(this.navGraphId)
    }
}
