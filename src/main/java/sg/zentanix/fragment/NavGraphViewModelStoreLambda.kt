/*
 * Returns the ViewModelStore of the lazily resolved back stack entry, so view models stored there
 * live as long as that entry.
 */
package sg.zentanix.fragment

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

internal class NavGraphViewModelStoreLambda(
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = backStackEntryDelegate.value.viewModelStore
}
