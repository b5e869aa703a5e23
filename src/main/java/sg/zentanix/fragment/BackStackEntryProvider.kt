package sg.zentanix.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import o.IK

class BackStackEntryProvider(
    private val fragment: Fragment,
    private val navGraphId: Int,
) : () -> NavBackStackEntry {

    /**
     * Looked up anew on every call; nothing here caches the entry.
     */
    override fun invoke(): NavBackStackEntry =
        IK.I(fragment).fV(navGraphId)

}
