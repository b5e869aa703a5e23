/*
 * Supplies the default creation extras of a back-stack entry, which the Lazy resolves on the first
 * invoke.
 */
package sg.zentanix.fragment

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry


public class SecondaryCreationExtras(private val backStackEntryDelegate: Lazy<NavBackStackEntry>) :
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return backStackEntryDelegate.value.defaultViewModelCreationExtras
    }
}
