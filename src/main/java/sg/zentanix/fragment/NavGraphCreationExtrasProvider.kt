package sg.zentanix.fragment

import androidx.navigation.NavBackStackEntry
import o.FP
import o.Hp

/**
 * Unlike the activity variant, no caller-supplied extras producer can override these.
 */
internal class NavGraphCreationExtrasProvider(
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : Function0<Hp> {
    override fun invoke(): Hp {
        return FP.c(backStackEntryDelegate).defaultViewModelCreationExtras
    }
}
