package sg.zentanix.fragment

import androidx.navigation.NavBackStackEntry
import kotlin.Lazy
import o.FP
import o.Hp

class CreationExtrasProvider(
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>,
) : () -> Hp {

    /**
     * Extras come from the back-stack entry, not from the fragment itself.
     */
    override fun invoke(): Hp =
        FP.c(backStackEntryDelegate).defaultViewModelCreationExtras

}
