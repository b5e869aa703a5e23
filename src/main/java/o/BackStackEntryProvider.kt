package o

import sg.zentanix.sp.R
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.NavHostFragment

// Looks up the back stack entry of the given destination through the fragment's nav controller.
class BackStackEntryProvider(private val fragment: Fragment) : Function0<NavBackStackEntry> {
    /**
     * Private and never reassigned here, so every lookup targets this same destination.
     */
    private var destinationId: Int = R.id.mobile_navigation
    /**
     * Throws if the fragment has no nav controller or the destination is not on the back stack.
     */
    override fun invoke(): NavBackStackEntry = NavHostFragment.findNavController(fragment).getBackStackEntry(destinationId)
}
