/*
 * Supplies the default ViewModel creation extras of a lazily resolved back stack entry.
 */
package sg.zentanix.fragment

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import kotlin.Lazy

class CreationExtrasProvider(
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>,
) : () -> CreationExtras {

    /**
     * Reading value resolves the entry on first use, not at construction.
     */
    override fun invoke(): CreationExtras =
        backStackEntryDelegate.value.defaultViewModelCreationExtras

}
