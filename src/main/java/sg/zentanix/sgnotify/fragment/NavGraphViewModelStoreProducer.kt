/*
 * Supplies the ViewModelStore of a lazily resolved back-stack entry, so ViewModels stored there
 * last as long as that entry.
 */
package sg.zentanix.sgnotify.fragment

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class NavGraphViewModelStoreProducer(private val backStackEntryDelegate: Lazy<NavBackStackEntry>) : () -> ViewModelStore {

    fun getViewModelStore(): ViewModelStore {
        return backStackEntryDelegate.value.viewModelStore
    }

    override fun invoke(): ViewModelStore {
        return getViewModelStore()
    }
}
