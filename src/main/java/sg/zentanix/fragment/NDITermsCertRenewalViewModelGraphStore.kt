/*
 * Returns the graph entry's view model store, so its view models live as long as the graph stays
 * on the back stack.
 */
package sg.zentanix.fragment

import kotlin.Lazy

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class NDITermsCertRenewalViewModelGraphStore(
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        backStackEntryDelegate.value.viewModelStore
}
