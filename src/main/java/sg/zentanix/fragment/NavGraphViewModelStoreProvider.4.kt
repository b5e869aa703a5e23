package sg.zentanix.fragment

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

/**
 * Lambda that resolves the nav graph's [ViewModelStore] from its back stack entry.
 */
class NavGraphViewModelStoreProvider(
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>,
) : () -> ViewModelStore {
    /**
     * Only the Lazy is held, so the entry is read when invoked, not at construction.
     */
    override fun invoke(): ViewModelStore = backStackEntryDelegate.value.viewModelStore
}
