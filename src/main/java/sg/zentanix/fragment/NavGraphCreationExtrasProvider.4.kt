package sg.zentanix.fragment

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

/**
 * Lambda that resolves the nav graph's default [CreationExtras] from its back stack entry.
 */
class NavGraphCreationExtrasProvider(
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>,
) : () -> CreationExtras {
    /**
     * Reads the same Lazy entry as the store provider, so both come from one graph.
     */
    override fun invoke(): CreationExtras =
        backStackEntryDelegate.value.defaultViewModelCreationExtras
}
