/*
 * Returns the default ViewModelProvider.Factory of a navigation back stack entry as a () ->
 * ViewModelProvider.Factory function object; the constructor is protected, so instances come only
 * from subclasses.
 */
package sg.zentanix.sgid.fragment

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

class NavGraphViewModelFactoryProvider protected constructor():
    () -> ViewModelProvider.Factory {
    // Not set by the constructor; must be assigned before invoke()
    internal var backStackEntry: Lazy<NavBackStackEntry>? = null

    override fun invoke(): ViewModelProvider.Factory {
        return getNavGraphViewModelFactory()
    }

    public fun getNavGraphViewModelFactory(): ViewModelProvider.Factory {
        // The !! throws NullPointerException if backStackEntry was never assigned.
        val owner: NavBackStackEntry = this.backStackEntry!!.value
        return owner.defaultViewModelProviderFactory
    }

}
