package sg.zentanix.fragment

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

// Supplies the default view model creation extras of the nav graph's back stack entry.
class HiltNavGraphCreationExtras(private val backStackEntryDelegate: Lazy<NavBackStackEntry>) : () -> CreationExtras {
    /**
     * Nothing is read from the back stack entry until this is invoked; constructing the supplier
     * only stores the delegate.
     */
    override fun invoke(): CreationExtras = backStackEntryDelegate.value.defaultViewModelCreationExtras
}
