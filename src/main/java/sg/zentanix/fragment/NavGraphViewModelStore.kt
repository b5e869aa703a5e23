package sg.zentanix.fragment

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

/**
 * Provides the view model store of the lazily resolved [NavBackStackEntry].
 */
class NavGraphViewModelStore(private val backStackEntryDelegate: Lazy<NavBackStackEntry>) :
    () -> ViewModelStore {
    /**
     * backStackEntryDelegate is a Lazy, so the entry is resolved at most once.
     */
    override fun invoke(): ViewModelStore =
        backStackEntryDelegate.value.viewModelStore
}
