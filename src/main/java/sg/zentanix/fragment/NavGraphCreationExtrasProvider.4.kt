package sg.zentanix.fragment

import androidx.navigation.NavBackStackEntry
import o.CreationExtras
import o.FP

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
        FP.c(backStackEntryDelegate).defaultViewModelCreationExtras
}
