package sg.zentanix.fragment

import androidx.navigation.NavBackStackEntry
import o.FP
import o.Hp

/**
 * Provides the default view model creation extras of the lazily resolved [NavBackStackEntry].
 */
class NavGraphCreationExtras(private val backStackEntryDelegate: Lazy<NavBackStackEntry>) :
    () -> Hp {
    /**
     * Shares the same Lazy entry as the store, so both read one resolved entry.
     */
    override fun invoke(): Hp =
        FP.c(backStackEntryDelegate).defaultViewModelCreationExtras
}
