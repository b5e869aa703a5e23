package sg.zentanix.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import o.FP
import o.FQ
import o.Hd

/**
 * Provides the view model factory built from the host activity and the default factory
 * of the lazily resolved [NavBackStackEntry].
 */
class NavGraphViewModelFactory(
    private val fragment: Fragment,
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>,
) : () -> Hd.d {
    /**
     * requireActivity throws IllegalStateException when the fragment is not attached, so call only
     * while attached.
     */
    override fun invoke(): Hd.d =
        FQ.b(
            fragment.requireActivity(),
            FP.c(backStackEntryDelegate).defaultViewModelProviderFactory
        )
}
