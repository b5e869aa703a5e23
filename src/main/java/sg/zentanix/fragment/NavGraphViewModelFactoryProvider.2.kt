/*
 * Builds a ViewModelProvider.Factory by handing the host activity and the back stack entry's
 * default factory to HiltViewModelFactories.createFactory.
 */
package sg.zentanix.fragment

import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.Fragment
import kotlin.Lazy
import o.HiltViewModelFactories
import o.NavBackStackEntryKt

class NavGraphViewModelFactoryProvider(
    private val fragment: Fragment,
    private val backStackEntryDelegate: Lazy<*>
) : Function0<ViewModelProvider.Factory> {
    /**
     * requireActivity throws IllegalStateException while the fragment is detached, so invoke only
     * after attachment.
     */
    override fun invoke(): ViewModelProvider.Factory =
        HiltViewModelFactories.createFactory(
            fragment.requireActivity(),
            NavBackStackEntryKt.entryOf(backStackEntryDelegate).defaultViewModelProviderFactory
        )
}
