package sg.zentanix.fragment

import androidx.navigation.NavBackStackEntry
import o.FP
import o.Hp

// Supplies the default view model creation extras of the nav graph's back stack entry.
class HiltNavGraphCreationExtras(private val backStackEntryDelegate: Lazy<NavBackStackEntry>) : () -> Hp {
    /**
     * Nothing is read from the back stack entry until this is invoked; constructing the supplier
     * only stores the delegate.
     */
    override fun invoke(): Hp = FP.c(backStackEntryDelegate).defaultViewModelCreationExtras
}
