package sg.zentanix.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import kotlin.Lazy
import o.FP
import o.FQ
import o.Hd

class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>,
) : () -> Hd.d {

    /**
     * requireActivity throws IllegalStateException when the fragment is detached, so invoke only
     * while attached.
     */
    override fun invoke(): Hd.d =
        FQ.b(
            fragment.requireActivity(),
            FP.c(backStackEntryDelegate).defaultViewModelProviderFactory
        )

}
