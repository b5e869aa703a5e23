/*
 * Produces a NavBackStackEntry by calling cancel, with the fixed id in `$buttonAction`, on the
 * NavController found for the fragment.
 */
package o

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.NavHostFragment

class NavBackStackEntryProvider(fragment: Fragment) : LambdaBase<NavBackStackEntry>(0), NoArgFunction<NavBackStackEntry> {
    private val `$this_safeGetButtonBackStackEntry`: Fragment = fragment
    private val `$buttonAction`: Int = 2131362892

    override fun invoke(): NavBackStackEntry {
        // findNavController throws IllegalStateException when the fragment has no NavController in
        // its hierarchy.
        return NavHostFragment.findNavController(this.`$this_safeGetButtonBackStackEntry`).cancel(this.`$buttonAction`)
    }
}
