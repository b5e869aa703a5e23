package sg.zentanix.fragment

import androidx.navigation.NavBackStackEntry
import o.FP
import o.Hi

/**
 * Provides the view model store of the lazily resolved [NavBackStackEntry].
 */
class NavGraphViewModelStore(private val backStackEntryDelegate: Lazy<NavBackStackEntry>) :
    () -> Hi {
    /**
     * backStackEntryDelegate is a Lazy, so the entry is resolved at most once.
     */
    override fun invoke(): Hi =
        FP.c(backStackEntryDelegate).viewModelStore
}
