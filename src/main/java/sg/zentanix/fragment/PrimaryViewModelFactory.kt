/*
 * Produces a view-model factory from the HiltViewModelFactories helper, given the host activity
 * and the default factory of a lazily resolved back-stack entry. Invoking it before the fragment
 * is attached throws, through requireActivity.
 */
package sg.zentanix.fragment

import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry

import o.HiltViewModelFactories

public class PrimaryViewModelFactory(
    private val fragment: Fragment,
    private val backStackEntryDelegate: kotlin.Lazy<NavBackStackEntry>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return HiltViewModelFactories.createWithDelegate(
            fragment.requireActivity(),
            backStackEntryDelegate.value.defaultViewModelProviderFactory
        )
    }
}
