/*
 * Supplies the view model store of the back stack entry, which is resolved lazily on first use.
 */
package sg.zentanix.sgnotify.fragment

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class NavGraphViewModelStoreProvider(private val backStackEntry: Lazy<NavBackStackEntry>) :
    () -> ViewModelStore {

    override fun invoke(): ViewModelStore = backStackEntry.value.viewModelStore
}
