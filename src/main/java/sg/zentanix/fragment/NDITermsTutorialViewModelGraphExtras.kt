/*
 * Supplies the graph entry's default creation extras. The lazy entry is resolved on the first
 * call, not at construction.
 */
package sg.zentanix.fragment

import kotlin.Lazy

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

class NDITermsTutorialViewModelGraphExtras(
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        backStackEntryDelegate.value.defaultViewModelCreationExtras
}
