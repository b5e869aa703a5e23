package sg.zentanix.fragment

import androidx.navigation.NavBackStackEntry
import o.FP
import o.Hp

internal class NavGraphCreationExtrasLambda(
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : () -> Hp {

    /**
     * Reads the extras from the delegate's entry, so they match its store.
     */
    override fun invoke(): Hp = FP.c(backStackEntryDelegate).defaultViewModelCreationExtras
}
