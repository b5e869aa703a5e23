package sg.zentanix.fragment

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

/**
 * Provides the default view model creation extras of the lazily resolved [NavBackStackEntry].
 */
class NavGraphCreationExtras(private val backStackEntryDelegate: Lazy<NavBackStackEntry>) :
    () -> CreationExtras {
    /**
     * Shares the same Lazy entry as the store, so both read one resolved entry.
     */
    override fun invoke(): CreationExtras =
        backStackEntryDelegate.value.defaultViewModelCreationExtras
}
