/*
 * Returns the ViewModelStore of a navigation back stack entry held in a Lazy, as a () ->
 * ViewModelStore function object, so view models kept there are tied to that graph's entry.
 */
package sg.zentanix.sgid.fragment

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class NavGraphViewModelStoreProvider(
    private val backStackEntry: Lazy<NavBackStackEntry>,
):
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return getNavGraphViewModelStore()
    }

    public fun getNavGraphViewModelStore(): ViewModelStore {
        // The Lazy is read on every call, but its initializer produces the entry at most once.
        val owner: NavBackStackEntry = backStackEntry.value
        val store: ViewModelStore = owner.viewModelStore
        return store
    }

}
