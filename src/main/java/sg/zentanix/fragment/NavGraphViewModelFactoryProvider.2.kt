package sg.zentanix.fragment

import androidx.fragment.app.Fragment
import kotlin.Lazy
import o.Hd
import o.HiltViewModelFactories
import o.NavBackStackEntryKt

class NavGraphViewModelFactoryProvider(
    private val fragment: Fragment,
    private val backStackEntryDelegate: Lazy<*>
) : Function0<Hd.d> {
    /**
     * requireActivity throws if the fragment is detached, so this must only run while attached.
     */
    override fun invoke(): Hd.d =
        HiltViewModelFactories.createFactory(
            fragment.requireActivity(),
            NavBackStackEntryKt.entryOf(backStackEntryDelegate).defaultViewModelProviderFactory
        )
}
