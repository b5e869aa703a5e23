/*
 * Exposes the default view-model creation extras of a navigation back-stack entry, resolving that
 * lazily held entry only when invoked.
 */
package sg.zentanix.fragment

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry


public class PrimaryCreationExtras(private val backStackEntryDelegate: kotlin.Lazy<NavBackStackEntry>) :
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return backStackEntryDelegate.value.defaultViewModelCreationExtras
    }
}
