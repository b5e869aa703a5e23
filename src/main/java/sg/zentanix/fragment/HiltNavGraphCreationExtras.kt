package sg.zentanix.fragment

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

/**
 * Supplies the default [CreationExtras] of the navigation graph's back stack entry.
 */
class HiltNavGraphCreationExtras(
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // Reading value resolves the lazy entry. Extras come from the graph entry, not the
        // fragment.
        return backStackEntryDelegate.value.defaultViewModelCreationExtras
    }
}
