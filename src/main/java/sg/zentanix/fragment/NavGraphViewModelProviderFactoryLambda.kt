package sg.zentanix.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import o.FP
import o.FQ
import o.Hd

internal class NavGraphViewModelProviderFactoryLambda(
    private val fragment: Fragment,
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : () -> Hd.d {

    /**
     * Pairs the hosting activity with the entry's default factory. requireActivity throws if the
     * fragment is detached.
     */
    override fun invoke(): Hd.d = FQ.b(
        fragment.requireActivity(),
        FP.c(backStackEntryDelegate).defaultViewModelProviderFactory
    )
}
