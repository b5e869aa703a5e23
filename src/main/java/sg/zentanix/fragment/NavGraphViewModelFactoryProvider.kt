package sg.zentanix.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import o.FP
import o.FQ
import o.Hd

internal class NavGraphViewModelFactoryProvider(
    private val fragment: Fragment,
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : Function0<Hd.d> {
    /**
     * Activity and entry factory are read per call; requireActivity throws if the fragment is
     * detached.
     */
    override fun invoke(): Hd.d =
        FQ.b(
            fragment.requireActivity(),
            FP.c(backStackEntryDelegate).defaultViewModelProviderFactory
        )
}
